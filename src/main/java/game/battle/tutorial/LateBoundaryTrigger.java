package game.battle.tutorial;

import app.game.ui.GameView;

/**
 * stops the hero at the right end of the walkable area.
 */
public class LateBoundaryTrigger implements TutorialStep
{
    public final GameView game;


    /**
     * Only the right edge at 1010 is guarded. There is no left limit.
     */
    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().hero.getMapX() > 1010 && game.getBattlefieldView().hero.isWalkingRight()) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        return false;
    }


    public LateBoundaryTrigger(GameView game)
    {
        this.game = game;
    }
}
