/*
 * Invisible front_fire actor with moving-object height -2019. Its fixed script marks itself not
 * checkable, then plays several idle frame orders between mark [1] and go [1].
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class FrontFireActor extends ActorScene {

    public FrontFireActor(GameView game){
        super(CreatureType.front_fire, game);
        size.setMovingObjectHeight(-2019, game);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [819, 263], creature [self][checkable][false], mark [1], animate idle [default], animate idle [6 4 3 7 5 6], " +
                "animate idle [5 1 6 7 3 4], animate idle [5 1 3 7 4 6], animate idle [1 2 7 4 6 5], " +
                "animate idle [1 5 7 4], go [1]";
    }


}
