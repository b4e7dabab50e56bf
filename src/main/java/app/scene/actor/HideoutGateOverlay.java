/*
 * Overlay for the hideout gate, fixed at (2241, 127), that draws no sprite of its own.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class HideoutGateOverlay extends ActorScene {

	@Override
	public boolean isSpriteVisible() {
		return false;
	}
	
	@Override
	public String getAnimationName() {
		return "xy [2241, 127]";
	}
	
	public HideoutGateOverlay(GameView battlefield) {
		super(CreatureType.hideout_gate_overlay, battlefield);
		// The very large height of 9999 is the opposite extreme from the -999 that SuitcaseOpen
		// sets.
		size.setMovingObjectHeight(9999, battlefield);
	}
}
