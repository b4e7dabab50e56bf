/*
 * Draws battle animation frames into a shared bitmap and tests whether a hero's right edge has
 * passed that bitmap's width; bitmap is not set by the constructor, so it must be assigned before
 * either method runs.
 */
package app.battlefield;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.game.ui.GameView;
import animation.AnimationState;
import animation.ImageProperties;
import game.hero.Hero;
import d.a.a.paint.Paints;
import app.util.ItemUtils;

public class BattleImageRenderer
{
	public final GameView game;

	public final Paint  paint;

	public Bitmap bitmap;

	public BattleImageRenderer(final GameView game)
	{
		this.game = game;

		this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	}

	public boolean isAtRightEnd(final Hero hero)
	{
		final int    screenX = hero.getScreenX() + hero.size.width;
		// Example: screenX 700 plus width 80 gives 780; with a camera correction of 300 the edge
		// is at 1080, so a 1080-wide bitmap counts as reached while the hero walks right.
		final double correctedX   = screenX + game.getCameraCorrectedX();
		return correctedX >= bitmap.getWidth() && hero.isWalkingRight();
	}


	public void drawAnimation(final int dx, final int dy, final AnimationState animationState, boolean mirror)
	{
		final ImageProperties layout  = new ImageProperties();
		layout.loadCallback = game.getBitmapGoodies().getSpriteLayer();
		final Bitmap[] bitmaps = game.getBattleImageMap().load(animationState.name(), animationState.name(), mirror, layout);
		ItemUtils.checkNotNull(bitmaps, "Waarde mag niet null zijn");
		final Canvas      canvas  = new Canvas(bitmap);
		// Only the first frame is drawn; design offsets are scaled and then truncated, so dx 100
		// at scaleX 1.5 lands at x 150.
		canvas.drawBitmap(bitmaps[0], (int) (dx * game.getScreenRatios().scaleX), (int) (dy * game.getScreenRatios().scaleY), Paints.getFillPaint());
	}

}
