/*
 * Shirt pickup that appears only after ch2_fred_in_uniform is done and until ch2_shirt_found is
 * set. Using it walks the hero over, sets ch2_shirt_found, kills the actor and adds the shirt
 * item, which BranchScene turns into the white flag.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class ShirtScene extends ActorScene
{	
	public ShirtScene(GameView gameview)
	{
		super(CreatureType.shirt, gameview);
		visible = gameview.hasCompleted(DoneType.ch2_fred_in_uniform) 
				&& !gameview.hasCompleted(DoneType.ch2_shirt_found);
		size.setMovingObjectHeight(9999, gameview);
	}

	@Override
	public String getAnimationName()
	{
		return "xy [893, 83]";
	}

	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isUse())
        {
			StringBuilder script = new StringBuilder();
			script.append("dest x [785], "+
        	   	  "done ["+DoneType.ch2_shirt_found+"], "+
            	  "kill ["+CreatureType.shirt+"], "+
            	  "item add ["+ItemType.shirt.name()+"]");

			triggerEffect( CreatureType.hero, script.toString());
        }
	}
}
