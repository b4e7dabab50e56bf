/*
 * Static random helpers built on one shared Random.
 */
package app.drawing;

import java.util.Random;

public class RandomUtils {
	public static final Random random = new Random();
	
	// returns a random number from min to max, both included
	public static int nextIntInRange(final int min, final int max) {
		// If min is greater than or equal to max, the result is min.
		if (min < max) {
			final Random rand = random;
			return rand.nextInt((max - min) + 1) + min;
		} else {
			return min;
		}
	}
	
	public static float randomScale() {
		return nextIntInRange(10, 100) / 100f; 
	}
	
	public static boolean chance(final double chanceInPercentage) {
		// The argument is a fraction. A value of 0.3 passes when a draw from 1 to 1000 is at most
		// 300, which is 30 percent.
		return random.nextInt(1000) + 1 <= chanceInPercentage * 1000; 
	}
	
}
