/*
 * Mother creature for the end scene, placed at a fixed spot facing right and left idle; it adds no
 * hit handling.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.Creature;
import d.a.a.creature.CreatureType;

public class MotherEndScene extends Creature {

	public MotherEndScene(GameView game) {
		super(CreatureType.end_mother, game);
		size.setMovingObjectHeight(-999, game);
	}

	@Override
	public String getAnimationName() {
		return "xy [601, 164], dir [right], idle";
	}
}
