package app.drawing;

import android.graphics.Rect;

public class RectUtils {

	public static final Rect tempRect;

	static {
		tempRect = new Rect();
	}

	// Namen waaronder de aanroepers tempRect en sleepMillis gebruiken
	public static final Rect RECT = tempRect;

	public static void sleep(int milliseconds) {
		sleepMillis(milliseconds);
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
