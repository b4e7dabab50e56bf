/*
 * Exit that, when tapped with the walk action, hides the battlefield buttons, walks the hero to
 * (2900, 210) and loads a scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class RepairExitActor extends ExitBase {

    public RepairExitActor(GameView gameView) {
        super(CreatureType.repair_exit, gameView);
    }

    @Override
    public void onHit() {
        // Taps are ignored unless walk is the selected action.
        if (!gameView.getInventoryView().inventory.selectedItem.isWalk()) {
            return;
        }
        String script =
                "system show_battlefield_buttons [false], "
                        + "dest xy [2900 210], "
                        + "load scene";
        triggerEffect(CreatureType.hero, script);
    }

    @Override
    public String getAnimationName() {
        return "xy [" + 2845 + ", 250]";
    }
}
