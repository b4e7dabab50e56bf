/*
 * Holds the gameView that TouchGestureHandler reaches by casting itself to this class.
 */
package app.game.ui;

public class GestureBinding extends TouchGestureHandler {
    public GestureBinding(GameView gameView, GameView view) {
    	super(view);
    	this.gameView = gameView;
    }

	public final GameView gameView;
}
