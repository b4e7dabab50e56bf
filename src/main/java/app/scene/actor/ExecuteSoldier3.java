/*
 * Second execution soldier, drawn like ExecuteSoldier2 with a shadow beneath it, but with
 * different shadow placement and a script with waits and no pauses.
 */
package app.scene.actor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class ExecuteSoldier3 extends HeroActorScene {

	@Override
	public void draw(Canvas canvas) {

		Bitmap bitmap = battlefield.getBitmapGoodies().getShadowBitmap();
		// Unlike ExecuteSoldier2, x starts from the sprite's left screen edge plus shadowShift,
		// and y subtracts raiseOffset instead of liftOffset.
		float x = getScreenX() + battlefield.getScreenPositions().shadowShift;
		float y = currentY + size.height - battlefield.getScreenPositions().shadowDrop
				- battlefield.getScreenPositions().raiseOffset;

		canvas.drawBitmap(bitmap, x, y, spritePaint);

		super.draw(canvas);
	}

	@Override
	public boolean isSpriteVisible() {
		return false;
	}

	@Override
	public String getAnimationName() {
		// The idle poses use execute_soldier3_idle names, while the aim pose uses the
		// execute_soldier2_aim name.
		return "xy [2513, 175], dir [left], "
				+ "move idle [execute_soldier3_idle], idle, wait, move idle [execute_soldier2_aim], idle, wait, "
				+ "move idle [execute_soldier3_idle], idle, wait, move idle [execute_soldier2_aim], idle, hide";
	}

	public ExecuteSoldier3(GameView battlefield) {
		super(CreatureType.execute_soldier3, battlefield);
	}
}
