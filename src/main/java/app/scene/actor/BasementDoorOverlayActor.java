/*
 * Invisible basement_door_overlay actor that sets moving-object height 1000 at construction and
 * supplies one fixed position script.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class BasementDoorOverlayActor extends ActorScene {

    public BasementDoorOverlayActor(GameView game) {
        super(CreatureType.basement_door_overlay, game);
        size.setMovingObjectHeight(1000, game);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [267, 0]";
    }

}
