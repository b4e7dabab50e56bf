/*
 * The mother character, whose talk and flowers interactions each queue one script for her and one
 * for the hero. Hers starts with wait and names the hero in proceed; the hero's walks to x 1950,
 * looks left and names her in proceed. The first talk sets three ch1 access flags, later talks
 * replay a shorter exchange, and giving flowers removes that item.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class MotherScene extends HeroActorScene {

    public MotherScene(GameView battlefield) {
        super(CreatureType.mother, battlefield);
    }

    @Override
    public boolean canMove() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1817, 169], movement idle [mother_idle]";
    }

    @Override
    public void onHit() {
        // Stays null when an item other than flowers is selected, and then nothing is triggered.
        String script = null;

        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // The first talk sets ch1_access_city, ch1_access_store and ch1_access_basement; since
            // city is then done, every later talk takes the else branch.
            if (!battlefield.hasCompleted(DoneType.ch1_access_city)) {
                script = "wait, move idle [mother_cry], idle, text [home_mother_use_talk_mother_1], done ["
                        + DoneType.ch1_access_city
                        + "], done ["
                        + DoneType.ch1_access_store
                        + "], done ["
                        + DoneType.ch1_access_basement
                        + "], proceed [hero], unmove idle";
                triggerEffect(creatureType, script);

                script = ScriptBuilder.begin("dest x [1950], dir [left], move idle [hero_look], proceed [")
                        .append(creatureType).append("], wait, idle, text [home_mother_use_talk_hero_2], text [home_mother_use_talk_hero_3]")
                        .toString();
            } else {
                script = "wait, text [home_mother_use_talk_again_mother_1], proceed [hero]";
                triggerEffect(creatureType, script);

                script = ScriptBuilder.begin("dest x [1950], dir [left], move idle [hero_look], proceed [")
                        .append(creatureType).append("], wait, idle, text [home_mother_use_talk_again_hero_2]")
                        .toString();
            }
            // Shared by both talk branches, so the hero script is always triggered after the
            // mother's.
            triggerEffect(CreatureType.hero, script);

        } else {
            ItemType type = battlefield.getInventoryView().inventory.selectedItem.getInventoryItemType();
            if (type == ItemType.flowers) {
                script = "wait, text [home_mother_use_flowers_mother_2], text [home_mother_use_flowers_mother_3], proceed [hero]";
                triggerEffect(creatureType, script);

                // The flowers item is removed after the proceed step naming the mother.
                script = ScriptBuilder.begin("dest x [1950], dir [left], move idle [hero_look], text [home_mother_use_flowers_hero_1], proceed [")
                        .append(creatureType)
                        .append("], item remove [")
                        .append(ItemType.flowers)
                        .append("], wait, idle")
                        .toString();
                triggerEffect(CreatureType.hero, script);
            }

        }

    }
}
