package game.battle.tutorial;

import app.game.ui.GameView;

/**
 * Stops the hero when he walks right past mark 1607
 * or tries to leave the map at its left edge.
 */
public class EndOfMapStep implements TutorialStep {
    public final GameView game;

    public EndOfMapStep(GameView game) {
        this.game = game;
    }

    @Override
    public boolean tryAdvance() {
        // && binds tighter than ||, so this is (past 1607 and walking right) or (at or before 0
        // and walking left).
        if (game.getBattlefieldView().hero.getMapX() > 1607 &&
                game.getBattlefieldView().hero.isWalkingRight() ||

                game.getBattlefieldView().hero.getMapX() <= 0 &&
                        game.getBattlefieldView().hero.isWalkingLeft()) {
            game.getBattlefieldView().hero.syncTarget();
            return true;
        }
        return false;
    }
}
