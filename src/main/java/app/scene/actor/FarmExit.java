/*
 * Walk exit that hides the battlefield buttons, walks the hero to (2950, 89), then loads the next
 * scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class FarmExit extends ExitBase {
	
	@Override
	public void onHit() { 
		// Only the walk action triggers it; use and inventory items do nothing here.
		if(battlefield.getInventoryView().inventoryView.selectedItem.isWalk()) {
			triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], "
											+ "dest xy [2950 89], "
											+ "load scene");
		}
	}
	
	public FarmExit(GameView battlefield) {
		super(CreatureType.farm_exit, battlefield);
	}

	@Override
	public String getAnimationName() {
		return "xy [2816, 250]";
	}

}
