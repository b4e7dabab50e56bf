/*
 * Glue pot in the officers scene that lets the hero load the brush with glue. A plain use only
 * shows a text line. The brush plays a kneel sequence that records ch1_brush_has_glue, or, once
 * that is recorded, a reminder line. Other items return before triggerEffect, so the empty initial
 * script is never sent.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class OfficersGlueScene extends ActorScene {

	public OfficersGlueScene(GameView game) {
		super(CreatureType.officers_glue, game);
	}

	@Override
	public void onHit() {
		String hitScript = "";
		CreatureType player = CreatureType.hero;
		if (this.game.getInventoryView().inventory.selectedItem.isUse()) {
    		hitScript = "text [officers_use_glue_1]";
    	} else {
    		ItemType inventoryItemType = this.game.getInventoryView().inventory.selectedItem.getInventoryItemType();
    		if (inventoryItemType == ItemType.brush) {
    			// The flag check lets the kneel sequence run only while the brush has no glue;
    			// later brush hits get the already-done text instead.
    			if (!this.game.hasCompleted(DoneType.ch1_brush_has_glue)) {
    				hitScript = "dest x [400]"
		    				+ ", dir [left]"
		    				+ ", animate kneel times [1][5 4]"
		    				+ ", move idle [hero_kneel], idle"
		    				+ ", text [officers_use_brush_glue_1]" 
		    				+ ", done [" + DoneType.ch1_brush_has_glue + "]"
		    				+ ", animate kneel times [1][4 5], unmove idle"
		    				;
				} else {
					hitScript = "text [officers_use_brush_glue_already_done_1]";
				}
    		} else {
    			//ignore item
    			return;
    		}
    	}
    	
    	triggerEffect(player, hitScript);
	}

	@Override
	public String getAnimationName() {
		return "xy [323, 287]";
	}
}
