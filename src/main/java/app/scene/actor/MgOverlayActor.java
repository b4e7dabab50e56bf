/*
 * Overlay actor for mg_overlay that reports itself neither alive nor visible, sets moving-object
 * height -190 and is placed at the origin.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class MgOverlayActor extends ActorScene {

    public MgOverlayActor(GameView game) {
        super(CreatureType.mg_overlay, game);
        size.setMovingObjectHeight(-190, game);
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [0, 0]";
    }
}
