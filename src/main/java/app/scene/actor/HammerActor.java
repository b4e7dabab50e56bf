/*
 * Hammer pickup that appears in two battlefields only: the repair scene and the officers scene.
 * The constructor sets visibility once, from progress flags. onHit builds a scene-specific pickup
 * script and ends it with a shared tail that removes the actor and adds the hammer item.
 * getAnimationName places the hammer per scene and throws anywhere else.
 */
package app.scene.actor;

import app.battlefield.Battlefield;
import app.game.ui.GameView;
import app.inventory.ItemType;
import battlefield.ScriptBuilder;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

/**
 * Een hamer die de speler kan oppakken.
 */
public class HammerActor extends ActorScene {
    public HammerActor(GameView gameView) {
        super(CreatureType.hammer, gameView);
        if (gameView.getBattlefieldView().battlefieldId == Battlefield.battlefield8_repair.getId()) {
            // In the repair scene the hammer shows until it has been found once.
            visible = !gameView.hasCompleted(DoneType.ch1_hammer_found);
        } else if (gameView.getBattlefieldView().battlefieldId == Battlefield.battlefield3_officers.getId()) {
            // At the officers it shows only after the officers and repair are gone, and only while
            // neither the found flag nor the taken-at-officers flag is set.
            visible = !gameView.hasCompleted(DoneType.ch1_hammer_found)
                    && gameView.hasCompleted(DoneType.ch1_officers_and_repair_gone)
                    && !gameView.hasCompleted(DoneType.ch1_took_hammer_at_officers);
        }
    }

    @Override
    public void onHit() {
        StringBuilder builder;
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield8_repair.getId()) {
            // Both scenes require the use item; any other item returns without a script.
            if (!game.getInventoryView().itemBar.selectedItem.isUse()) {
                return;
            }
            // Pak de hamer op; de gereedschapskist wordt actief.
            builder = ScriptBuilder.start("dest foe [").append(creatureType)
                    .append("], move idle [hero_look], done [").append(DoneType.ch1_hammer_found)
                    .append("], alive [").append(CreatureType.repair_toolbox);
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield3_officers.getId()) {
            if (!game.getInventoryView().itemBar.selectedItem.isUse()) {
                return;
            }
            // Pak de hamer op bij de officieren.
            builder = ScriptBuilder.start("dest foe [").append(creatureType)
                    .append("], move idle [hero_look], done [").append(DoneType.ch1_hammer_found)
                    .append("], done [").append(DoneType.ch1_took_hammer_at_officers);
        } else {
            return;
        }
        // Each branch leaves the builder inside an open bracket, so the tail first closes it. It
        // then kills the hammer actor and adds the hammer item. In the repair scene, for example,
        // the script ends with the alive entry for the toolbox, then kill, then item add.
        String script = builder.append("], kill [").append(creatureType).append("], item add [")
                .append(ItemType.hammer.name()).append("]").toString();
        triggerEffect(CreatureType.hero, script);
    }

    @Override
    public String getAnimationName() {
        String script;
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield8_repair.getId()) {
            script = "xy [43, 238], "
                + "move idle [hammer_idle]";
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield3_officers.getId()) {
            script = "xy [2972, 31], "
                + "move idle [hammer_lying]";
        } else {
            // The hammer has no position outside these two scenes, so any other battlefield is
            // treated as an error.
            throw new IllegalStateException("Hammer kan niet de actId voorkomen: "+game.getBattlefieldView().battlefieldId);
        }
        return script;
    }
}
