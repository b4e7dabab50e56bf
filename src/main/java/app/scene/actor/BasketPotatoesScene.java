/*
 * Potato basket actor that is visible only between the two basket progress states, and that turns
 * the selected inventory item into a script run by the hero. A plain use gets a refusal line.
 * Using the gun plays a kneel sequence that records ch1_basket_has_gun, kills this creature,
 * removes the gun and brings basket_gun alive. That recorded flag also makes this basket invisible
 * whenever it is next constructed.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class BasketPotatoesScene extends ActorScene {

	public BasketPotatoesScene(GameView game) {
		super(CreatureType.basket_potatoes, game);
		
		// visible while the basket holds potatoes but no gun
		visible = game.hasCompleted(DoneType.ch1_basket_has_potatoes)
				&& !game.hasCompleted(DoneType.ch1_basket_has_gun);
	}

	@Override
	public String getAnimationName() {
		return "xy [1800, 415]";
	}

	@Override
	public void onHit() {
		// Both finals are assigned on every path that reaches triggerEffect; any item other than a
		// plain use or the gun returns early and nothing happens.
		final CreatureType triggerCreatureType;
		final String script;
		
		if (game.getInventoryView().inventory.selectedItem.isUse()) {
			triggerCreatureType = CreatureType.hero;
			script = "text [hero_use_basket_potatoes_wont_carry_now_1], idle";
		} else {
			ItemType inventoryItemType = game.getInventoryView().inventory.selectedItem.getInventoryItemType();
			if (inventoryItemType == ItemType.gun) {
				triggerCreatureType = CreatureType.hero;
				script = "dest x [1650]"
						+ ", dir [right]"
	    				+ ", animate kneel times [1][5 4]"
	    				+ ", animate basket times [3][default]"
	    				+ ", move idle [hero_kneel], idle"
	    				+ ", text [farm_basket_potatoes_use_gun_1]"
	    				+ ", done [" + DoneType.ch1_basket_has_gun 
	    				+ "], kill ["  + creatureType.name()
						+ "], item remove [" + ItemType.gun.name()
		    			+ "], alive [" + CreatureType.basket_gun + "]"
		    			;
			} else {
				return;
			}
		}
		
		triggerEffect(triggerCreatureType, script);
	}
}
