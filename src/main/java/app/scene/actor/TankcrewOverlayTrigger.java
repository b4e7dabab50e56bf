/*
 * Actor for the tank crew building overlay that draws no sprite, returns the position string xy
 * [573, 0] and sets its moving-object height to -444.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class TankcrewOverlayTrigger extends ActorScene {
    @Override public boolean isSpriteVisible() {
        return false;
    }
    @Override public String getAnimationName() {
        return "xy [573, 0]";
    }

    public TankcrewOverlayTrigger(GameView game) {
        super(CreatureType.tankcrew_building_overlay, game);
        size.setMovingObjectHeight(-444, game);
    }
}
