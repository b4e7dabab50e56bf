/*
 * Door from the WC to the medic battlefield. A use hit builds one hero script from two parts. The
 * enter part walks to the door, plays a door animation chosen by the uniform flag and loads
 * battlefield 21. The exit part clears the doctor_standing_next_to_commander trigger, closes the
 * door and places the hero facing left with the buttons restored.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import game.progress.Trigger;

public class WcGotoMedicScene extends ActorScene {
	
	public WcGotoMedicScene(GameView game) {
		super(CreatureType.wc_goto_medic, game);
	}
	
	@Override
	public String getAnimationName() {
		return "xy [357, 153]";
	}

	@Override
	public void onHit() {
		final String enter, exit, door, unstateCommanderTrigger;
		final String fredKey;
		
		// door animation and key depend on whether Fred wears the uniform
		if (game.getInventoryView().inventory.selectedItem.isUse()) {
			if (game.hasCompleted(DoneType.ch2_fred_in_uniform)) {
				door = "fred_sol_door";
				// fredKey begins with a comma so it can be appended straight after the load
				// command; the empty string adds nothing when not in uniform.
				fredKey = ", creature [hero] key [fred_sol]";
			} else {
				door = "fred_priv_door";
				fredKey = "";
			}

			enter = "system show_battlefield_buttons [false]"
				+ ", dest x [305]"
				+ ", dir [left]"
				+ ", animate door [1 2 3]"
				+ ", move idle [" + door + "]"
				+ ", idle"
				+ ", load battlefield [21]" + fredKey + ""
				;
			
			unstateCommanderTrigger = ", unstate [" + Trigger.doctor_standing_next_to_commander + "]";
			
			exit = unstateCommanderTrigger + ", unmove idle, sound [door_close1], xy [2392, 75], direction [left], system show_battlefield_buttons [true], idle";
			
			// use item
			triggerEffect(CreatureType.hero, enter + exit);
		}
	}
}
