/*
 * Stops the hero whenever background.isAtRightEnd reports him at the right end and returns true.
 * No text is shown and no state is kept.
 */
package game.battle.tutorial;

import app.game.ui.GameView;

/**
 * stops the hero at the end of the map.
 */
public class MapEndTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().background.isAtRightEnd(game.getBattlefieldView().hero)) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        return false;
    }


    public MapEndTrigger(GameView game)
    {
        this.game = game;
    }
}
