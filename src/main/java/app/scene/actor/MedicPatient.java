/*
 * Marks the patient's spot in the medic scene as a fixed point at (2070, 273), with no sprite of
 * its own and no onHit of its own.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class MedicPatient extends ActorScene {

	@Override
	public boolean isSpriteVisible() {
		return false;
	}
	
	public MedicPatient(GameView battlefield) {
		super(CreatureType.medic_patient, battlefield);
	}
	
	@Override
	public String getAnimationName() {
			return "xy [2070, 273]";
	}
}
