/*
 * Keeps only a reference to the game view.
 */
package app.battlefield;

import app.game.ui.GameView;

public class EntityList
{
	public final GameView								 game;

	public EntityList(final GameView game)
	{
		this.game = game;
	}
}
