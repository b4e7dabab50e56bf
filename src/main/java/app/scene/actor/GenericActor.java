/*
 * Reusable HeroActorScene for any creature type with a caller-chosen moving height; it reports
 * itself as not alive, not drawable, without sprite and without bubble.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class GenericActor extends HeroActorScene {

    public GenericActor(CreatureType creatureType, int movingHeight, GameView gameView) {
        super(creatureType, gameView);
        imageProperties.setMovingObjectHeight(movingHeight, gameView);
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public boolean isSpriteVisible() {
        // Niet zichtbaar
        return false;
    }

    @Override
    public boolean isDrawable() {
        return false;
    }

    @Override
    public boolean hasBubble() {
        // Heeft geen chat
        return false;
    }
}
