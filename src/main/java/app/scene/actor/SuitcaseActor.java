/*
 * Places suitcase_number4 at 836, 356 with an animate idle last [1] step; all other behaviour
 * comes from SuitcaseLock.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class SuitcaseActor extends SuitcaseLock {

    public SuitcaseActor(GameView view) {
        super(CreatureType.suitcase_number4, view);
    }

    @Override
    public String getAnimationName() {
        return "xy [836, 356], " +
               "animate idle last [1]";
    }
}
