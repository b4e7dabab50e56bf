/*
 * Panzer tube that, on a use action, the hero grabs through a script that records it as found,
 * removes the pickup and adds it to the inventory.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class PanzertubePickup extends ActorScene {

    public PanzertubePickup(GameView battlefield) {
        super(CreatureType.panzertube, battlefield);
        // Shown from the tank's destruction until the tube is found.
        visible = battlefield.hasCompleted(DoneType.ch2_sherman_destroyed) && !battlefield.hasCompleted(DoneType.ch2_panzertube_found);
    }

    @Override
    public String getAnimationName() {
        return "xy [426, 481], dir [left]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // The grab frames play forward, then in reverse after the pickup, before the hero
            // backs away to [510 255].
            triggerEffect(CreatureType.hero, "dest xy [418, 195], dir [left], animate grab [3 3 2 2 1 1 1], done ["
                    + DoneType.ch2_panzertube_found + "], kill [" + CreatureType.panzertube
                    + "], item add [" + ItemType.panzertube.name()
                    + "], animate grab [1 1 1 2 2 3], dest xy backwards [510 255]");
        }
    }

}
