/*
 * Invisible end_bunker actor whose moving-object height is set to -999 at construction and whose
 * script only places it.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class EndBunkerActor extends ActorScene {

    public EndBunkerActor(GameView game) {
        super(CreatureType.end_bunker, game);
        size.setMovingObjectHeight(-999, game);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [-10, 450]";
    }

}
