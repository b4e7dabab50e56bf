/*
 * Lets the hero turn the branch into a white flag by using the shirt on it, while a plain use only
 * plays a kneel and a refusal line. The actor stays hidden once ch2_white_flag_created is done,
 * and the shirt script sets that flag and kills the branch.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class BranchScene extends ActorScene
{
	public BranchScene(GameView gameview)
	{
		super(CreatureType.branch, gameview);
		visible = !gameview.hasCompleted( DoneType.ch2_white_flag_created );
	}

	@Override
	public String getAnimationName()
	{
		return "xy [383, 515]";
	}
    
	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isUse())
    		triggerEffect(CreatureType.hero,"dest foe ["+creatureType+"], "
    				+ "animate kneel times [1][3 2 1], "
    				+ "move idle [fred_front_kneel], "
    				+ "text [hideout_use_branch_no_1], idle"
    				);
        else if ( battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.shirt )
        {
    		// The same script swaps the shirt for the whiteflag item and sets the progress flag,
    		// so the inventory and the progress stay in step.
    		triggerEffect(CreatureType.hero,"dest x [280], dir [right], "
    		 				+ "animate kneel times [1][3 2 1], move idle [fred_front_kneel], text [hideout_use_shirt_on_branch_1],"
    		 				+ " animate kneel times [1][1 4 5 4 1]"
    		 				+ ", done ["+DoneType.ch2_white_flag_created+"], kill ["+CreatureType.branch+"], "
    		 				+ "item remove [" + ItemType.shirt.name() + "], "
    		 				+ "item add [" + ItemType.whiteflag.name() + "], "
    		 				+ "idle"
    		 			);            
        }

	}
}
