/*
 * Medic cabin that reacts to the use action and to the closet keys with scripts chosen from
 * chapter 2 flags; its position and pose change once it is locked. Most branches set one creature
 * and script for the single trigger at the end or return early, while the doctor warning path
 * queues its own two scripts and returns.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class MedicCabin extends ActorScene {

    /**
     * Flips on every doctor warning so repeated uses alternate text variants; it is per instance
     * and starts at the a variant.
     */
    public boolean useAltDialogue = false;

    public MedicCabin(GameView battlefield) {
        super(CreatureType.medic_cabin, battlefield);
    }

    @Override
    public String getAnimationName() {
        // Locked state places the closed-cabin pose at a different position.
        if (battlefield.hasCompleted(DoneType.ch2_cabin_is_locked)) {
            return "xy [144, 45], move idle [medic_cabin_closed], idle";
        } else {
            return "xy [109, 191]";
        }
    }

    @Override
    public int getIndicatorOffsetY() {
        // Lifts the interaction indicator by the spacing20 screen spacing.
        return battlefield.getScreenPositions().spacing20;
    }

    @Override
    public void onHit() {
        CreatureType type;
        String script;
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // Checks run in priority order: locked first, then joined friends, otherwise a plain
            // refusal.
            if (battlefield.hasCompleted(DoneType.ch2_cabin_is_locked)) {
                type = CreatureType.hero;
                script = "dir [left], text [medic_use_cabin_or_closet_locked_1]";
            } else if (battlefield.hasCompleted(DoneType.ch2_joined_friends)) {

                if (!battlefield.hasCompleted(DoneType.ch2_medic_door_locked)) {
                    // alternate between the "a" and "b" dialogue variants on each use
                    String s = useAltDialogue ? "b" : "a";
                    useAltDialogue = !useAltDialogue;
                    CreatureType doctor = CreatureType.medic_doctor;
                    triggerEffect(doctor,
                            "wait, sound [door_open1], dir [left], animate door times [1][1 2 3], move idle [medic_doctor_door], text [medic_use_cabin_warns_doctor_2"
                            + s
                            + "], proceed [hero], sound [door_close1], animate door times [1][3 2 1 1], move idle [medic_doctor_hide], idle");
                    // The hero speaks and proceeds the doctor, whose script starts with wait; the
                    // hero then waits for the doctor's proceed back before its second line, and
                    // both use the same variant s.
                    triggerEffect(CreatureType.hero,
                            "dest x [99], dir [left], text [medic_use_cabin_warns_hero_1], proceed [" + doctor
                            + "], wait, pause [11], text [medic_use_cabin_warns_hero_3" + s
                            + "], dest x backwards [300], idle");
                    // Both scripts are already triggered, and this path sets no type or script for
                    // the shared trigger below.
                    return;
                } else {
                    // First aid is handed out once; the script's done step turns later uses into
                    // the no-medicine line.
                    if (!battlefield.hasCompleted(DoneType.ch2_fred_has_firstaid)) {
                        type = CreatureType.hero;
                        script = "dest x [99], dir [left], animate take times [1][1 2 3 3 3 2 1 1], text [medic_use_cabin_get_medicine_yes_1], done ["
                                + DoneType.ch2_fred_has_firstaid + "], item add [" + ItemType.firstaid.name()
                                + "], dest x backwards [140], idle";
                    } else {
                        type = CreatureType.hero;
                        script = "dir [left], text [medic_use_cabin_get_medicine_no_1]";
                    }
                }
            } else {
                type = CreatureType.hero;
                script = "dir [left], text [medic_use_cabin_no_1]";
            }
        } else if (battlefield.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.closet_keys) {
            if (battlefield.hasCompleted(DoneType.ch2_cabin_is_locked)) {
                type = CreatureType.hero;
                script = "dest x [150], dir [left], animate kneel [3 2 1 4 5 5 5 5 5 5 5 5 5 5 5 5 5 5 5 4 1 2 3], text [medic_use_keys_on_cabin_1], idle";
            } else {
                return;
            }
        } else {
            return;
        }
        triggerEffect(type, script);
    }

}
