/*
 * Exit with no visibility condition. A walk action hides the battlefield buttons, moves the hero
 * to x -200 and then runs a load scene step.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class EscapeExitScene extends ExitBase
{
	public EscapeExitScene(GameView gameview)
	{
		super(CreatureType.escape_exit, gameview);
	}

	@Override
	public String getAnimationName()
	{
		return "xy [10, 250]";
	}

	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isWalk())
			triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest x [-200], load scene");
	}	
}
