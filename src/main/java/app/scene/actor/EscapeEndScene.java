/*
 * Exit that is shown only after ch2_access_end is done. A walk action on it hides the battlefield
 * buttons, sends the hero off to the right and then runs a load scene step.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class EscapeEndScene extends ExitBase
{	
	public EscapeEndScene(GameView gameview)
	{
		super(CreatureType.escape_goto_end, gameview);
		visible = gameview.hasCompleted(DoneType.ch2_access_end);
	}
	
	@Override
	public String getAnimationName()
	{
		return "xy [2900, 250]";
	}
	
	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isWalk())
			triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest [right], load scene");
	}
}
