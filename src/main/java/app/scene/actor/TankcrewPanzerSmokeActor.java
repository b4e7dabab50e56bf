/*
 * Invisible tankcrew_panzer_smoke actor whose fixed script places it, marks it not checkable,
 * attaches magic_panzer_smoke and runs animate idle times [110] before go [1].
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class TankcrewPanzerSmokeActor extends ActorScene {

    public TankcrewPanzerSmokeActor(GameView game) {
        super(CreatureType.tankcrew_panzer_smoke, game);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [2540, 110], creature [self][checkable][false], mark [1], magic [magic_panzer_smoke][magic_panzer_smoke], " +
                "animate idle times [110][default], go [1]";
    }
}
