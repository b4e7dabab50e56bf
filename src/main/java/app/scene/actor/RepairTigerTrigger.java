/*
 * Reacts when the player uses an item on the repair tiger by running one of several scripted hero
 * sequences, chosen from the selected inventory item and the chapter-one progress flags.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class RepairTigerTrigger extends ActorScene {

    public RepairTigerTrigger(GameView game) {
        super(CreatureType.repair_tiger, game);
    }
    
    @Override public String getAnimationName() {
        return "xy [1117, 209]";
    }

    @Override public void onHit() {
        // A selected item whose isUse() is true takes this branch before the camera check, so such
        // an item never reaches the camera branch.
        if (this.game.getInventoryView().inventoryView.selectedItem.isUse()) {
            // Either tiger flag, mission completed or mission given, leads to the thinking line;
            // with neither set the hero reacts surprised.
            if (this.game.hasCompleted(DoneType.ch1_mission_completed_tiger)
            ||  this.game.hasCompleted(DoneType.ch1_pieter_has_mission_tiger)) {
                this.triggerEffect(CreatureType.hero,
                    "dir [" + this.creatureType + "], move idle [hero_think], idle, text [repair_tiger_use_1], unmove idle"
                );
            }
            else {
                this.triggerEffect(CreatureType.hero,
                    "dir [" + this.creatureType + "], move idle [hero_focus], idle, text [repair_tiger_use_suprised_by_tiger_1], unmove idle"
                );
            }
            
        }
        else if (this.game.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.camera) {
            // The first camera use runs the script below, whose done step sets
            // ch1_mission_completed_tiger, so a second camera use shows only the already-done
            // text.
            if (this.game.hasCompleted(DoneType.ch1_mission_completed_tiger)) {
                this.triggerEffect(CreatureType.hero,
                    "text [repair_tiger_use_camera_already_done_1]"
                );
            }
            else {
                this.triggerEffect(CreatureType.hero,
                    "" +
                    "dest foe [" + this.creatureType + "], dir [left], " +
                    "animate camera times [20][2], sound [foe_camera1], " +
                    "move idle [hero_camera], idle, text [repair_tiger_use_camera_completes_mission_1], done [" + DoneType.ch1_mission_completed_tiger + "], animate camera times [5][2], unmove idle" +
                    ""
                );
            }
        }
    }
}
