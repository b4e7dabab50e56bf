/*
 * Walk exit that hides the battlefield buttons, walks the hero to x -200, then loads the next
 * scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class HideoutExit extends ExitBase {
	
	@Override
	public void onHit() {
		if(battlefield.getInventoryView().inventoryView.selectedItem.isWalk()) {
			// x -200 lies left of the scene origin, so the hero walks past the left edge before
			// the load.
			triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], "
											+ "dest x [-200], "
											+ "load scene");
		}
	}
	
	public HideoutExit(GameView battlefield) {
		super(CreatureType.hideout_exit, battlefield);
	}

	@Override
	public String getAnimationName() {
		return "xy [10, 250]";
	}

}
