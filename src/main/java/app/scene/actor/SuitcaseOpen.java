/*
 * Open-suitcase actor that starts visible only if ch1_suitcase_open is already completed;
 * SuitcaseLock makes it visible when the code matches. It offers no surface for hero actions and
 * draws no sprite of its own.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import game.progress.DoneType;

public class SuitcaseOpen extends ActorScene {

	public SuitcaseOpen(GameView battlefield) {
		super(CreatureType.suitcase_open, battlefield);
		visible = battlefield.hasCompleted(DoneType.ch1_suitcase_open);
		// -999 is the opposite extreme from the 9999 that HideoutGateOverlay sets.
		size.setMovingObjectHeight(-999, battlefield);
	}

	@Override
	public HeroMode getSurfaceType() {
		return HeroMode.none;
	} 
	
	@Override
	public boolean isSpriteVisible() {
		return false;
	}

	@Override
	public String getAnimationName() {
		return "xy [-50, 0]";
	}

}
