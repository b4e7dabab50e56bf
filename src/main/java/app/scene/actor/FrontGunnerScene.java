/*
 * A front_gunner whose placement script, checkpoint state and interaction all depend on the
 * current battlefield. getAnimationName picks one of four scripts by battlefield id and throws for
 * any other, isSpriteVisible adds a window between two Trigger flags, and hasPendingCheckpoint
 * reports whether that battlefield's progress flag is still open. On the mg battlefield a use hit
 * starts a six-creature exchange that ends with the leader setting infantry_and_panzer_gone, which
 * hides this gunner again.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import game.progress.Trigger;

public class FrontGunnerScene extends FrontCheckpointScene {

    public FrontGunnerScene(GameView battlefield) {
        super(CreatureType.front_gunner, battlefield);
    }

    @Override
    public String getAnimationName() {
        // On the front battlefield the gunner starts hidden at -400, reappears at x 2200 after a
        // pause, moves its zindex to -200 and back to 0, and finally kills itself.
        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield24_front.getId()) {
            return ScriptBuilder.begin("xy [-400, 110], hide, creature ")
                    .append(creatureType)
                    .append(" zindex [-200], move idle [front_gunner_half], move walk [front_gunner_half], wait, xy [2200, 110], show, pause [14], dest x [1777], unmove idle, unmove walk, xy [1600, 193], animate idle [1 2 3 3 3 3 3 3 3 3 2 2 1 1], dest xy [1450 267], creature ")
                    .append(creatureType)
                    .append(" zindex [0], dest [right], kill [self]")
                    .toString();
        }

        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield30_sherman.getId()) {
            return "xy [580 226], dir [right], pause [10], animate idle [3 3 2 2 1 1], dest [right], kill [self]";
        }

        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            return "xy [700, 230], dir [right], pause [30], dest x [1700], xy [1975, 455], idle";
        }

        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId()) {
            return "xy [151, 444], dir [left], move idle [front_gunner_dead], idle";
        }

        // Reached on any battlefield none of the four checks matches, so this actor fails there
        // once its animation script is requested.
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }

    @Override
    public boolean isSpriteVisible() {
        // Example: with thomas_ask_to_check_dead_soldier set and infantry_and_panzer_gone unset
        // the parent's answer stands; once the second flag is set it is hidden.
        return super.isSpriteVisible() && battlefield.hasGameFlag(Trigger.thomas_ask_to_check_dead_soldier) && !battlefield.hasGameFlag(Trigger.infantry_and_panzer_gone);
    }

    @Override
    public boolean hasPendingCheckpoint() {
        // On battlefield24_front the checkpoint is pending until ch2_front_checkpoint_reached is
        // set, on battlefield30_sherman until ch2_crew_run_from_sherman is set, on
        // battlefield29_mg always; anywhere else false.
        return (battlefield.isBattlefieldId(Battlefield.battlefield24_front) && !battlefield.hasCompleted(DoneType.ch2_front_checkpoint_reached))
                || (battlefield.isBattlefieldId(Battlefield.battlefield30_sherman) && !battlefield.hasCompleted(DoneType.ch2_crew_run_from_sherman))
                || (battlefield.isBattlefieldId(Battlefield.battlefield29_mg));
    }

    @Override
    public void onHit() {

        // Only the mg battlefield reacts to hits, and once infantry_and_panzer_gone is set no
        // further hit starts the exchange.
        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId()) {
            if (battlefield.getInventoryView().inventory.selectedItem.isUse() && isSpriteVisible() && !battlefield.hasGameFlag(Trigger.infantry_and_panzer_gone)) {

                // fred initiates conversation
                String script = ScriptBuilder.begin("dest x [150], dir [right], animate kneel [3 2 1], move idle [fred_front_kneel], idle, proceed [")
                        .append(CreatureType.mg_panzer)
                        .append("], wait, idle")
                        .toString();
                // Every script below begins with wait except the panzer's, which first sets its
                // xy; the hero's script names mg_panzer in its proceed step.
                triggerEffect(CreatureType.hero, script);

                // thomas leaves
                script = "wait, creature [self][checkable][false], dest [right], kill [self]";
                triggerEffect(CreatureType.thomas, script);

                // trooper leaves
                script = "wait, pause [2], animate kneel [3 3 3 3 2 2 1 1], creature [self][checkable][false], dest [right], kill [self]";
                triggerEffect(CreatureType.front_trooper, script);

                // camo soldier goes back to his place
                script = "wait, pause [11], animate idle [3 3 3 2 2 1 1], dest xy [1099, 171], animate idle [1 1 2 2 3 3], idle";
                triggerEffect(CreatureType.front_camo, script);

                // leader asks panzer
                StringBuilder builder = new StringBuilder();
                builder.append("wait, animate panzer [3 3 2 2 1 1], dir [left], move idle [front_leader_panzer], system balloon_placement [right], text [mp_panzer_leader_2], text [mp_panzer_leader_3], proceed [")
                        .append(CreatureType.mg_panzer)
                        .append("], wait, animate panzer [1 1 2 2 3 3], dir [right], animate points [3 3 3 3 3 3 2 2 1 1], move idle [front_leader_points], text [mp_panzer_leader_6], system balloon_placement [normal], proceed [")
                        .append(CreatureType.thomas)
                        .append("], proceed [");
                // appendAll receives the mg_panzer and front_trooper entries with their
                // separators, leaving an open proceed bracket for front_camo.
                ScriptBuilder.appendAll(builder, CreatureType.mg_panzer, "], proceed [", CreatureType.front_trooper, "], proceed [");
                // when completed then set done and remove himself
                script = builder.append(CreatureType.front_camo)
                        .append("], state [")
                        .append(Trigger.infantry_and_panzer_gone)
                        .append("], proceed [hero], creature [self][checkable][false], pause [5], dest [right], kill [self]")
                        .toString();
                triggerEffect(CreatureType.front_leader, script);

                // panzer explains
                script = "xy [-1840, 62], wait, ambiance [start][panzer_idle][once], system shaky_cam [2], dest x [-60], system shaky_cam [0], ambiance [stop], system balloon_placement [right], text [mp_panzer_commander_1], proceed ["
                        + CreatureType.front_leader
                        + "], wait, text [mp_panzer_commander_4], text [mp_panzer_commander_5], system balloon_placement [normal], proceed ["
                        + CreatureType.front_leader
                        + "], wait, pause [22], magic [magic_execution_dust][magic_execution_dust], adjust speed value [11], ambiance [start][panzer_idle][loop], system shaky_cam [2], dest x [300], system shaky_cam [0], creature [self][checkable][false], dest [right], ambiance [stop], ambiance [purge], kill [self]";
                triggerEffect(CreatureType.mg_panzer, script);
            }
        }

    }
}
