/*
 * Exit from the medic scene whose walk action plays one of three outcomes, chosen by the doctor
 * and bucket progress flags. Two outcomes start scripts on the doctor, and one also sends the hero
 * back. Otherwise the hero walks to x 2999 and the next scene loads.
 */
package app.scene.actor;

import app.battle.moving.Creature;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class MedicExit extends ExitBase {
	
	@Override
	public void onHit() {
		if(battlefield.getInventoryView().inventoryView.selectedItem.isWalk()) {
			
			Creature actor;
			String animationName;
			
			// This branch is checked first, so if ch2_doctor_gave_empty_bucket and
			// ch2_doctor_has_empty_bucket are both completed without water, the reminder line
			// wins.
			if(battlefield.hasCompleted(DoneType.ch2_doctor_gave_empty_bucket)
					&& !battlefield.hasCompleted(DoneType.ch2_doc_has_bucket_with_water)) {

				// Pending sound timers are cancelled before either doctor script starts; the plain
				// exit leaves them running.
				battlefield.getBattlefieldView().soundPlayer.cancelTimers();
				
				actor = battlefield.getActorSprite(CreatureType.medic_doctor);
				animationName = "show, xy [361, 106], "
							+ "text [medic_doctor_waiting_for_bucket_doctor_1]";
			}
			else if(battlefield.hasCompleted(DoneType.ch2_doctor_has_empty_bucket)
					&& !battlefield.hasCompleted(DoneType.ch2_doc_has_bucket_with_water)) {

				battlefield.getBattlefieldView().soundPlayer.cancelTimers(); 
				
				Creature hero = battlefield.getActorSprite(CreatureType.hero);
				
				// The hero marks ch2_medic_exists_with_bucket done and makes the doctor alive. It
				// then waits until the doctor's script reaches proceed [hero], and after that
				// walks backwards to x 1950.
				String heroAnimationName = "done [" + DoneType.ch2_medic_exists_with_bucket + "], "
										+ "alive [" + CreatureType.medic_doctor + "], "
										+ "wait, "
										+ "dest x backwards [1950], "
										+ "idle";
				
				hero.triggerEffect(hero.creatureType, heroAnimationName);
				
				actor = battlefield.getActorSprite(CreatureType.medic_doctor);
				animationName = "show, xy [361, 106], dir [right], "
							+ "move idle [medic_doctor_bucket], "
							+ "text [medic_doctor_calls_when_hero_leaves_1], "
							+ "text [medic_doctor_calls_when_hero_leaves_2], "
							+ "proceed [hero]";
			}
			else {
				triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], "
						+ "dest x [2999], "
						+ "load scene");
				return;
			}

			// Shared tail of both doctor branches, which always set actor and animationName before
			// reaching it.
			actor.triggerEffect(actor.creatureType, animationName);
		}
	}
	
	public MedicExit(GameView battlefield) {
		super(CreatureType.medic_exit, battlefield);
	}

	@Override
	public String getAnimationName() {
		return "xy [2800, 250]";
	}

}
