/*
 * Keeps the hero between map x -20 and 800. tryAdvance stops him and returns true only when he is
 * past an edge and still walking outward, so he can always turn back inward.
 */
package game.battle.tutorial;

import app.game.ui.GameView;

/**
 * stops the hero at both ends of the walkable area.
 */
public class BoundaryTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().hero.getMapX() < -20 && game.getBattlefieldView().hero.isWalkingLeft()) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        else if (game.getBattlefieldView().hero.getMapX() > 800 && game.getBattlefieldView().hero.isWalkingRight()) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        return false;
    }


    public BoundaryTrigger(GameView game)
    {
        this.game = game;
    }
}
