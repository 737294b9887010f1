/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

/** A level of alarm; the later, the more severe. */
public enum AlarmSeverity {
	CRITICAL
}
