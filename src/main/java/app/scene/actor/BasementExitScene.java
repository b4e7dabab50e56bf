/*
 * A basement_exit hotspot at 170, 206 that does nothing unless the use action is selected.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class BasementExitScene extends ActorScene {

    public BasementExitScene(GameView battlefield) {
        super(CreatureType.basement_exit, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [170, 206]";
    }

    @Override
    public void onHit() {
        // On use it queues one hero script whose steps include a zindex change, load battlefield
        // [2], a door sound and new positions.
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            String script = "dest x [155], creature hero zindex [0], dest xy [340, -110], load battlefield [2], sound [door_close1], xy [2100 121], dest xy [2000, 141], idle";
            triggerEffect(CreatureType.hero, script);
        }
    }
}
