/*
 * When a fade finishes, calls GameStateManager.startChapter with the chapter currently held in the
 * view's game progress.
 */
package app.game.ui;

import app.game.state.GameStateManager;
import app.hud.FadeTransition;

public final class ShowRewardCallback implements FadeTransition.FadeListener {

	public final GameView gameView;

	public ShowRewardCallback(GameView gameView) {
    	this.gameView = gameView;
    }
	
    @Override
    public final void onFadeComplete() {
    	GameView view = this.gameView;
        GameStateManager.startChapter(view.gameProgress.getChapter(), view);
    }
}
