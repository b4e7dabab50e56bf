/*
 * Guard that blocks the hero. A plain use and the gun only give refusal lines, while the hammer
 * runs a two-part exchange that sets ch1_officers_guard_lets_pass. Once that flag is set, the
 * hammer only plays a no-need line. Other items do nothing.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class GuardScene extends HeroActorScene
{
	public GuardScene(GameView gameview)
	{
		super(CreatureType.officers_guard, gameview);
		size.setMovingObjectHeight(-999, gameview);
	}

	@Override
	public String getAnimationName()
	{
		return "xy [784, 20]";
	}

	@Override
	public boolean hasBubble()
	{
		return false;
	}

	@Override
	public void onHit()
	{
		String text;
		
		if (battlefield.getInventoryView().inventoryView.selectedItem.isUse())
    		triggerEffect( CreatureType.hero, "text [general_hero_talk_soldiers_no_way]");    	
        else
        if ( battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.gun )
		{
			triggerEffect( CreatureType.hero, "dir ["+creatureType+"], idle, text [general_hero_use_gun_no_way]" );
		}
        else
         if ( battlefield.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.hammer )
        {
        	// On the first hammer use, the guard's script waits until the hero's script reaches
        	// its proceed step, then plays the proceed pose and sets the flag.
        	if (!battlefield.hasCompleted(DoneType.ch1_officers_guard_lets_pass))
        	{
        		triggerEffect( creatureType, "wait, move idle [officers_guard_proceed], idle, text [officers_guard_use_hammer_guard_2], "
        				+ "done ["+DoneType.ch1_officers_guard_lets_pass+"], "+
        				"unmove idle");
        		text ="dest x [603], dir [right], text [officers_guard_use_hammer_hero_1], "
        				+ "proceed ["+creatureType+"]";
        	}
        	else
        	{
        		text = "text [officers_guard_use_hammer_no_need_1], proceed ["+creatureType+"]";
        	}
        	// Both hammer branches assign text, so it is always set before this call.
        	triggerEffect( CreatureType.hero, text);
        }
	}
}
