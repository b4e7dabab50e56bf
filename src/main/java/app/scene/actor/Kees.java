/*
 * Static figure at [1696, 223] that offers no bubble; its visibility is set at construction and it
 * is hidden once ch1_soldier3_left_with_karel is completed.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class Kees extends HeroActorScene {

    public Kees(GameView battlefield) {
        super(CreatureType.kees, battlefield);
        visible = !battlefield.hasCompleted(DoneType.ch1_soldier3_left_with_karel);
    }

    @Override
    public boolean hasBubble() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1696, 223]";
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

}
