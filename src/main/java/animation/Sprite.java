/*
 * Loads a named bitmap for the screen and records a size scaled by scaleX horizontally and scaleY
 * vertically, with an anti-aliased paint.
 */
package animation;

import android.graphics.Bitmap;
import android.graphics.Paint;

import app.game.ui.GameView;
import app.drawing.BitmapUtils;

public class Sprite {

	public final Paint paint;
	public final Bitmap bitmap;
	public final int scaledWidth, scaledHeight;

	public Sprite(String short_name, int width, int height, GameView context) {
		scaledWidth = (int) (width * context.getScreenRatios().scaleX);
		scaledHeight = (int) (height * context.getScreenRatios().scaleY);
		bitmap = BitmapUtils.loadBitmapForScreen(short_name, context);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

}
