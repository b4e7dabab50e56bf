/*
 * Rising smoke at speed 12 that starts at (585, 50), moves to (700, -400), then jumps back to mark
 * 1, repeating the rise.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class TankcrewSmoke extends GenericActor {

	@Override
	public String getAnimationName() {
		return "adjust speed value [12], "
				+ "mark [1], "
				+ "xy [585, 50], "
				+ "dest xy [700 -400], "
				+ "go [1]";
	}
	
	public TankcrewSmoke(GameView battlefield) {
		super(CreatureType.tankcrew_building_smoke1, -555, battlefield);
	}
	
}
