/*
 * Makes the betty actor answer the use action with one of three dialogue scripts, chosen by
 * progress flags. The constructor hides the actor once ch1_soldier3_left_with_karel is done. onHit
 * tests ch1_betty_talked first and ch1_willem_at_bushes second, so the first talk always comes
 * before the other branches, and the last exchange needs both flags. Each branch starts paired
 * scripts on this actor and on the hero, which take turns through wait and proceed steps.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class BettyScene extends HeroActorScene
{
	public BettyScene(GameView gameview)
	{
		super(CreatureType.betty, gameview);
		visible = !gameview.hasCompleted(DoneType.ch1_soldier3_left_with_karel);
	}

	@Override
	public String getAnimationName()
	{
		return "xy [1777, 31]";
	}

	@Override
	public void onHit()
	{
		if (battlefield.getInventoryView().inventoryView.selectedItem.isUse())
		{
			if (!battlefield.hasCompleted(DoneType.ch1_betty_talked))
			{
				triggerEffect(creatureType, "wait, text [city_betty_talks_about_karel_betty_2], proceed [hero]");
				triggerEffect(CreatureType.hero, "dest x [1783], dest xy [1783, 139], dir [right], idle, " + 
						"text [city_betty_talks_about_karel_hero_1], done ["+DoneType.ch1_betty_talked+"], "+
						"proceed ["+creatureType+"], wait, dest xy [1700 217], move idle [hero_focus], idle"
						);
			}
			else if (!battlefield.hasCompleted(DoneType.ch1_willem_at_bushes))
			{
				triggerEffect(creatureType,"text [city_betty_use_1]");
			}
			else
			{
				triggerEffect(creatureType, "wait, text [city_betty_where_is_willem_betty_2], proceed [hero], wait, "
						+ "text [city_betty_where_is_willem_betty_4]");
				triggerEffect(CreatureType.hero, "dest x [1772], dir [right], move idle [hero_look], idle, "
						+ "text [city_betty_where_is_willem_hero_1]," +
								" proceed ["+creatureType+"], wait, " +
								"text [city_betty_where_is_willem_hero_3]," +
								" proceed ["+creatureType+"], idle");
			}
		}
	}
}
