/*
 * Exit that, on the use action, loads battlefield 22 and places the hero at (503, 75) facing left.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import game.progress.DoneType;

public class CprExit extends ActorScene {
	
	@Override
	public HeroMode getSurfaceType() {
		return HeroMode.use;
	}
	
	@Override
	public void onHit() {
		if(battlefield.getInventoryView().inventoryView.selectedItem.isUse()) {

			String param = "";
			
			// After ch2_fred_in_uniform, the load step gains a creature [hero] key [fred_sol]
			// part; otherwise it is just load battlefield [22].
			if (battlefield.hasCompleted(DoneType.ch2_fred_in_uniform)) {
				param = ", creature [hero] key [fred_sol], "; 
			}
			
			String animationName = "load battlefield [22]"
								+ param
								+ ", xy [503, 75], dir [left], idle";

			triggerEffect(CreatureType.hero, animationName);
		}
	}
	
	@Override
	public String getAnimationName() {
		return "xy [5, 155]";
	}
	
	public CprExit(GameView battlefield) {
		super(CreatureType.cpr_exit, battlefield);
	}

}
