/*
 * Same pattern as the home_soldier3 actor with other coordinates: x offset from screen offsetX,
 * visible field true until ch1_fred_ask_for_jumprow is set, and isSpriteVisible always false.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class HomeSoldier4Scene extends ScreenActor {

    public HomeSoldier4Scene(GameView battlefield) {
        super(CreatureType.home_soldier4, battlefield);
        this.visible = !battlefield.hasCompleted(DoneType.ch1_fred_ask_for_jumprow);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "mark [1], xy [-1200, 250], pause [2], dest xy [3200 250], xy [-730 250], dest xy [3700 250], go [1]";
    }

    @Override
    public int getOffsetX() {
        return battlefield.getScreenPositions().offsetX;
    }

}
