/*
 * Places the third city soldier at a fixed point without drawing its own sprite, and keeps it
 * visible only until ch1_soldier3_left_with_karel is completed.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class CitySoldier3 extends HeroActorScene {

	@Override
	public int getOffsetY() {
		// Subtracts sideOffset on top of the spacing20 that the other city soldiers use.
		return size.height - battlefield.getScreenPositions().spacing20 - battlefield.getScreenPositions().sideOffset;
	}
	
	@Override
	public boolean isSpriteVisible() {
		return false;
	}
	
	@Override
	public int getOffsetX() {
		// The negative reachOffset shifts the x offset the opposite way from CitySoldier1's
		// positive sideOffset.
		return -battlefield.getScreenPositions().reachOffset;
	}
	
	@Override
	public String getAnimationName() {
		return "xy [1418, 185]";
	}
	
	public CitySoldier3(GameView battlefield) {

		super(CreatureType.city_soldier3, battlefield);

		this.visible = !battlefield.hasCompleted(DoneType.ch1_soldier3_left_with_karel);
	}
}
