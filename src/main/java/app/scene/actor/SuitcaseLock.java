/*
 * Button on a suitcase lock. Each use advances the button's frame, plays a click, and then checks
 * whether the four number wheels together show the opening code. The wheels are looked up once
 * through the action manager and cached in the four fields. On a match, it completes
 * ch1_suitcase_open, shows the open suitcase and the logbook, and plays the open sound; after
 * that, the check is skipped.
 */
package app.scene.actor;

import app.audio.SoundEffect;
import app.battle.moving.Creature;
import game.hero.HeroMode;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class SuitcaseLock extends ActorScene {

	/**
	 * Zero-based frame of this button, kept in the range 0 to 9.
	 */
	public int animFrame = 0;
	
	public Creature suitcaseNumber1 = null;
	public Creature suitcaseNumber2 = null;
	public Creature suitcaseNumber3 = null;
	public Creature suitcaseNumber4 = null;
	
	@Override
	public HeroMode getSurfaceType() {
		return HeroMode.use;
	} 
	
	@Override
	public boolean isAlive() {
		return false;
	}
	
	@Override
	public void onHit() {
		if(battlefield.getInventoryView().inventoryView.selectedItem.isUse()) {
			
			// Pre-increment, then wrap. From 0 the first press gives 1 and shows frame 2; from 9
			// the press gives 10, which resets to 0 and shows frame 1, so the shown frame cycles 1
			// to 10.
			if (++animFrame == 10) {
				animFrame = 0;
			}
			
			battlefield.playSound(SoundEffect.suitecase_button);
			
			String animationName = "animate idle last [" + (animFrame + 1) + "]";
			
			triggerEffect(creatureType, animationName);
			
			// Only suitcaseNumber1 is tested, because all four fields are assigned together on the
			// first press.
			if (suitcaseNumber1 == null) {
				suitcaseNumber1 = battlefield.getBattlefieldView().actionManager.find(CreatureType.suitcase_number1);
				suitcaseNumber2 = battlefield.getBattlefieldView().actionManager.find(CreatureType.suitcase_number2);
				suitcaseNumber3 = battlefield.getBattlefieldView().actionManager.find(CreatureType.suitcase_number3);
				suitcaseNumber4 = battlefield.getBattlefieldView().actionManager.find(CreatureType.suitcase_number4);
			}
			
			if (!battlefield.hasCompleted(DoneType.ch1_suitcase_open)) {
				
				// If any wheel has no animation yet, the check is skipped rather than reading its
				// frameCode.
				if (suitcaseNumber1.size.animation != null
						&& suitcaseNumber2.size.animation != null
						&& suitcaseNumber3.size.animation != null
						&& suitcaseNumber4.size.animation != null) {
					
					// the four number wheels together form the lock code
					String suitcaseCode = "" + suitcaseNumber1.size.animation.frameCode 
										+ suitcaseNumber2.size.animation.frameCode
										+ suitcaseNumber3.size.animation.frameCode
										+ suitcaseNumber4.size.animation.frameCode;

					// For example, wheel codes 1, 2, 3 and 4 build the string 1234, which does not
					// match, so nothing changes.
					if (suitcaseCode.equals("1894")) {
						battlefield.getGameProgress().completed.markCompleted(DoneType.ch1_suitcase_open);
						battlefield.getBattlefieldView().actionManager.find(CreatureType.suitcase_open).visible = true;
						battlefield.getBattlefieldView().actionManager.find(CreatureType.logbook).visible = true;
						
						battlefield.playSound(SoundEffect.suitecase_open);
					}
				}
			}
		}
	}
	
	public SuitcaseLock(CreatureType creatureType, GameView battlefield) {
		super(creatureType, battlefield);
	}
}
