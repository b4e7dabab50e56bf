/*
 * Scripted execution soldier that paints a shadow bitmap beneath it and plays a fixed run of idle
 * and aim poses before hiding.
 */
package app.scene.actor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class ExecuteSoldier2 extends HeroActorScene {

	@Override
	public void draw(Canvas canvas) {

		// The shadow is drawn before super.draw so the soldier is painted over it. x is measured
		// back from the sprite's right edge by spacingX40, and y up from its bottom by shadowDrop
		// plus liftOffset.
		Bitmap bitmap = battlefield.getBitmapGoodies().getShadowBitmap();
		float x = getScreenX() + size.width - battlefield.getScreenPositions().spacingX40;
		float y = currentY + size.height - battlefield.getScreenPositions().shadowDrop
				- battlefield.getScreenPositions().liftOffset;

		canvas.drawBitmap(bitmap, x, y, spritePaint);

		super.draw(canvas);
	}

	@Override
	public boolean isSpriteVisible() {
		return false;
	}

	@Override
	public String getAnimationName() {
		// Each wait halts this script until another script issues proceed for it, as the hero and
		// soldier7 do in PlatoonPoster. The pauses of 1 and 2 follow only the first two waits.
		return "xy [2334, 176], dir [left], "
				+ "move idle [execute_soldier2_idle], idle, wait, pause [1], move idle [execute_soldier2_aim], idle, wait, pause [2], "
				+ "move idle [execute_soldier2_idle], idle, wait, move idle [execute_soldier2_aim], idle, hide";
	}

	public ExecuteSoldier2(GameView battlefield) {
		super(CreatureType.execute_soldier2, battlefield);
	}
}
