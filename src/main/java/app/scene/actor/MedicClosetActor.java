/*
 * Models the medic closet, whose look and response follow three progress states, broken, locked
 * and open, tested in that order. On hit, the use action walks a ladder of flags to decide whether
 * the hero gets chocolate, a locked or refusal line, or a joint scene in which the closet opens
 * for the hero. Once the closet is locked, the closet keys start a three-creature scene that
 * breaks it and moves the tankcrew commander to the door.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;
import battlefield.ScriptBuilder;

public class MedicClosetActor extends ActorScene {

    public MedicClosetActor(GameView view) {
        super(CreatureType.medic_closet, view);
    }

    @Override
    public String getAnimationName() {
        // Broken is tested first, so it wins when several closet flags are set; it also merges the
        // broken cabin doors into the background at 572, 580.
        if (battlefield.hasCompleted(DoneType.ch2_closet_is_broken)) {
            return "xy [667, 78], " +
                   "move idle [medic_closet_broken], " +
                   "mergebackground [medic_cabin_doors_broken][572, 580][false], " +
                   "idle";
        }
        if (battlefield.hasCompleted(DoneType.ch2_closet_is_locked)) {
            return "xy [667, 78], " +
                   "move idle [medic_closet_locked], " +
                   "idle";
        }
        if (battlefield.hasCompleted(DoneType.ch2_closet_is_open)) {
            return "xy [667, 78], " +
                   "move idle [medic_closet_open], " +
                   "idle";
        }
        // With no closet flag set, the closet only gets its position and default look.
        return "xy [667, 78]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            CreatureType selected = CreatureType.hero;
            String script;

            // On a broken closet, chocolate can be taken a second time only once, marked by
            // ch2_choco_found_2nd_time.
            if (battlefield.hasCompleted(DoneType.ch2_closet_is_broken)) {
                if (battlefield.hasCompleted(DoneType.ch2_choco_found_2nd_time)) {
                    triggerEffect(selected, "text [medic_get_cholocate_no_1");
                    return;
                } else {
                    script = new StringBuilder()
                            .append("dest x [706], dir [left], animate take [1 2 3 4 3 2 1], item add [")
                            .append(ItemType.chocolate)
                            .append("], done [")
                            .append(DoneType.ch2_choco_found_2nd_time)
                            .append("], idle")
                            .toString();
                }
            }
            else if (battlefield.hasCompleted(DoneType.ch2_closet_is_locked)) {
                // On a locked closet, the hero turns toward this creature and says the locked
                // line; start and finish wrap the creature name in "dir [" and "]".
                script = ScriptBuilder.finish(
                        ScriptBuilder.start("dir ["),
                        creatureType,
                        "], text [medic_use_cabin_or_closet_locked_1]");
            }
            else if (!battlefield.hasCompleted(DoneType.ch2_commander_wants_choco)) {
                // Before ch2_commander_wants_choco is set, the closet refuses whatever the
                // chocolate flags say.
                script = "text [medic_use_closet_no_1], " +
                         "idle";
            }
            else if (battlefield.hasCompleted(DoneType.ch2_choco_found_1st_time)) {
                triggerEffect(selected, "text [medic_get_cholocate_no_1");
                return;
            }
            else {
                // For the first chocolate, the closet script begins with wait, opens, and hands
                // back with proceed [hero]. The hero script below proceeds to the closet and then
                // waits, so the take animation and the door closing alternate between the two
                // creatures.
                triggerEffect(creatureType, "wait, " +
                        "sound [closet_door_open], " +
                        "move idle [medic_closet_open], " +
                        "pause [20], " +
                        "proceed [hero], " +
                        "sound [closet_door_close], " +
                        "unmove idle, " +
                        "idle");
                // The hero script sets ch2_choco_found_1st_time, which the branch above checks to
                // block a repeat.
                script = ScriptBuilder.start("dest x [716], dir [left], animate take [1 1 2 3 4], move idle [fred_sol_taking], proceed [")
                                .append(creatureType)
                                .append("], wait, animate take [4 3 2 1 1], unmove idle, item add [")
                                .append(ItemType.chocolate)
                                .append("], done [")
                                .append(DoneType.ch2_choco_found_1st_time)
                                .append("], idle")
                                .toString();
            }

            triggerEffect(selected, script);
        }
        else if (battlefield
                .getInventoryView()
                .inventory
                .selectedItem
                .getInventoryItemType() == ItemType.closet_keys
            && battlefield.hasCompleted(DoneType.ch2_closet_is_locked))
        {
            CreatureType selected;

            selected = creatureType;
            triggerEffect(selected, "wait, " +
                    "move idle [medic_closet_broken], " +
                    "mergebackground [medic_cabin_doors_broken][572, 580][false], " +
                    "idle");
            // selected is reused for the commander, so the hero script below proceeds to it after
            // the break.
            selected = CreatureType.tankcrew_commander;
            triggerEffect(selected, "wait, " +
                    "xy [2660, 85], " +
                    "dir [left], " +
                    "creature [self][checkable][false], " +
                    "move idle [tankcrew_commander_door], " +
                    "idle");

            // The hero script marks the closet broken, removes the keys and sets
            // ch2_commander_at_door. These steps sit between proceed steps that hand over first to
            // the closet and then to the commander.
            triggerEffect(CreatureType.hero, ScriptBuilder.start("dest x [417], dest x [517], dir [right], xy [506, 70], " +
                    "animate take [1 1 2 2 2 2 2 2 2 2 2 2 2 2 1 1], " +
                    "text [medic_use_keys_on_closet_1], text [medic_use_keys_on_closet_2], " +
                    "xy [532, 70], animate break [1 1 1 1 1 1 1], proceed [")
                    .append(creatureType)
                    .append("], done [")
                    .append(DoneType.ch2_closet_is_broken)
                    .append("], item remove [")
                    .append(ItemType.closet_keys)
                    .append("], done [")
                    .append(DoneType.ch2_commander_at_door)
                    .append("], proceed [")
                    .append(selected)
                    .append("], sound [medic_closet], animate break [default], move idle [fred_sol_broken], " +
                            "text [medic_use_keys_on_closet_3], animate kneel [1 2 3], unmove idle")
                    .toString());
        }
    }
}
