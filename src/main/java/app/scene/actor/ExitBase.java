/*
 * Base for the scene exits here: it makes the actor a walk surface, and each subclass adds its own
 * position and onHit script.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;

public class ExitBase extends ActorScene {

	@Override
	public HeroMode getSurfaceType() {
		return HeroMode.walk;
	}

	public ExitBase(CreatureType creatureType, GameView battlefield) {
		super(creatureType, battlefield);
	}
}
