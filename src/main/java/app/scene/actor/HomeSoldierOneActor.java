/*
 * Screen actor for home_soldier1 whose x offset follows the current scroll position, so its script
 * coordinates are shifted with the view.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class HomeSoldierOneActor extends ScreenActor {

    public HomeSoldierOneActor(GameView game) {
        super(CreatureType.home_soldier1, game);
        // Read once at construction; completing ch1_fred_ask_for_jumprow later does not change
        // this field.
        this.visible = !game.hasCompleted(DoneType.ch1_fred_ask_for_jumprow);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public int getOffsetX() {
        return game.getScreenPositions().scrollX;
    }

    @Override
    public String getAnimationName() {
        return "mark [1], xy [-600, 200], dest xy [3100 200], xy [-600 200], dest xy [3300 200], go [1]";
    }

}
