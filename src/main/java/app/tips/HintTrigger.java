/*
 * Enumerates every hint, each tied to a battlefield, a numeric id and two DoneType markers, the
 * first of which is null for some entries. HintButton uses the id, together with the current
 * chapter, to build the question and answer string keys. isMission and isTip single out three
 * constants by identity, and isClickable is true exactly for the others.
 */
package app.tips;

import app.battlefield.Battlefield;
import game.progress.DoneType;

public enum HintTrigger {
    /**
     * The only constant isTip reports; its id 1000 lies outside the per-battlefield id ranges
     * below.
     */
    ch0_show_tips( Battlefield.battlefield5_home, 1000, null, DoneType.ch1_end_of_game),

    /**
     * Both show_missions entries use id 0; they are told apart by isMission, and their string keys
     * differ by the chapter number the key includes.
     */
    ch1_show_missions( Battlefield.battlefield5_home, 0, null, DoneType.ch1_end_of_game),
    /**
     * Ids below follow the battlefield number: battlefield1_city uses 10 to 13,
     * battlefield3_officers 30 to 32, and battlefield11_suitcase 110.
     */
    ch1_leave_home( Battlefield.battlefield5_home, 50, null, DoneType.ch1_exit_home),
    ch1_get_rope( Battlefield.battlefield5_home, 51, DoneType.ch1_fred_ask_for_jumprow, DoneType.ch1_jumprow_found),
    ch1_goto_dirk( Battlefield.battlefield1_city, 10, null, DoneType.ch1_dirk_find_pieter),
    ch1_pass_fritz( Battlefield.battlefield1_city, 11, DoneType.ch1_gun_found, DoneType.ch1_fred_has_gun),
    ch1_wheres_willem( Battlefield.battlefield1_city, 12, DoneType.ch1_willem_at_bushes, DoneType.ch1_willem_talked_about_camera),
    ch1_todo_camera( Battlefield.battlefield1_city, 13, DoneType.ch1_camera_found, DoneType.ch1_pieter_has_mission_geo),
    ch1_talk_dirk( Battlefield.battlefield2_store, 20, null, DoneType.ch1_dirk_find_pieter),
    ch1_pass_guard( Battlefield.battlefield3_officers, 30, null, DoneType.ch1_officers_guard_lets_pass),
    ch1_use_glue( Battlefield.battlefield3_officers, 31, null, DoneType.ch1_brush_has_glue),
    ch1_mission_geo( Battlefield.battlefield3_officers, 32, DoneType.ch1_pieter_has_mission_geo, DoneType.ch1_mission_completed_geo),
    ch1_get_basket( Battlefield.battlefield4_platoon, 40, null, DoneType.ch1_basket_found),
    ch1_pass_soldier7( Battlefield.battlefield4_platoon, 41, null, DoneType.ch1_poster_was_brushed),
    /**
     * The three farm hints 60 to 62 carry identical marker pairs and differ only in id.
     */
    ch1_find_pieter( Battlefield.battlefield6_farm, 60, DoneType.ch1_dirk_find_pieter, DoneType.ch1_pieter_head_out_of_bunker),
    ch1_knock_sequence( Battlefield.battlefield6_farm, 61, DoneType.ch1_dirk_find_pieter, DoneType.ch1_pieter_head_out_of_bunker),
    ch1_knock_errors( Battlefield.battlefield6_farm, 62, DoneType.ch1_dirk_find_pieter, DoneType.ch1_pieter_head_out_of_bunker),
    ch1_move_cart( Battlefield.battlefield6_farm, 63, DoneType.ch1_fred_ask_for_gun, DoneType.ch1_cart_pushed),
    ch1_find_rope( Battlefield.battlefield7_basement, 70, DoneType.ch1_fred_ask_for_jumprow, DoneType.ch1_fred_has_jumprow),
    ch1_give_logbook( Battlefield.battlefield7_basement, 71, DoneType.ch1_logbook_found, DoneType.ch1_dirk_has_logbook),
    ch1_give_hammer( Battlefield.battlefield8_repair, 80, DoneType.ch1_pieter_has_mission_tiger, DoneType.ch1_repair_guard_lets_pass),
    ch1_suitcase( Battlefield.battlefield11_suitcase, 110, null, DoneType.ch1_suitcase_open),

    ch2_show_missions( Battlefield.battlefield20_execution, 0, null, DoneType.ch2_end_of_game),
    ch2_uniform( Battlefield.battlefield21_medic, 210, DoneType.ch2_thomas_introduced, DoneType.ch2_fred_in_uniform),
    ch2_steal( Battlefield.battlefield21_medic, 211, DoneType.ch2_stop_shooting, DoneType.ch2_medic_door_locked),
    ch2_closet( Battlefield.battlefield21_medic, 212, DoneType.ch2_cabin_is_locked, DoneType.ch2_closet_keys_found),
    ch2_fill_bucket( Battlefield.battlefield22_wc, 220, DoneType.ch2_doctor_gave_empty_bucket, DoneType.ch2_bucket_has_water),
    ch2_tube( Battlefield.battlefield25_tankcrew, 250, DoneType.ch2_thomas_dead, DoneType.ch2_tube_on_gate),
    ch2_cpr( Battlefield.battlefield25_tankcrew, 251, DoneType.ch2_tube_on_gate, DoneType.ch2_commander_awake),
    ch2_church( Battlefield.battlefield25_tankcrew, 252, DoneType.ch2_doc_has_bucket_with_water, DoneType.ch2_access_hideout),
    ch2_whiteflag( Battlefield.battlefield26_hideout, 260, null, DoneType.ch2_white_flag_created),
    ch2_distraction( Battlefield.battlefield27_escape, 270, null, DoneType.ch2_soldier3_has_choco),
    ch2_rope( Battlefield.battlefield27_escape, 271, null, DoneType.ch2_jumprow2_found);

    /**
     * All four fields are set once by the constructor. showAfterDone is null for several
     * constants, while every constant gives a non-null showWhenFalse.
     */
    private final Battlefield battlefieldPropertiesType;
    private final int id;
    private final DoneType showAfterDone;
    private final DoneType showWhenFalse;

    HintTrigger(Battlefield battlefieldPropertiesType, int id, DoneType showAfterDone, DoneType showWhenFalse) {
        this.battlefieldPropertiesType = battlefieldPropertiesType;
        this.id = id;
        this.showAfterDone = showAfterDone;
        this.showWhenFalse = showWhenFalse;
    }

    public final Battlefield getBattlefieldPropertiesType() {
        return battlefieldPropertiesType;
    }

    public final int getId() {
        return id;
    }

    public final DoneType getShowAfterDone() {
        return showAfterDone;
    }

    public final DoneType getShowWhenFalse() {
        return showWhenFalse;
    }

    /**
     * For example, ch1_show_missions and ch0_show_tips return false, while ch1_get_rope returns
     * true.
     */
    public final boolean isClickable() {
        return !isMission() && !isTip();
    }

    public final boolean isMission() {
        return this == ch1_show_missions || this == ch2_show_missions;
    }

    public final boolean isTip() {
        return this == ch0_show_tips;
    }
}
