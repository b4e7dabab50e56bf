package app.hud;

import android.graphics.Canvas;

import app.game.ui.GameView;
import app.battle.moving.MovingObject;

/**
 * Layer that draws nothing. Scheduled sounds use it as their owner.
 */
public class OverlayLayer extends MovingObject {

	public OverlayLayer(GameView gc) {
		super(gc);
	}

	/**
	 * Draws nothing; this layer only owns scheduled sounds and holds the offset that randomized
	 * schedules move.
	 */
	@Override
	public void draw(Canvas c) {
		// Don't do anything
	}

}
