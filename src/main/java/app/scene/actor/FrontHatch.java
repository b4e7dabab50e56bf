/*
 * A hatch prop that is not alive, shows no sprite and has no bubble. Before
 * ch2_front_checkpoint_reached is done, its script starts hidden off to the side and waits. It
 * then moves to its spot, shows itself and plays a short idle animation. After the flag is done,
 * it simply starts at that spot.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class FrontHatch extends HeroActorScene {

    public FrontHatch(GameView game) {
        super(CreatureType.front_hatch, game);
        size.setMovingObjectHeight(-100, game);
    }

    @Override
    public String getAnimationName() {
        return game.hasCompleted(DoneType.ch2_front_checkpoint_reached) ?
                "xy [1803, 245], dir [right], idle" :
                "xy [-400, 0], dir [right], hide, wait, xy [1803, 245], show, animate idle [1 1 1 2], idle";
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public boolean hasBubble() {
        return false;
    }
}
