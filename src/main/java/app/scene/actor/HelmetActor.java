/*
 * Shows the helmet only after ch2_thomas_dead is set and before ch2_helmet_found is, and lets the
 * hero pick it up with the use action.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;
import battlefield.ScriptBuilder;

public class HelmetActor extends ActorScene {

    public HelmetActor(GameView view) {
        super(CreatureType.helmet, view);
        visible = (
            view.hasCompleted(DoneType.ch2_thomas_dead) &&
           !view.hasCompleted(DoneType.ch2_helmet_found)
        );
    }

    @Override
    public String getAnimationName() {
        return "xy [993, 541]";
    }

    @Override
    public void onHit() {
        CreatureType selected;
        String script;

        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            selected = CreatureType.hero;
            // The grab script sets ch2_helmet_found and kills the helmet creature before adding
            // the helmet item, so an actor built later fails the constructor's visibility check.
            script = ScriptBuilder.start("dest x [790], dir [right], animate grab [3 3 2 2 1 1 1], done [")
                    .append(DoneType.ch2_helmet_found)
                    .append("], kill [")
                    .append(CreatureType.helmet)
                    .append("], item add [")
                    .append(ItemType.helmet.name())
                    .append("], animate grab [1 1 1 2 2 3]")
                    .toString();
        }
        else {
            // Items other than the plain use action do nothing.
            return;
        }
        triggerEffect(selected, script);
    }
}
