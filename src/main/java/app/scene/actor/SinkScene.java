/*
 * Sink that handles a plain use and four items. The tray actions form a chain: the bent tray is
 * put on the sink (ch2_tray_on_sink), then a plain use fills it (ch2_tray_on_sink_with_water) or
 * empties it again, and the bucket can only be filled from a filled tray. A plain use with no tray
 * runs the sink on its own. The glass and the empty tray each have their own flag checks.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class SinkScene extends ActorScene
{
	public SinkScene(GameView gameview)
	{
		super(CreatureType.wc_sink, gameview);
	}
	
	@Override
	public int getOffsetX()
	{
		return -battlefield.getScreenPositions().scrollX;
	}

	@Override
	public String getAnimationName()
	{
		return "xy [27, 267]";
	}

	@Override
	public void onHit()
	{		
		// Use the sink itself
		if ( battlefield.getInventoryView().inventoryView.selectedItem.isUse() )
		{	
			// The filled state is tested before the plain-tray state because both flags stay set
			// together. Emptying clears only the with-water flag, which sends the next use back to
			// the plain-tray branch.
			if (battlefield.hasCompleted(DoneType.ch2_tray_on_sink_with_water))
			{
				triggerEffect(CreatureType.wc_tray, "wait, move idle [wc_tray_idle], idle");
				triggerEffect(CreatureType.hero, "dest x [-10], dir [left], animate take [1 2 2 2 2 2 1], " +
						"undone [" +DoneType.ch2_tray_on_sink_with_water+"], " +
						"proceed [" + CreatureType.wc_tray + "], "+
						"dest x backwards [100], "+
						"idle");				
			}
			else if (battlefield.hasCompleted(DoneType.ch2_tray_on_sink))
			{
				// The tray script waits for the hero's proceed, so its water animation starts when
				// the hero's take animation reaches that step.
				triggerEffect(CreatureType.wc_tray, "wait, sound [wc_sink], move idle [wc_tray_water], idle");
				triggerEffect(CreatureType.hero, "dest x [-10], dir [left], animate take [1 2 2 2 2 2 1], " +
						"done [" +DoneType.ch2_tray_on_sink_with_water+"], " +
						"proceed [" + CreatureType.wc_tray + "], "+
						"dest x backwards [100], "+
						"idle");				
			}
			else
			{
				// With no tray, the sink and the hero take turns twice through proceed steps: the
				// sink fills on the first and reaches its unmove idle step on the second, after
				// the hero's second take.
				triggerEffect(creatureType, "wait, sound [wc_sink], move idle [wc_sink_water], idle, " +
						"proceed [hero], " +
						"wait," +
						" unmove idle, idle"); // Sink fills with water
				triggerEffect(CreatureType.hero, "dest x [-10], dir [left], "
                        + "animate take [1 2 2 2 2 2 2 2 1], " +
                        "proceed [" + creatureType + "], wait, pause [21], animate take [1 2 2 2 2 2 2 1], " +
                        "proceed [" + creatureType + "], dest x backwards [100], idle");
			}			
		}
		// Use glass on sink
		else if ( battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.glass )
        {
			// The glass is filled only once. Filling it sets ch2_glass_has_water and clears
			// ch2_medic_exists_with_bucket in the same script.
			if (battlefield.hasCompleted(DoneType.ch2_glass_has_water))
				triggerEffect(CreatureType.hero, "text [medic_use_glass_on_sink_no_1], idle");
            else
			triggerEffect(CreatureType.hero, "dest x [-10], dir [left], animate take [1 2 2], " +
					"sound [wc_sink], "
					+ "animate tray_glass times [50][1], "
					+ "done [" + DoneType.ch2_glass_has_water +
                    "], undone [" + DoneType.ch2_medic_exists_with_bucket + "], " +
					"animate take [2 2 1], "
                    + "dest x backwards [100], "
					+ "unmove idle, idle");
        }
         // Use empty tray on sink
		else if ( battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.tray_empty )
        {
			// The tray is bent only after ch2_doctor_gave_empty_bucket is done; before that the
			// hero faces the sink and declines.
			if (battlefield.hasCompleted(DoneType.ch2_doctor_gave_empty_bucket))
				triggerEffect(CreatureType.hero, "dest x [-10], dir [left], text [wc_use_tray_sink_good_idea_1], "
						+ "dest x backwards [100], "
						+ "animate tray times [1][default], "
						+ "move idle [fred_sol_tray_bend], text [wc_use_tray_sink_good_idea_2], "
						// Hero now has a bent tray
	        			+ "item remove [" + ItemType.tray_empty + "], "
	        			+ "item add [" + ItemType.tray_bend + "], "
	        			+ "unmove idle, idle");
            else
			triggerEffect(CreatureType.hero, "dir ["+creatureType+"], text [wc_use_no_need_now_1]");
        }
         // Use bent tray on sink
		else if ( battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.tray_bend )
        {
			// Placing the bent tray removes it from the inventory and makes the wc_tray actor
			// alive. This matches the ch2_tray_on_sink flag that TraySceneActor reads for its
			// visibility.
			triggerEffect(CreatureType.hero, "dest x [-10], dir [left], animate take [1 2 2 2 2 2 1], " +
					"done [" +DoneType.ch2_tray_on_sink+"], " +
					"alive [" + CreatureType.wc_tray + "], "+
					"item remove [" + ItemType.tray_bend + "], "+
	        		"dest x backwards [100], "+
	        		"idle");
        }
         // Use empty bucket on sink
		else if ( battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.bucket )
        {
			// The bucket is filled only from a filled tray. That uses up the water by clearing
			// ch2_tray_on_sink_with_water, which puts the tray back in its plain state. Without
			// the tray water, the bucket does not fit under the sink.
			if (battlefield.hasCompleted(DoneType.ch2_bucket_has_water))
				triggerEffect(CreatureType.hero, "text [wc_use_bucket_sink_already_filled_1], idle");
			else if (battlefield.hasCompleted(DoneType.ch2_tray_on_sink_with_water))
			{
				CreatureType tray = CreatureType.wc_tray;
				triggerEffect(tray, "wait, sound [wc_sink], move idle [wc_tray_bucket], idle, "
						+ "wait, unmove idle, idle");
				triggerEffect(CreatureType.hero, 
                       "dest x [-10], dir [left], " +
						"proceed [" + tray + "], "+
						"done [" +DoneType.ch2_bucket_has_water+"], "+
						"undone [" +DoneType.ch2_tray_on_sink_with_water+"], "+
		        		"dest x backwards [100], "+
					       "move idle [fred_sol_down], " +
					       "text [wc_use_bucket_filled_succes_1], " +
        			   "pause [11], "+
        			   "dest x [0], dir [left], " +
        			   "animate grab [3 3 2 2 1 1 1 1 1], " +
					       "proceed [" + tray + "], "+
					       "animate grab [1 1 1 2 2 3], "+
        			   "idle");
				}
			else if (battlefield.hasCompleted(DoneType.ch2_bucket_has_water))
				triggerEffect(CreatureType.hero, "text [wc_use_bucket_sink_already_filled_1], idle");
			else
        	triggerEffect(CreatureType.hero,
        			"dest x [70], dir [left], animate take [1 2 2], move idle [fred_sol_tray_bucket], text [wc_use_bucket_sink_doenst_fit_1], " +
        			"animate take [2 2 1], dest x backwards [100], unmove idle, idle");       
        }
	}
}
