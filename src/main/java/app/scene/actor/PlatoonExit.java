/*
 * Walk exit that hides the battlefield buttons, walks the hero to (-200, 217) past the left edge,
 * then loads the next scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class PlatoonExit extends ExitBase {
	
	@Override
	public void onHit() {
		// Same shape as HideoutExit, but with an explicit y for the walk target.
		if(battlefield.getInventoryView().inventoryView.selectedItem.isWalk()) {
			triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], "
											+ "dest xy [-200 217], "
											+ "load scene");
		}
	}
	
	public PlatoonExit(GameView battlefield) {
		super(CreatureType.platoon_exit, battlefield);
	}

	@Override
	public String getAnimationName() {
		return "xy [10, 250]";
	}

}
