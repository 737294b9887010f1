/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.util.ArrayList;
import java.util.List;

/** The alarms an element holds; changes are announced as the element's "alarmState" property. */
public class AlarmState {

	private final Element element;
	private final List<AlarmSeverity> alarms = new ArrayList<AlarmSeverity>();

	AlarmState(Element element) {
		this.element = element;
	}

	public void addNewAlarm(AlarmSeverity severity) {
		alarms.add(severity);
		element.fire("alarmState", null, null);
	}

	public void clear() {
		alarms.clear();
		element.fire("alarmState", null, null);
	}

	/** The most severe alarm held, or null when there is none. */
	public AlarmSeverity getHighestSeverity() {
		AlarmSeverity highest = null;
		for (AlarmSeverity s : alarms) {
			if (highest == null || s.getValue() > highest.getValue()) {
				highest = s;
			}
		}
		return highest;
	}
}
