/*
 * Places the first city soldier and scripts the hero's reaction when the player touches it with
 * the use action or the gun. Its start position and idle script depend on ch1_city_search_started.
 * The constructor hides it once both ch1_fred_has_gun and ch1_soldier3_left_with_karel are
 * completed.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class CitySoldier1 extends HeroActorScene {

	@Override
	public int getOffsetY() {
		// CitySoldier2 uses the same offset, while CitySoldier3 also subtracts sideOffset.
		return size.height - battlefield.getScreenPositions().spacing20;
	}
	
	@Override
	public void onHit() {
		
		// Use is checked first, and both use branches return, so the gun check below is reached
		// only for other items.
		if(battlefield.getInventoryView().inventoryView.selectedItem.isUse()) {
			
			// After soldier3 has left, the hero only turns and speaks the refusal line, without
			// the hero_focus pose.
			if (battlefield.hasCompleted(DoneType.ch1_soldier3_left_with_karel)) {
				triggerEffect(CreatureType.hero, "dir [" + creatureType + "], "
						+ "text [general_hero_talk_soldiers_no_way]");
				
				return;
			}
			
			triggerEffect(CreatureType.hero, "dir [" + creatureType + "], "
											+ "move idle [hero_focus], idle, "
											+ "text [city_soldier1_use_1]");
			
			return;
		}
		
		// Any selected item other than use or the gun gets no reaction.
		if(battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.gun) {
			triggerEffect(CreatureType.hero, "dir [" + creatureType + "], "
											+ "idle, "
											+ "text [general_hero_use_gun_no_way]");
		}
	}
	
	@Override
	public int getOffsetX() {
		return battlefield.getScreenPositions().sideOffset;
	}
	
	@Override
	public String getAnimationName() {
		
		// After the search starts, the soldier stands at y 210 instead of 160 with a waiting idle.
		// Before that, the script marks point 1 and goes back to it, repeating the idle and angry
		// animations.
		if(battlefield.hasCompleted(DoneType.ch1_city_search_started)) {
			return "xy [833, 210], move idle [city_soldier1_waiting]";
		}
		
		return "xy [833, 160], move idle [city_soldier1_idle] mark [1]"
				+ ", animate idle [default], animate angry [default]"
				+ ", go [1]";
	}
	
	public CitySoldier1(GameView battlefield) {
		
		super(CreatureType.city_soldier1, battlefield);
		
		// Both flags are needed; with only one, the soldier stays visible.
		if (battlefield.hasCompleted(DoneType.ch1_fred_has_gun)
				&& battlefield.hasCompleted(DoneType.ch1_soldier3_left_with_karel)) {
			this.visible = false;
		}
	}
}
