/*
 * Chalk pickup that is visible only until ch1_chalk_found is completed; using it runs a hero
 * script that walks over, grabs it, records the flag, kills the chalk creature and adds the chalk
 * item.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

import static d.a.a.creature.CreatureType.hero;
import static game.progress.DoneType.ch1_chalk_found;

/**
 * Dit is krijt dat gevonden kan worden op het speelveld.
 */
public class ChalkItem extends ActorScene {

    public ChalkItem(GameView gameView) {
        super(CreatureType.chalk, gameView);
        // Visibility is fixed at construction from progress, so collected chalk does not come back
        // on reload.
        visible = !gameView.hasCompleted(DoneType.ch1_chalk_found);
    }

    @Override
    public void onHit() {
        // Only the use action reacts; selecting any item does nothing.
        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            String effect = "dest x [300], dir [right]"
                          + ", animate grab times [1][default], done [" + ch1_chalk_found + "]"
                          + ", kill [" + CreatureType.chalk + "], item add [" + ItemType.chalk.name() + "]";
            triggerEffect(hero, effect);
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [432, 460]";
    }
}
