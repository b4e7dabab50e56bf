/*
 * getPointRect reuses one shared Rect, so each call overwrites the previous result.
 */
package app.drawing;

import android.graphics.Rect;

public class RectUtils {

	public static final Rect tempRect;

	static {
		tempRect = new Rect();
	}

	public static Rect getPointRect(int x, int y) {
		tempRect.set(x - 1, y - 1, x + 1, y + 1);
		return tempRect;
	}

	public static void sleepMillis(int milliseconds) {
		try {
			Thread.sleep(milliseconds);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
