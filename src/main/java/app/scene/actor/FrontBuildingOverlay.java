/*
 * Invisible scene actor fixed at (1005, 121); its constructor gives it a moving-object height of
 * -444.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class FrontBuildingOverlay extends ActorScene {

    public FrontBuildingOverlay(GameView gameView) {
        super(CreatureType.front_building_overlay, gameView);
        size.setMovingObjectHeight(-444, gameView);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1005, 121]";
    }

}
