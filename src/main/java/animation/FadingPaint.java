/*
 * Each fade call moves alpha 13 toward 100 or 255, clamping and reversing direction there, so the
 * paint pulses.
 */
package animation;

import android.graphics.Paint;

/**
 * A paint that fades up and down.
 */
public class FadingPaint extends Paint {
	public int alpha = 255;
	public boolean fadingDown = true;

	public void fade() {
		if (fadingDown) {
			alpha -= 13;
			if (alpha <= 100) {
				alpha = 100;
				fadingDown = false;
			}
		} else {
			alpha += 13;
			if (alpha >= 255) {
				alpha = 255;
				fadingDown = true;
			}
		}
		setAlpha(alpha);
	}
}
