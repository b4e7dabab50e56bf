/*
 * Toolbox actor visible once ch1_hammer_found is completed. Hitting it with the hammer sends the
 * hero a script that walks over, undoes that flag, brings the hammer creature back, kills this
 * actor and removes the hammer item.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class RepairToolboxActor extends ActorScene {

    public RepairToolboxActor(GameView game) {
        super(CreatureType.repair_toolbox, game);
        this.visible = game.hasCompleted(DoneType.ch1_hammer_found);
    }

    @Override
    public void onHit() {
        ItemType item = game.getInventoryView().inventoryView.selectedItem.getInventoryItemType();
        // Any other selected item falls through with no effect.
        if (item == ItemType.hammer) {
            triggerEffect(CreatureType.hero, new StringBuilder("dest x [107], dir [left], move idle [hero_look], undone [")
                    .append(DoneType.ch1_hammer_found).append("], alive [").append(CreatureType.hammer).append("], kill [")
                    .append(creatureType).append("], item remove [").append(item.name()).append("]")
                    .toString()
            );
        }

    }

    @Override
    public String getAnimationName() {
        return "xy [81, 232]";
    }
}
