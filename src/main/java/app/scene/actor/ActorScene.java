/*
 * Default behaviour for fixed scene actors: each starts in the idleLeft state, reports no bubble
 * and no movement, and offers the use surface only while isSpriteVisible is true, otherwise none.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.Creature;
import d.a.a.creature.CreatureType;
import game.hero.Direction;
import game.hero.HeroMode;

public class ActorScene extends Creature {

    public ActorScene(CreatureType creatureType, GameView battlefield) {
        super(creatureType, battlefield);
        currentState = Direction.idleLeft;
    }

    @Override
    public HeroMode getSurfaceType() {
        return isSpriteVisible() ? HeroMode.use : HeroMode.none;
    }

    @Override
    public boolean hasBubble() {
        return false;
    }

    @Override
    public boolean canMove() {
        return false;
    }
}
