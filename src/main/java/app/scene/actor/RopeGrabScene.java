/*
 * A rope pickup at 3195, 512 that stays hidden once ch2_rope_found is set. A use hit queues a hero
 * script that plays a grab animation, sets ch2_rope_found, kills the rope creature, adds the rope
 * item and plays the grab frames back up.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

/**
 * Touw.
 */
public class RopeGrabScene extends ActorScene {
    public RopeGrabScene(GameView battlefield) {
        super(CreatureType.rope, battlefield);
        // don't render rope when grabbed
        this.visible = !battlefield.hasCompleted(DoneType.ch2_rope_found);
    }

    @Override
    public String getAnimationName() {
        return"xy [3195, 512]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            String script = ScriptBuilder.begin("dest x [2984], dir [right], animate grab [3 3 2 2 1 1 1], done [")
                    .append(DoneType.ch2_rope_found)
                    .append("], kill [")
                    .append(CreatureType.rope)
                    .append("], item add [")
                    .append(ItemType.rope.name())
                    .append("], animate grab [1 1 1 2 2 3]")
                    .toString();
            triggerEffect(CreatureType.hero, script);
        }

    }
}
