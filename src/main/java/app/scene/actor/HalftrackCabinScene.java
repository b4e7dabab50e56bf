/*
 * Half-track cabin actor whose sprite shows only while the cabin is closed, and whose idle
 * animation depends on the ch2_halftrack_cabin_open flag. A use hit before ch2_fred_sees_sherman
 * gets a generic reply. After that flag, the hit starts the cabin's own opening script, then a
 * hero script that takes from the cabin, records the open flag, brings the panzerfaust alive and
 * proceeds this creature.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class HalftrackCabinScene extends ActorScene {

	public HalftrackCabinScene(GameView game) {
		super(CreatureType.front_halftrack_cabin, game);
		size.setMovingObjectHeight(-888, game);
	}

	@Override
	public boolean isSpriteVisible() {
		return !game.hasCompleted(DoneType.ch2_halftrack_cabin_open);
	}

	@Override
	public String getAnimationName() {
		return "xy [2268, 279], dir [right], move idle "
				+ (game.hasCompleted(DoneType.ch2_halftrack_cabin_open) ? "[front_halftrack_cabin_idle]" : CreatureType.front_halftrack_cabin.name() + "_closed")
				+ ", idle";
	}

	@Override
	public void onHit() {
		final CreatureType useCreatureType;
		final String useScript;
		
		// Any non-use item falls through with no effect.
		if (game.getInventoryView().inventory.selectedItem.isUse()) {
			if (game.hasCompleted(DoneType.ch2_fred_sees_sherman)) {
				// Once the open flag is recorded, further use hits return at once, so the opening
				// and the panzerfaust spawn are not started again.
				if (game.hasCompleted(DoneType.ch2_halftrack_cabin_open)) {
					return;
				}
				
				// open the cabin
				triggerEffect(creatureType, "wait, move idle [front_halftrack_cabin_idle], idle");
				
				useCreatureType = CreatureType.hero;
				useScript = "dest x [2320]"
						+ ", dir [left]"
						+ ", animate take times [1][1 2 3 3 3 3 2 1]"
						+ ", done [" + DoneType.ch2_halftrack_cabin_open + "]"
						
						+ ", alive ["  + CreatureType.panzerfaust + "]"
						+ ", proceed [" + creatureType + "]"
						+ ", idle";
			} else {					
				useCreatureType = CreatureType.hero;
				useScript = "text [general_hero_no_need_now_1], idle"; 
			}
			
			triggerEffect(useCreatureType, useScript);
		}
	}
}
