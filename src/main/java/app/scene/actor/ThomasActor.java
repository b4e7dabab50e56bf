/*
 * Thomas actor whose hit reactions and placement script both depend on the current battlefield.
 * onHit picks, from the battlefield id, the selected item and progress flags, an optional Thomas
 * script triggered at once and an optional hero script triggered last; the two refer to each other
 * through proceed entries. getAnimationName covers five battlefields and throws for others.
 * Visibility, and with it isAlive, ends once isCheckpointPassed holds or while Thomas walks.
 */
package app.scene.actor;

import app.battlefield.Battlefield;
import app.game.ui.GameView;
import app.inventory.ItemType;
import app.util.ItemUtils;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import game.progress.Trigger;

public class ThomasActor extends HeroActorScene {

    /**
     * Offsets for the indicator, scaled once at construction and used only after ch2_thomas_dead.
     */
    public final int deadOffsetX;
    public final int deadOffsetY;

    public ThomasActor(GameView game) {
        super(CreatureType.thomas, game);
        deadOffsetX = (int) ItemUtils.scaleX(-270, game);
        deadOffsetY = (int) ItemUtils.scaleX(300, game);
        // Evaluated against the battlefield current at construction; isVisible repeats the check
        // on every call.
        this.visible = !isCheckpointPassed();
    }

    @Override
    public boolean isAlive() {
        // Alive exactly when visible, so walking or a passed checkpoint also makes Thomas not
        // alive.
        return isVisible();
    }

