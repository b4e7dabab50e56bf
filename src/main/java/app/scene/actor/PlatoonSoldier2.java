/*
 * Second platoon soldier at (1866, 234), with the same kind of shadow drawing as PlatoonSoldier1.
 */
package app.scene.actor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class PlatoonSoldier2 extends ScreenActor {

	@Override
	public void draw(Canvas canvas) {

		Bitmap bitmap = battlefield.getBitmapGoodies().getShadowBitmap();
		float x = getScreenX() - size.halfWidth + battlefield.getScreenPositions().sideOffset;
		// Only the vertical lift differs from PlatoonSoldier1: spacingX40 is subtracted instead of
		// sideOffset.
		float y = currentY + size.height - battlefield.getScreenPositions().shadowDrop
				- battlefield.getScreenPositions().spacingX40;

		canvas.drawBitmap(bitmap, x, y, spritePaint);

		super.draw(canvas);
	}

	@Override
	public boolean isSpriteVisible() {
		return false;
	}

	@Override
	public String getAnimationName() {
		return "xy [1866, 234]";
	}

	public PlatoonSoldier2(GameView battlefield) {
		super(CreatureType.platoon_soldier2, battlefield);
	}
}
