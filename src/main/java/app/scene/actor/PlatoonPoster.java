/*
 * Poster in the platoon scene with three reactions. Use makes the hero look at it. The brush runs
 * a two-actor pasting scene with platoon_soldier7 once, when glue is present and the poster is not
 * yet brushed; otherwise the hero speaks one line saying why not. Other items get no reaction.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class PlatoonPoster extends ActorScene {

	@Override
	public void onHit() {
		if(battlefield.getInventoryView().inventoryView.selectedItem.isUse()) {
			
			// secondText is empty once the poster is brushed, so after that only
			// platoon_use_poster_1 is spoken.
			String secondText = battlefield.hasCompleted(DoneType.ch1_poster_was_brushed)
									? ""
									: ", text [platoon_use_poster_2]";
			
			triggerEffect(CreatureType.hero, "dest x [900], "
											+ "dir [right], "
											+ "move idle [hero_look], "
											+ "text [platoon_use_poster_1]"
											+ secondText);
			return;
		}
		
		if(battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.brush) {
			
			String animationName;
			
			// For example, glue done and not brushed runs the full scene; glue done and already
			// brushed falls to the no-again line; no glue gives the no-glue line whether or not it
			// was brushed.
			if (battlefield.hasCompleted(DoneType.ch1_brush_has_glue)
					&& !battlefield.hasCompleted(DoneType.ch1_poster_was_brushed)) {
				// Soldier7's script opens with wait, so it stands still until the hero's script
				// reaches proceed [platoon_soldier7]. It then points and speaks, and releases the
				// hero's later wait with proceed [hero].
				animationName = "wait, "
						+ "move idle [platoon_soldier7_point], idle, text [platoon_use_poster_brush_soldier_2], "
						+ "proceed [hero], "
						+ "move idle [platoon_soldier7_idle], idle";

				triggerEffect(CreatureType.platoon_soldier7, animationName);

				animationName = "dest xy [930, 200], "
						+ "dest xy [930, 135], "
						+ "dir [right], "
						+ "sound [whistling], " +
						"animate paint times [2][default], " +
						"move idle [hero_paint], " +
						"text [platoon_use_poster_brush_hero_1], " +
						"animate paint times [3][default], " +
						"done [" + DoneType.ch1_poster_was_brushed + "], " +
						"proceed [" + CreatureType.platoon_soldier7 + "], " +
						"wait, unmove idle, text [platoon_use_poster_brush_hero_4], " +
						"dest xy [760 200], "
						+ "dir [right]";

				// The done step inside this script is what completes ch1_poster_was_brushed, so a
				// second brush use takes the no-again branch.
				triggerEffect(CreatureType.hero, animationName);
				return;
			}

			CreatureType creature = CreatureType.hero;

			if (!battlefield.hasCompleted(DoneType.ch1_brush_has_glue)) {
				animationName = "text [platoon_use_poster_no_glue_1]";

			} else {
				animationName = "text [platoon_use_poster_with_brush_no_again_1]";
			}
			
			triggerEffect(creature, animationName);
		}
	}

	@Override
	public String getAnimationName() {
		return "xy [1019, 152]";
	}

	public PlatoonPoster(GameView battlefield) {
		super(CreatureType.platoon_poster, battlefield);
	}

}
