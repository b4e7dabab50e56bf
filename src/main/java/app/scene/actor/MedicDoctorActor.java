/*
 * Drives the medic doctor through a chain of chapter-two progress flags. getAnimationName turns
 * the current flags into a placement or a scripted scene, and onHit chooses a dialogue from the
 * selected inventory item and the same flags. Most responses start two scripts: one for the doctor
 * that begins with wait, and one for the hero that proceeds to the doctor, so the two alternate.
 * isDoctorVisible combines the current animation with the paint alpha to gate the dialogue
 * branches, while the sprite and bubble are hidden once the medic door is locked.
 */
package app.scene.actor;

import app.game.ui.GameView;
import animation.AnimationState;
import app.inventory.ItemType;
import game.progress.DoneType;
import game.progress.Trigger;
import d.a.a.creature.CreatureType;
import battlefield.ScriptBuilder;

public class MedicDoctorActor extends HeroActorScene {

    public MedicDoctorActor(GameView view) {
        super(CreatureType.medic_doctor, view);
    }

    /**
     * The doctor counts as visible only when its current animation is not medic_doctor_hide and
     * its paint alpha is above zero, so a hiding or fully transparent doctor gets none of the
     * visibility-gated dialogue.
     */
    public final boolean isDoctorVisible() {
        return (
            !getCurrentAnimationName()
            .equals(AnimationState.medic_doctor_hide.name()) &&
            spritePaint.getAlpha() > 0
        );
    }

    @Override
    public boolean hasBubble() {
        // A bubble needs both the sprite check, which depends on ch2_medic_door_locked, and the
        // animation and alpha check.
        return (
            isSpriteVisible() &&
            isDoctorVisible()
        );
    }

    @Override
    public boolean isSpriteVisible() {
        // Once ch2_medic_door_locked is set the sprite stays hidden, whatever animation
        // getAnimationName returns.
        return !battlefield.hasCompleted(DoneType.ch2_medic_door_locked);
    }

    @Override
    public String getAnimationName() {
        // The flag checks return on the first match, so ch2_cabin_is_locked overrides every other
        // state; when none match, the doctor hides at 301, 20.
        if (battlefield.hasCompleted(DoneType.ch2_cabin_is_locked)) {
            return "xy [301, 20], " +
                   "hide";
        }

        if (battlefield.hasCompleted(
                DoneType.ch2_medic_door_locked)
        )
        {
            // The locked-door pose is returned here even though isSpriteVisible hides the sprite
            // in this state.
            return "xy [297, 2], " +
                   "dir [left], " +
                   "move idle [medic_doctor_locked], " +
                   "idle";
        }

        if (battlefield.hasCompleted(
                DoneType.ch2_joined_friends)
        )
        {
            // After ch2_joined_friends the doctor is placed in the hide animation, which makes
            // isDoctorVisible false and opens the rope branch in onHit.
            return "xy [297, 2], " +
                    "dir [left], " +
                    "move idle [medic_doctor_hide], " +
                    "idle";
        }

        if (battlefield.hasCompleted(
                DoneType.ch2_doc_has_bucket_with_water)
        )
        {
            return "xy [301, 20], " +
                   "hide";
        }

        // Between ch2_commander_dragged and ch2_medic_doctor_gave_tray, the doctor plays a full
        // tray scene on load. It hides the battlefield buttons and passes the
        // doctor_standing_next_to_commander trigger to a state step, the same trigger onHit tests
        // with hasGameFlag. It ends by adding the tray_pills and glass items, setting the done
        // flag so this branch stops matching, and restoring the buttons.
        if (battlefield.hasCompleted(
                DoneType.ch2_commander_dragged) &&
           !battlefield.hasCompleted(
                DoneType.ch2_medic_doctor_gave_tray))
        {
            return ScriptBuilder.start("system show_battlefield_buttons [false], xy [750, 120], dir [right], state [")
                    .append(Trigger.doctor_standing_next_to_commander)
                    .append("], move idle [medic_doctor_pills], wait, " +
                            "text [medic_doctor_gave_tray_doctor_1], " +
                            "text [medic_doctor_gave_tray_doctor_2a], " +
                            "text [medic_doctor_gave_tray_doctor_2b], " +
                            "text [medic_doctor_gave_tray_doctor_3], " +
                            "proceed [hero], wait, " +
                            "text [medic_doctor_gave_tray_doctor_5], " +
                            "proceed [hero], wait, " +
                            "text [medic_doctor_gave_tray_doctor_7], " +
                            "text [medic_doctor_gave_tray_doctor_8], " +
                            "item add [")
                    .append(ItemType.tray_pills)
                    .append("], item add [")
                    .append(ItemType.glass)
                    .append("], done [")
                    .append(DoneType.ch2_medic_doctor_gave_tray)
                    .append("], unmove idle, proceed [hero], system show_battlefield_buttons [true], idle")
                    .toString();
        }

        // Both bucket placements need ch2_medic_exists_with_bucket. After the bucket is handed
        // over, the doctor stands at 391, 106 without the bucket idle used in the next case.
        if (battlefield.hasCompleted(
                DoneType.ch2_doctor_gave_empty_bucket) &&
            battlefield.hasCompleted(
                DoneType.ch2_medic_exists_with_bucket))
        {
            return "xy [391, 106], " +
                   "dir [right], " +
                   "idle";
        }
        if (battlefield.hasCompleted(
                DoneType.ch2_doctor_has_empty_bucket) &&
            battlefield.hasCompleted(
                    DoneType.ch2_medic_exists_with_bucket))
        {
            return "xy [391, 106], " +
                   "move idle [medic_doctor_bucket], " +
                   "dir [right], " +
                   "idle";
        }
        return "xy [301, 20], " +
               "hide";
    }

