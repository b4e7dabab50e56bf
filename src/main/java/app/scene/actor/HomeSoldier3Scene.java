/*
 * A home_soldier3 driven by a screen-relative script: its x offset is the battlefield's screen
 * offsetX, its visible field is true until ch1_fred_ask_for_jumprow is set, and isSpriteVisible
 * always returns false.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class HomeSoldier3Scene extends ScreenActor {

    public HomeSoldier3Scene(GameView battlefield) {
        super(CreatureType.home_soldier3, battlefield);
        this.visible = !battlefield.hasCompleted(DoneType.ch1_fred_ask_for_jumprow);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "mark [1], xy [-500, 240], pause [2], dest xy [3600 240], xy [-700 240], dest xy [3500 240], go [1]";
    }

    @Override
    public int getOffsetX() {
        return battlefield.getScreenPositions().offsetX;
    }

}
