/*
 * A tappable spot shown until ch1_officers_and_repair_gone is set. The use action walks the hero
 * to x 2600 and switches to a looking pose for one line, then restores the idle.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class OfficersRepairThreeActor extends ActorScene {

    public OfficersRepairThreeActor(GameView game) {
        super(CreatureType.officers_repair3, game);
        visible = !game.hasCompleted(DoneType.ch1_officers_and_repair_gone);
    }

    @Override
    public String getAnimationName() {
        return  "xy [2757, 0]";
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventory.selectedItem.isUse()) {
            triggerEffect(CreatureType.hero, "dest x [2600], dir [right], " +
                    "move idle [hero_look], idle, " +
                    "text [officers_repair3_use_learn_lever_trick_1], " +
                    "unmove idle");
        }
    }
}