    @Override
    public void onHit() {
        CreatureType selected;
        String script;

        // The use action takes the first branch that matches: water received but friends not yet
        // joined, empty bucket not yet handed over, bucket handed over but no water yet, the
        // chitchat trigger, and otherwise a door refusal.
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {

            if (battlefield.hasCompleted(DoneType.ch2_doc_has_bucket_with_water) &&
               !battlefield.hasCompleted(DoneType.ch2_joined_friends) &&
                isDoctorVisible())
            {
                triggerEffect(creatureType, "wait, " +
                        "dir [right], " +
                        "text [medic_doctor_has_bucket_water_doctor_1], " +
                        "proceed [hero], " +
                        "idle");
                selected = CreatureType.hero;
                // finish closes the proceed step with the doctor's creature name, giving the hero
                // an approach to x 591, a turn left, a hand-over, then wait and idle.
                script = ScriptBuilder.finish(
                        ScriptBuilder.start("dest x [591], dir [left], proceed ["),
                        creatureType,
                        "], wait, idle");
            }
            else
            if (battlefield.hasCompleted(
                    DoneType.ch2_doctor_has_empty_bucket)
                &&!battlefield.hasCompleted(
                    DoneType.ch2_doctor_gave_empty_bucket)
                && isDoctorVisible())
            {
                // The doctor script sets ch2_doctor_gave_empty_bucket itself, so this branch runs
                // once and the next use reaches the waiting line; the hero script adds the bucket
                // item only after its wait.
                triggerEffect(creatureType, "wait, " +
                        "dir [right], " +
                        "text [medic_doctor_has_bucket_doctor_1], " +
                        "text [medic_doctor_has_bucket_doctor_2], " +
                        "text [medic_doctor_has_bucket_doctor_3], " +
                        "move idle [medic_doctor_smile], " +
                        "text [medic_doctor_has_bucket_doctor_4], " +
                        "pause [10], " +
                        "move idle [medic_doctor_bucket], " +
                        "text [medic_doctor_has_bucket_doctor_5], " +
                        "done [" + DoneType.ch2_doctor_gave_empty_bucket + "], " +
                        "proceed [hero], " +
                        "unmove idle, " +
                        "idle");
                selected = CreatureType.hero;
                script = ScriptBuilder.start("dest x [591], dir [left], proceed [")
                        .append(creatureType)
                        .append("], wait, animate take [1 2 2 2 2 2 1], item add [")
                        .append(ItemType.bucket)
                        .append("], idle")
                        .toString();
            }
            else
            if (battlefield.hasCompleted(DoneType.ch2_doctor_has_empty_bucket) &&
                battlefield.hasCompleted(DoneType.ch2_doctor_gave_empty_bucket) &&
               !battlefield.hasCompleted(DoneType.ch2_doc_has_bucket_with_water) &&
                isDoctorVisible())
            {
                triggerEffect(creatureType, "wait, " +
                        "dir [right], " +
                        "text [medic_doctor_waiting_for_bucket_doctor_1], " +
                        "idle");
                selected = CreatureType.hero;
                script = ScriptBuilder.start("dest x [591], dir [left], proceed [")
                        .append(creatureType)
                        .append("], idle")
                        .toString();
            }
            else
            if (battlefield.hasGameFlag(Trigger.doctor_standing_next_to_commander) &&
                isDoctorVisible())
            {
                // Chitchat needs the trigger set during the tray scene. The hero's line _hero_4
                // sits between the doctor's _3 and _5 through the proceed and wait steps.
                triggerEffect(creatureType, "wait, " +
                        "dir [right], " +
                        "text [medic_use_doctor_chitchat_doctor_1], " +
                        "move idle [medic_doctor_joke], " +
                        "text [medic_use_doctor_chitchat_doctor_2], " +
                        "pause [10], " +
                        "unmove idle, " +
                        "text [medic_use_doctor_chitchat_doctor_3], " +
                        "proceed [hero], " +
                        "wait, " +
                        "text [medic_use_doctor_chitchat_doctor_5], " +
                        "idle");
                selected = CreatureType.hero;
                script = ScriptBuilder.start("dest x [994], dir [left], proceed [")
                        .append(creatureType)
                        .append("], wait, text [medic_use_doctor_chitchat_hero_4], proceed [")
                        .append(creatureType)
                        .append("], idle")
                        .toString();
            }
            else {
                selected = CreatureType.hero;
                // In the fallback the hero turns to the doctor and says the door refusal; this
                // also covers a hidden or faded doctor.
                script   = ScriptBuilder.start("dir [")
                        .append(creatureType)
                        .append("], text [medic_use_doctor_door_no_1]")
                        .toString();
            }
        }
        else
        if (battlefield
            .getInventoryView()
            .inventory
            .selectedItem
            .getInventoryItemType() == ItemType.bucket)
        {
            // Handing over the bucket counts only when it already holds water and the doctor has
            // not yet got it. The doctor script then removes the bucket and sets the water,
            // ch2_access_front and ch2_access_tankcrew flags.
            if (  battlefield
                  .hasCompleted(DoneType.ch2_bucket_has_water)
                &&!battlefield
                   .hasCompleted(DoneType.ch2_doc_has_bucket_with_water))
            {
                triggerEffect(creatureType, "wait, " +
                        "dir [right], " +
                        "item remove [" + ItemType.bucket + "], " +
                        "text [medic_doctor_receives_bucket_water_doctor_1], " +
                        "done [" + DoneType.ch2_doc_has_bucket_with_water + "], " +
                        "done [" + DoneType.ch2_access_front + "], " +
                        "done [" + DoneType.ch2_access_tankcrew + "], " +
                        "proceed [hero], " +
                        "idle");
            }
            else {
                triggerEffect(creatureType, "wait, " +
                        "dir [right], " +
                        "text [medic_doctor_ask_bucket_water_1], " +
                        "proceed [hero], " +
                        "idle");
            }
            // The same hero approach script pairs with either doctor reply above.
            selected = CreatureType.hero;
            script = ScriptBuilder.finish(
                    ScriptBuilder.start("dest x [591], dir [left], proceed ["),
                    creatureType,
                    "], wait, idle");
        }
        else
        if (battlefield
            .getInventoryView()
            .inventory
            .selectedItem
            .getInventoryItemType() == ItemType.shovel) {

            // With the shovel, the doctor switches to the locked pose. The hero script removes the
            // shovel and sets ch2_medic_door_locked, which hides the sprite and bubble and makes
            // getAnimationName return the locked pose unless ch2_cabin_is_locked is set.
            triggerEffect(creatureType, "wait, " +
                    "dir [left], " +
                    "move idle [medic_doctor_locked], " +
                    "proceed [hero], " +
                    "wait, " +
                    "sound [door_banging], " +
                    "text [medic_use_shovel_on_cabin_lock_doctor_2], " +
                    "proceed [hero], " +
                    "idle");

            selected = CreatureType.hero;
            // Here finish takes a plain StringBuilder rather than one from start, appending the
            // doctor's name and the closing fragment.
            script = ScriptBuilder.finish(new StringBuilder()
                    .append("dest x [315], dir [right], text [medic_use_shovel_on_cabin_lock_hero_1], item remove [")
                    .append(ItemType.shovel)
                    .append("], proceed [")
                    .append(creatureType)
                    .append("], wait, pause [11], dest x backwards [100], done [")
                    .append(DoneType.ch2_medic_door_locked)
                    .append("], proceed ["),
                    creatureType,
                    "], wait, text [medic_use_shovel_on_cabin_lock_hero_3], sound [door_banging], idle");
        }
        else
        if (battlefield
            .getInventoryView()
            .inventory
            .selectedItem
            .getInventoryItemType() == ItemType.rope &&
            battlefield.hasCompleted(DoneType.ch2_joined_friends) &&
           !battlefield.hasCompleted(DoneType.ch2_medic_door_locked) &&
            !isDoctorVisible()) {
            // The rope only prompts a line when the friends have joined, the door is not yet
            // locked and the doctor is hidden. That is the reverse of the visibility test used by
            // the use branches.
            selected = CreatureType.hero;
            script   = "dest x [189], " +
                       "dir [right], " +
                       "text [medic_use_rope_on_door_1], " +
                       "idle";
        }
        else {
            // Other items, including a rope outside that state, do nothing.
            return;
        }

        triggerEffect(selected, script);
    }
}