    @Override
    public void onHit() {
        // script stays null unless a branch picks a hero script; type is always hero.
        String script = null;
        CreatureType type = CreatureType.hero;
        // At most one battlefield branch runs; battlefield30_sherman has none, so hits there do
        // nothing.
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield21_medic.getId()) {
            // Medic: a use-type item gives the go-to-front dialogue once ch2_fred_in_uniform is
            // done, otherwise the get-dressed hint.
            if (game.getInventoryView().inventoryView.selectedItem.isUse())
                if (game.hasCompleted(DoneType.ch2_fred_in_uniform)) {
                    triggerEffect(creatureType, new StringBuilder("wait, dir [right], animate cool [1 2 3], unmove idle, idle, text [medic_lets_go_front_thomas_1], " +
                            "animate talk [1 2 3], move idle [thomas_talk], " +
                            "text [medic_lets_go_front_thomas_2], animate talk [3 2 1], unmove idle, idle, " +
                            "text [medic_lets_go_front_thomas_3], text [medic_lets_go_front_thomas_4], " +
                            "pause [8], " +
                            "text [medic_lets_go_front_thomas_5], proceed [hero], done [")
                            .append(DoneType.ch2_access_front).append("], done [")
                            .append(DoneType.ch2_thomas_left_medic).append("], dest [right], kill [self]")
                            .toString()
                    );
                    // The hero script holds proceed [thomas] and the Thomas script holds proceed
                    // [hero], so each side names the other.
                    script = new StringBuilder("dest x [1150], dir [left], idle, proceed [").append(creatureType).append("], wait, pause [5], dir [right], idle").toString();
                } else {
                    triggerEffect(creatureType, "wait, dir [right], move idle [thomas_cool], idle, text [medic_thomas_get_dressed_1], " +
                            "text [medic_thomas_get_dressed_2], proceed [hero], idle");
                    script = new StringBuilder("dest x [1568], dir [left], idle, proceed [").append(creatureType).append("], wait, idle").toString();
                }
            else if (game.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.shirt) {
                // Reached for non-use items; only the shirt reacts, any other item leaves script
                // null.
                triggerEffect(creatureType, "wait, dir [right], text [medic_thomas_stink_shirt_1], proceed [hero], idle");
                script = new StringBuilder("dest x [1150], dir [left], idle, proceed [").append(creatureType).append("], wait, idle").toString();
            }
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield24_front.getId()) {
            // Front: before ch2_fred_sees_sherman or after ch2_leader_has_panzerfaust, Thomas only
            // speaks and no hero script is set.
            if (game.getInventoryView().inventoryView.selectedItem.isUse())
                if (!game.hasCompleted(DoneType.ch2_fred_sees_sherman) || game.hasCompleted(DoneType.ch2_leader_has_panzerfaust))
                    triggerEffect(creatureType, "dir [hero], text [front_use_thomas_take_cover_1], idle");
                else {
                    // Otherwise the reply depends on a panzerfaust in the inventory: the hero
                    // kneels at x 2669 facing right if so, else at x 3100 facing left.
                    if (game.inventoryContains(ItemType.panzerfaust)) {
                        triggerEffect(creatureType, "wait, dir [right], text [front_use_thomas_already_have_panzerfaust_thomas_1], proceed [hero], idle");
                        script = new StringBuilder("dest x [2669], dir [right], animate kneel [3 2 1], move idle [fred_front_kneel], idle, proceed [")
                                .append(creatureType).append("], wait, text [front_use_thomas_already_have_panzerfaust_hero_2], animate kneel [1 2 3], unmove idle, idle")
                                .toString();
                    } else {
                        triggerEffect(creatureType, "wait, dir [right], text [front_use_thomas_find_panzerfaust_1], " +
                                "text [front_use_thomas_find_panzerfaust_2], " +
                                "proceed [hero]");
                        script = new StringBuilder("dest x [3100], dir [left], animate kneel [3 2 1], move idle [fred_front_kneel], proceed [").append(creatureType).append("], wait, unmove idle, idle").toString();
                    }
                }
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId()) {
            // Tankcrew: with the key hint done and ch2_closet_keys_found not done, the hero gets
            // the closet keys even if ch2_thomas_dead is set; otherwise only ch2_thomas_dead gives
            // a reply. A non-use item reacts only when it is the helmet.
            if (game.getInventoryView().inventoryView.selectedItem.isUse()) {
                if (game.hasCompleted(DoneType.ch2_commander_give_key_hint) && !game.hasCompleted(DoneType.ch2_closet_keys_found)) {
                    script = new StringBuilder("dest x [920], dir [right], animate kneel times [1][3 2 1], move idle [fred_front_kneel], " +
                            "text [tankcrew_use_thomas_find_closet_key_1a], " +
                            "animate kneel [1 4 5 5 5 5 4 4 1], " +
                            "text [tankcrew_use_thomas_find_closet_key_1b], " +
                            "item add [")
                            .append(ItemType.closet_keys).append("], done [").append(DoneType.ch2_closet_keys_found)
                            .append("], animate kneel times [1][1 2 3], unmove idle, move idle [fred_sol_down], " +
                                    "text [tankcrew_use_thomas_find_closet_key_2]")
                            .toString();
                } else if (game.hasCompleted(DoneType.ch2_thomas_dead))
                    script = "dest x [906], dir [right], animate kneel [3 2 1], move idle [fred_front_ground], idle, text [tankcrew_use_thomas_is_dead_1], idle";
            } else if (game.getInventoryView().inventoryView.selectedItem.getInventoryItemType() == ItemType.helmet)
                script = "dest x [906], dir [right], animate kneel [3 2 1], move idle [fred_front_ground], idle, text [tankcrew_use_helmet_on_thomas_1], idle";
        } else if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId()) {
            // The selected item is not checked here; every hit replays the exchange and the hero
            // script sets state thomas_ask_to_check_dead_soldier.
            triggerEffect(creatureType, "wait, dir [left], text [mp_thomas_informs_thomas_1], text [mp_thomas_informs_thomas_2], pause [11], " +
                    "text [mp_thomas_informs_thomas_3], text [mp_thomas_informs_thomas_4], proceed [hero], idle");
            script = new StringBuilder("dest x [1650], dir [right], move idle [fred_front_strafing], idle, proceed [").append(creatureType).append("], wait, state [")
                    .append(Trigger.thomas_ask_to_check_dead_soldier).append("], idle").toString();
        }

        // Null when no branch chose a hero script, for example a non-use, non-shirt item on the
        // medic battlefield.
        if (script != null)
            triggerEffect(type, script);
    }

    @Override
    public String getAnimationName() {
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield21_medic.getId())
            return "xy [923, 64], move idle [thomas_cool], dir [right]";
        // The front script sets state thomas_running_with_halftrack at its start, hands over
        // through proceed [front_leader], and clears the state with unstate before kill [self].
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield24_front.getId())
            return new StringBuilder("creature [self] key [thomas_front], state [")
                    .append(Trigger.thomas_running_with_halftrack)
                    .append("], xy [-500, 223], wait, pause [20], dest x [100], dir [right], animate kneel [3 2 1], move idle [thomas_front_kneel], " +
                            "idle, proceed [")
                    .append(CreatureType.front_leader)
                    .append("], wait, pause [2], animate kneel [1 2 3], unstate [")
                    .append(Trigger.thomas_running_with_halftrack)
                    .append("], dest [right], kill [self]")
                    .toString();
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield30_sherman.getId())
            return "creature [self] key [thomas_front], xy [4, 223], dir [right], move idle [thomas_front_kneel], idle";
        // The long script includes alive [helmet] and done [ch2_thomas_dead], the flag this test
        // reads; with that flag set, this call returns the short dead pose at (1110, 270) instead.
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield25_tankcrew.getId())
            return game.hasCompleted(DoneType.ch2_thomas_dead)
                    ? "creature [self] key [thomas_front], xy [1110, 270], dir [left], move idle [thomas_front_dead], idle"
                    : new StringBuilder("creature [self] key [thomas_front], " +
                    "xy [330, 205], move idle [thomas_front_wall], " +
                    "dir [right], " +
                    "wait, animate kneel [3 2 1], move idle [thomas_front_kneel], wait, animate kneel [1 2 3], " +
                    "unmove idle, dest xy [1144 270], " +
                    "text [tankcrew_save_tank_commander_thomas_3], " +
                    "dest x [1353], " +
                    "dir [left], " +
                    "text [tankcrew_save_tank_commander_thomas_4], " +
                    "xy [1110 270], sound [general_sniper1], animate die times [1][default], alive [")
                    .append(CreatureType.helmet)
                    .append("], move idle [thomas_front_dead], done [")
                    .append(DoneType.ch2_thomas_dead)
                    .append("], proceed [")
                    .append(CreatureType.front_leader)
                    .append("], idle")
                    .toString();
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield29_mg.getId())
            return "creature [self] key [thomas_front], xy [1749, 227], move idle [thomas_front_wall], dir [left], " +
                    "wait, text [mp_thomas_calls_1], idle";
        // Any battlefield other than the five above throws, naming the creature type.
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }

    @Override
    public boolean isVisible() {
        // All three must hold, and isCheckpointPassed is re-evaluated on each call.
        return super.isVisible() && !isCheckpointPassed() && !isWalking();
    }

    @Override
    public int getIndicatorOffsetX() {
        // Zero until ch2_thomas_dead is completed, then the scaled dead offsets.
        return game.hasCompleted(DoneType.ch2_thomas_dead) ? deadOffsetX : 0;
    }

    @Override
    public int getIndicatorOffsetY() {
        return game.hasCompleted(DoneType.ch2_thomas_dead) ? deadOffsetY : 0;
    }

    /**
     * && binds tighter than ||, so each line pairs one battlefield with one flag;
     * ch2_sherman_destroyed counts only on battlefield30_sherman, and on battlefield25_tankcrew
     * this returns false whatever the flags are.
     */
    public final boolean isCheckpointPassed() {
        return game.isBattlefieldId(Battlefield.battlefield24_front) && game.hasCompleted(DoneType.ch2_front_checkpoint_reached)
                || game.isBattlefieldId(Battlefield.battlefield30_sherman) && game.hasCompleted(DoneType.ch2_sherman_destroyed)
                || game.isBattlefieldId(Battlefield.battlefield29_mg) && game.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached)
                || game.isBattlefieldId(Battlefield.battlefield21_medic) && game.hasCompleted(DoneType.ch2_thomas_left_medic);
    }

}
