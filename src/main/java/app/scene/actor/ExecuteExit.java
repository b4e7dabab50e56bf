/*
 * Exit at the left edge of the execution scene; walking into it hides the battlefield buttons,
 * moves the hero off-screen, marks ch2_access_medic completed and loads the next scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class ExecuteExit extends ExitBase {

    public ExecuteExit(GameView battlefield) {
        super(CreatureType.execute_exit, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [10, 250]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isWalk()) {
            // Only x is targeted here, unlike the city exit, which sets an xy destination.
            triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest x [-200], done ["
                    + DoneType.ch2_access_medic + "], load scene");
        }
    }
}
