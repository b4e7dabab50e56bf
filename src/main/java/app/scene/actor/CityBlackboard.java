/*
 * A blackboard whose idle look and response to the selected item both depend on
 * ch1_blackboard_fixed. onHit builds one command string for the hero. A plain use gives a line of
 * text. Chalk either says it is not needed or, the first time, walks the hero through kneeling and
 * drawing and marks the board fixed. Any other item returns without queuing anything.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class CityBlackboard extends ActorScene {

    public CityBlackboard(GameView g) {
        super(CreatureType.city_blackboard, g);
        size.setMovingObjectHeight(-999, g);
    }

    @Override
    public String getAnimationName() {
        return game.hasCompleted(DoneType.ch1_blackboard_fixed) ?
                "xy [565, 320], move idle [city_blackboard_fixed]" :
                "xy [565, 320], move idle [city_blackboard_idle]";
    }

    @Override
    public void onHit() {
        CreatureType player = CreatureType.hero;
        String commands;

        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            commands = "text [city_blackboard_use_1], idle";
        }
        else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == ItemType.chalk) {
            if (game.hasCompleted(DoneType.ch1_blackboard_fixed)) {
                commands = "text [city_blackboard_use_chalk_no_need_1], idle";
            }
            else {
                // The hero's Y is read before the sequence so "dest xy backwards" can return him
                // to the same height he started at.
                int heroVirtualY = game.getHeroVirtualY();

                // The board's script begins with wait. The hero's commands name the board in
                // proceed after the drawing animation, so the board switches to its fixed look
                // partway through. The done flag at the end makes getAnimationName pick the fixed
                // look from then on.
                triggerEffect(creatureType, "wait, move idle [city_blackboard_fixed]");

                commands = "dest xy [400, 169], dir [right], animate kneel times [1][5 4], animate draw times [10][default], proceed [" + creatureType + "], animate kneel times [1][4 5], dest xy backwards [320, " + heroVirtualY + "], xy [320 217], text [city_blackboard_use_chalk_write_1], done [" + DoneType.ch1_blackboard_fixed + "]";
            }
        }
        else {
            return;
        }

        triggerEffect(player, commands);
    }
}
