/*
 * Home exit, walkable only once ch1_access_city is done. Tapping it with the walk action hides the
 * battlefield buttons, marks ch1_exit_home, sends the hero to (-200, 172) and loads a scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import game.progress.DoneType;

public class HomeExitActor extends ExitBase {

    public HomeExitActor(GameView gameView) {
        super(CreatureType.home_exit, gameView);
    }

    @Override
    public HeroMode getSurfaceType() {
        return gameView.hasCompleted(DoneType.ch1_access_city) ?
                HeroMode.walk : HeroMode.none;
    }

    /**
     * Taps are ignored unless walk is the selected action.
     */
    @Override
    public void onHit() {
        if (!gameView.getInventoryView().inventory.selectedItem.isWalk()) {
            return;
        }
        String script =
                "system show_battlefield_buttons [false], "
                + "done [" + DoneType.ch1_exit_home + "], "
                + "dest xy [-200 172], "
                + "load scene";
        triggerEffect(CreatureType.hero, script);
    }

    @Override
    public String getAnimationName() {
        return "xy [10, 250]";
    }
}
