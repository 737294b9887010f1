/*
 * Plain stand-in for the commercial twaver component library, written from this project's
 * callers. Only the members the project calls.
 */
package twaver;

import java.awt.Color;
import java.util.Random;

/** Small helpers of the views. */
public final class TWaverUtil {

	private static final Random RANDOM = new Random();

	private TWaverUtil() {
	}

	/** An opaque colour of random hue, saturated and bright enough to stand on white. */
	public static Color getRandomColor() {
		return Color.getHSBColor(RANDOM.nextFloat(), 0.5f + RANDOM.nextFloat() / 2, 0.6f + RANDOM.nextFloat() * 0.3f);
	}
}
