/*
 * A smoke effect above a house that repeats without end. Its script first marks the creature as
 * not checkable. It then loops between mark [1] and go [1], running the magic_house_smoke effect
 * followed by 80 idle animation runs.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class FrontHouseSmoke extends ActorScene {
    public FrontHouseSmoke(GameView game) {
        super(CreatureType.front_house_smoke, game);
        size.setMovingObjectHeight(-1999, game);
    }

    @Override
    public String getAnimationName() {
        return "xy [993, 209], creature [self][checkable][false], mark [1], magic [magic_house_smoke][front_house_smoke], animate idle times [80][default], go [1]";
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }
}
