/*
 * Second smoke column that stays hidden for pause 30 before its first rise. Because mark [1] comes
 * after the pause, each repeat loops from xy onward, so only the first rise is delayed.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class TankcrewSmokeDelayed extends GenericActor {

	@Override
	public String getAnimationName() {
		return "adjust speed value [12], "
				+ "hide, "
				+ "pause [30], "
				+ "mark [1], "
				+ "xy [585, 50], "
				+ "show, "
				+ "dest xy [700 -400], "
				+ "go [1]";
	}
	
	public TankcrewSmokeDelayed(GameView battlefield) {
		super(CreatureType.tankcrew_building_smoke2, -555, battlefield);
		setBaseName(CreatureType.tankcrew_building_smoke1.name()); // zelfde rookbeelden als smoke1 (er is geen smoke2_idle)
	}
	
}
