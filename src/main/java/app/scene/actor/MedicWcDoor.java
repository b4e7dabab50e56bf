/*
 * Door in the medic scene. The use action walks the hero to x 2440, plays the door animation and a
 * door pose, and loads battlefield 22. It then places the hero at (293, 65) facing right, after a
 * door-close sound, and shows the buttons again.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class MedicWcDoor extends ActorScene {

	@Override
	public void onHit() {
		if(battlefield.getInventoryView().inventoryView.selectedItem.isUse()) {

			String param = "";
			
			if (battlefield.hasCompleted(DoneType.ch2_fred_in_uniform)) {
				param = ", creature [hero] key [fred_sol]"; 
			}
			
			// key picks the hero's door pose: fred_priv_door normally, or fred_sol_door after
			// ch2_fred_in_uniform, the same flag that sets param.
			String key = "fred_priv";
			
			if (battlefield.hasCompleted(DoneType.ch2_fred_in_uniform)) {
				key = "fred_sol";
			}
			
			String animationName = "system show_battlefield_buttons [false], "
								+ "dest x [2440], "
								+ "dir [left], "
								+ "animate door [1 2 3], "
								+ "move idle [" + key + "_door], idle, "
								+ "load battlefield [22]"
								+ param + ", "
								+ "unmove idle, "
								+ "sound [door_close1], "
								+ "xy [ 293, 65], direction [right], "
								+ "system show_battlefield_buttons [true], "
								+ "idle";

			triggerEffect(CreatureType.hero, animationName);
		}
	}

	@Override
	public String getAnimationName() {
		return "xy [2510, 160]";
	}
	
	public MedicWcDoor(GameView battlefield) {
		super(CreatureType.medic_goto_wc, battlefield);
	}
}
