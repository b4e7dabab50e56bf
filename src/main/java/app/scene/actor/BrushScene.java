/*
 * Makes the brush a pickup: using it walks the hero over, plays a grab, sets ch1_brush_found,
 * kills the actor and adds the brush item. The constructor hides the actor once that flag is set,
 * so it is not shown again after the pickup.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class BrushScene extends ActorScene
{
	public BrushScene(GameView gameview)
	{
		super(CreatureType.brush, gameview);
		visible = !gameview.hasCompleted(DoneType.ch1_brush_found);
	}

	@Override
	public String getAnimationName()
	{
		return "xy [1080, 360]";
	}

	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isUse())
		{
			StringBuilder script = new StringBuilder();
			script.append("dest x [900], dir [right], "+
				"animate grab times [1][default], "+
        	   	  "done ["+DoneType.ch1_brush_found+"], "+ 
            	  "kill ["+creatureType+"], "+
            	  "item add ["+ItemType.brush.name()+"], "+
            	  "idle");
			triggerEffect( CreatureType.hero, script.toString());
		}
	}
}
