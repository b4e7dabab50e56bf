/*
 * Shown only once ch2_jumprow2_found is set, yet isSpriteVisible is false, so the inherited
 * getSurfaceType always reports none.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class RopeKarScene extends ActorScene {

    public RopeKarScene(GameView battlefield) {
        super(CreatureType.rope_kar, battlefield);
        this.visible = battlefield.hasCompleted(DoneType.ch2_jumprow2_found);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1437, 334]";
    }
}
