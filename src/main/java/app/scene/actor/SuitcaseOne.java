/*
 * First suitcase lock at [411, 356]; SuitcaseLock supplies the behaviour, and this class sets only
 * the creature type and start script.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class SuitcaseOne extends SuitcaseLock {

    public SuitcaseOne(GameView battlefield) {
        super(CreatureType.suitcase_number1, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [411, 356], animate idle last [1]";
    }

}
