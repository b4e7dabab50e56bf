package app.hud;

import app.game.ui.GameView;

/**
 * A HudContext stores a reference to the game view.
 */
public class HudContext {

	public final GameView game;

	public HudContext(GameView g) {
		this.game = g;
	}

}
