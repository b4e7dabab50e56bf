/*
 * Models the farm hole, an actor that reacts to the inventory bar's selected item when hit. A
 * plain use only makes the hero comment. Holding the gun runs a single hero script that walks over
 * and plays a grab. The script then clears the gun-found flag, brings the gun creature alive,
 * kills this actor and drops the gun from the inventory.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class FarmHole extends ActorScene {
    public FarmHole(GameView game) {
        super(CreatureType.farm_hole, game);
        // Shown only once both the gun has been found and the cart pushed; if either flag is
        // missing, the hole stays hidden.
        visible = game.hasCompleted(DoneType.ch1_gun_found) && game.hasCompleted(DoneType.ch1_cart_pushed);
        size.setMovingObjectHeight(-888, game);
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().bar.selectedItem.isUse()) {
            triggerEffect(CreatureType.hero, "dest x [1210], dir [left], move idle [hero_down], text [farm_hole_use_is_empty_1]");
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.gun) {
            triggerEffect(CreatureType.hero, new StringBuilder("dest x [1210], dir [left], animate grab times [1][default], " +
                    "undone [").append(DoneType.ch1_gun_found).append("], " +
                    "alive [").append(CreatureType.gun).append("], " +
                    "kill [").append(creatureType).append("], " +
                    "item remove [").append(ItemType.gun.name()).append("]").toString());
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [1133, 456]";
    }
}
