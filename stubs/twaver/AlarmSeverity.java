/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.awt.Color;

/** A level of alarm, with the colour it is shown in; a higher value is more severe. */
public final class AlarmSeverity {

	public static final AlarmSeverity CRITICAL = new AlarmSeverity("Critical", 4, Color.red);

	private final String name;
	private final int value;
	private final Color color;

	private AlarmSeverity(String name, int value, Color color) {
		this.name = name;
		this.value = value;
		this.color = color;
	}

	public String getName() {
		return name;
	}

	/** Higher values are more severe. */
	public int getValue() {
		return value;
	}

	public Color getColor() {
		return color;
	}

	public String toString() {
		return name;
	}
}
