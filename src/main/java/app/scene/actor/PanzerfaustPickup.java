/*
 * Panzerfaust that the hero takes on a use action, recording it as found, removing the pickup and
 * adding it to the inventory before ending in a kneeling idle pose.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class PanzerfaustPickup extends ActorScene {

    public PanzerfaustPickup(GameView battlefield) {
        super(CreatureType.panzerfaust, battlefield);
        // Visible from when the halftrack cabin is open until the panzerfaust is found.
        visible = battlefield.hasCompleted(DoneType.ch2_halftrack_cabin_open) && !battlefield.hasCompleted(DoneType.ch2_panzerfaust_found);
        size.setMovingObjectHeight(-800, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [2300, 271], dir [right]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // The closing frames leave the hero idling in the fred_front_kneel pose rather than
            // standing.
            triggerEffect(CreatureType.hero, "dest x [2320], dir [left], animate take times [1][1 2 3 3 3 3 3 2 1], done ["
                    + DoneType.ch2_panzerfaust_found + "], kill [" + CreatureType.panzerfaust
                    + "], item add [" + ItemType.panzerfaust.name()
                    + "], animate kneel [3 2 1], move idle [fred_front_kneel], idle");
        }
    }
}
