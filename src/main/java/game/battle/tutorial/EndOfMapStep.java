package game.battle.tutorial;

import app.game.ui.GameView;

/**
 * Останавливает героя, когда он идёт вправо дальше отметки 1607
 * или пытается уйти за левый край карты.
 */
public class EndOfMapStep implements TutorialStep {
    public final GameView game;

    public EndOfMapStep(GameView game) {
        this.game = game;
    }

    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().hero.getTargetScreenX2() > 1607 &&
                game.getBattlefieldView().hero.isWalkingRight() ||

                game.getBattlefieldView().hero.getMapX() <= 0 &&
                        game.getBattlefieldView().hero.isWalkingLeft()) {
            game.getBattlefieldView().hero.syncTarget();
            return true;
        }
        return false;
    }
}
