/*
 * Second suitcase lock at [554, 356]; SuitcaseLock supplies the behaviour, and this class sets
 * only the creature type and start script.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class SuitcaseTwo extends SuitcaseLock {

    public SuitcaseTwo(GameView battlefield) {
        super(CreatureType.suitcase_number2, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [554, 356], animate idle last [1]";
    }

}
