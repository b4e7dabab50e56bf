/*
 * Map actor the hero uses to report the geo mission. The first use plays drums and a line and sets
 * both ch1_mission_completed_geo and ch1_pieter_sitting_on_bunker. Any later use plays an
 * already-done line. The actor is hidden after ch1_officers_and_repair_gone.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class OfficersMapScene extends ActorScene
{
	public OfficersMapScene(GameView gameview)
	{
		super(CreatureType.officers_map, gameview);
		size.setMovingObjectHeight(999, gameview);
		visible = !gameview.hasCompleted(DoneType.ch1_officers_and_repair_gone);
	}

	@Override
	public String getAnimationName()
	{
		return "xy [2000, 362]";
	}

	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isUse())
    	{  		
    		String text;
			if (!battlefield.hasCompleted(DoneType.ch1_mission_completed_geo))    				
            	text ="dest x [2200], dir [left], move idle [hero_front], " +
            			"sound [general_drums1], text [officers_mission_completed_geo_1], "
                    	+ "done ["+DoneType.ch1_mission_completed_geo+"], done ["+DoneType.ch1_pieter_sitting_on_bunker+"]";
    		else
        		text ="text [officers_mission_geo_already_done_1]";
            
    		triggerEffect( CreatureType.hero, text);
    	}
	}
}
