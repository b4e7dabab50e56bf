/*
 * Shovel pickup visible only until ch2_shovel_found is completed; using it runs a hero script that
 * walks to x 2443, grabs, records the flag, kills the shovel creature and adds the shovel item.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;

import static d.a.a.creature.CreatureType.hero;
import static game.progress.DoneType.ch2_shovel_found;

/**
 * Object dat de schep representeert.
 */
public class ShovelItem extends ActorScene {

    public ShovelItem(GameView gameView) {
        super(CreatureType.shovel, gameView);
        // Set at construction from progress, so a collected shovel stays gone on reload.
        visible = !gameView.hasCompleted(ch2_shovel_found);
    }

    @Override
    public void onHit() {
        // Only the use action reacts; selecting any item does nothing.
        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            String effect = "dest x [2443], dir [left]"
                          + ", animate grab [3 3 2], done [" + ch2_shovel_found + "]"
                          + ", kill [" + CreatureType.shovel + "], item add [" + ItemType.shovel.name() + "]"
                          + ", animate grab [2 3 3]";
            triggerEffect(hero, effect);
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [2474, 431]";
    }
}
