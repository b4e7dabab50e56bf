/*
 * An object that is never drawn and is visible only until ch1_officers_and_repair_gone is set,
 * placed by a one-step script with its moving-object height set to -99.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class OfficersRepairTwoActor extends ActorScene {

    public OfficersRepairTwoActor(GameView game) {
        super(CreatureType.officers_repair2, game);
        visible = !game.hasCompleted(DoneType.ch1_officers_and_repair_gone);
        size.setMovingObjectHeight(-99, game);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return  "xy [2476, 155]";
    }
}
