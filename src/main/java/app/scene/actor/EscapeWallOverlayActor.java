/*
 * An object whose sprite is never drawn, placed by a one-step script, with a moving-object height
 * of -200 passed to the size helper.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class EscapeWallOverlayActor extends ActorScene {

    public EscapeWallOverlayActor(GameView game) {
        super(CreatureType.escape_wall_overlay, game);
        size.setMovingObjectHeight(-200, game);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return  "xy [-1, 177]";
    }
}
