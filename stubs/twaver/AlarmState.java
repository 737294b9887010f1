/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

/** Keeps nothing: the program sets and clears alarms but never reads them back. */
public class AlarmState {
	public void addNewAlarm(AlarmSeverity severity) {
	}
	public void clear() {
	}
}
