/*
 * Exit point of the officers scene. A walk hit hides the battlefield buttons, sends the hero to a
 * negative x and loads the next scene; other items are ignored.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class OfficersExitScene extends ExitBase {

	public OfficersExitScene(GameView game) {
		super(CreatureType.officers_exit, game);
	}

	@Override
	public void onHit() {
    	if (game.getInventoryView().inventory.selectedItem.isWalk()) {
    		triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest xy [-200 57], load scene");
    	}
	}
	
	@Override
	public String getAnimationName() {
		return "xy [10, 250]";
	}
}
