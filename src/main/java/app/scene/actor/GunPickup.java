/*
 * Gun on the ground that a use action picks up through a hero script, which records progress,
 * removes the gun actor and adds the gun to the inventory.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class GunPickup extends ActorScene {

    public GunPickup(GameView battlefield) {
        super(CreatureType.gun, battlefield);
        // Shown only after the cart is pushed and until the gun is found.
        visible = !battlefield.hasCompleted(DoneType.ch1_gun_found) && battlefield.hasCompleted(DoneType.ch1_cart_pushed);
        size.setMovingObjectHeight(-888, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [1133, 456]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // Besides the gun flag, the script marks the city search as started and brings the
            // farm_hole creature alive.
            triggerEffect(CreatureType.hero, "dest x [1180], dir [left], animate grab times [1][default], done ["
                    + DoneType.ch1_gun_found + "], done [" + DoneType.ch1_city_search_started
                    + "], kill [" + CreatureType.gun + "], alive [" + CreatureType.farm_hole
                    + "], item add [" + ItemType.gun.name() + "]");
        }
    }

}
