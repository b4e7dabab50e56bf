/*
 * Screen actor for home_soldier2, scroll-offset like home_soldier1, starting at x -800 with a
 * pause [2] before its first walk.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class HomeSoldierTwoActor extends ScreenActor {

    public HomeSoldierTwoActor(GameView game) {
        super(CreatureType.home_soldier2, game);
        // Set once at construction from ch1_fred_ask_for_jumprow.
        this.visible = !game.hasCompleted(DoneType.ch1_fred_ask_for_jumprow);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public int getOffsetX() {
        // Offset equals scrollX, so each xy in the script moves by the scrolled distance.
        return game.getScreenPositions().scrollX;
    }

    @Override
    public String getAnimationName() {
        return "mark [1], xy [-800, 220], pause [2], dest xy [3700 220], xy [-800 220], dest xy [3500 220], go [1]";
    }

}
