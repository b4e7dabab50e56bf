/*
 * Suitcase lock actor, placed at fixed coordinates and held on idle animation frame 1.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class SuitcaseNumber3Actor extends SuitcaseLock {
    public SuitcaseNumber3Actor(GameView gameView) {
        super(CreatureType.suitcase_number3, gameView);
    }

    @Override
    public String getAnimationName() {
        return "xy [694, 356], animate idle last [1]";
    }
}
