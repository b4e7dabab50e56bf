/*
 * Walk target that moves the hero to the front battlefield. A walk action hides the buttons, walks
 * left, loads battlefield24_front and merges the halftrack and its gun into the background at
 * fixed points. It then places the hero with the fred_front key and walks the hero in.
 * getSurfaceType always offers walk.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import game.hero.HeroMode;
import d.a.a.creature.CreatureType;

public class ShermanGotoFrontScene extends ActorScene
{
	public ShermanGotoFrontScene(GameView gameview)
	{
		super(CreatureType.sherman_goto_front, gameview);
	}

	@Override
	public HeroMode getSurfaceType()
	{
		return HeroMode.walk;
	}

	@Override
	public String getAnimationName()
	{
		return "xy [12, 294], idle";
	}

	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isWalk())
		{
			StringBuilder script = new StringBuilder();
			script.append("system show_battlefield_buttons [false], "+
					"dest [left], load battlefield ["+Battlefield.battlefield24_front.getId()+"], "
					+ "mergebackground [front_halftrack_idle]"
					+ "[1853, 245][true], "
					+ "mergebackground [front_halftrack_gun_merge][2371, 111][false], "
					+ "xy [2990 270], creature [self] key [fred_front], dest x [2600], "
					+ "idle");
			triggerEffect(CreatureType.hero, script.toString());
		}
	}
}
