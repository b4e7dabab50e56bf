/*
 * Exit to the tank crew scene, visible only if ch2_sherman_destroyed was recorded when it was
 * constructed. A walk hit hides the battlefield buttons, walks the hero right, records
 * ch2_access_tankcrew and loads the next scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class ShermanExitScene extends ExitBase {

	public ShermanExitScene(GameView game) {
		super(CreatureType.sherman_exit, game);

		// only available once the Sherman is destroyed
		visible = game.hasCompleted(DoneType.ch2_sherman_destroyed);
	}
	
	@Override
	public void onHit() {
    	if (game.getInventoryView().inventory.selectedItem.isWalk()) {
			triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false]"
    				+ ", dest [right]"
    				+ ", done [" + DoneType.ch2_access_tankcrew + "]"
    				+ ", load scene"
    				);
    	}
	}

	@Override
	public String getAnimationName() {
		return "xy [1250, 270]";
	}
}
