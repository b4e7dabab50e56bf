package game.battle.tutorial;

import app.game.ui.GameView;

/**
 * stops the hero at the left end of the walkable area.
 */
public class EarlyBoundaryTrigger implements TutorialStep
{
    public final GameView game;


    /**
     * Only blocks walking left below 295. Walking right from there is allowed.
     */
    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().hero.getMapX() < 295 && game.getBattlefieldView().hero.isWalkingLeft()) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        return false;
    }


    public EarlyBoundaryTrigger(GameView game)
    {
        this.game = game;
    }
}
