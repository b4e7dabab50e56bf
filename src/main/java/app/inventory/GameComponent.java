/*
 * Base for inventory parts that keep a reference to the game view.
 */
package app.inventory;

import app.game.ui.GameView;

public class GameComponent {

	public final GameView game;

	public GameComponent(final GameView gameView) {
		this.game = gameView;
	}
}
