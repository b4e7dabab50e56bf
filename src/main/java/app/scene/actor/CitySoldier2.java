/*
 * Positions the second city soldier without drawing its own sprite, at one of two x positions
 * chosen by ch1_city_search_started. It hides under the same two-flag condition as CitySoldier1.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class CitySoldier2 extends HeroActorScene {

	@Override
	public int getOffsetY() {
		return size.height - battlefield.getScreenPositions().spacing20;
	}
	
	@Override
	public boolean isSpriteVisible() {
		return false;
	}
	
	@Override
	public String getAnimationName() {
		// Once the search has started, it moves 35 units, from x 1257 to x 1222, at the same y.
		if(battlefield.hasCompleted(DoneType.ch1_city_search_started)) {
			return "xy [1222, 151]";
		}
		
		return "xy [1257, 151]";
	}
	
	public CitySoldier2(GameView battlefield) {
		
		super(CreatureType.city_soldier2, battlefield);
		
		if (battlefield.hasCompleted(DoneType.ch1_fred_has_gun)
				&& battlefield.hasCompleted(DoneType.ch1_soldier3_left_with_karel)) {
			this.visible = false;
		}
	}
}
