/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

public class AlarmState {
	private AlarmSeverity highest;
	public void addNewAlarm(AlarmSeverity severity) {
		if (highest == null || severity.compareTo(highest) > 0) highest = severity;
	}
	public void clear() {
		highest = null;
	}
	/** The most severe alarm held, or null. */
	public AlarmSeverity getHighestSeverity() {
		return highest;
	}
}
