/* Plain stand-in for the commercial twaver component library, written from this project's callers. */
package twaver;

import java.awt.Color;

public final class TWaverUtil {
	/** A saturated colour of random hue that stands on white. */
	public static Color getRandomColor() {
		return Color.getHSBColor((float) Math.random(), 0.5f + (float) Math.random() / 2, 0.6f + (float) Math.random() * 0.3f);
	}
}
