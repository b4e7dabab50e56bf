/*
 * Defines each progress flag the story can record, with a numeric id, the chapter it belongs to
 * and optional hint data. CompletedEvents stores only these ids, and getDoneType maps an id back
 * to its constant by scanning all values, which is how clearChapter learns each id's chapter. A
 * nonzero completes value is the id of another constant in this enum and, in every constant here,
 * comes with a hint text code and a hint creature; a zero value comes with two nulls.
 */
package game.progress;

import d.a.a.creature.CreatureType;

public enum DoneType {

    /**
     * Chapter 1 flags use the consecutive ids 1 to 70, and each passes 1 as its chapter, matching
     * its ch1_ prefix.
     */
    ch1_basket_has_potatoes(1, 1, 0, null, null),
    ch1_basket_has_gun(2, 1, 0, null, null),
    ch1_basket_found(3, 1, 0, null, null),
    ch1_blackboard_fixed(4, 1, 0, null, null),
    ch1_brush_found(5, 1, 0, null, null),
    ch1_chalk_found(6, 1, 0, null, null),
    ch1_gun_found(7, 1, 0, null, null),
    ch1_basket_gun_found(8, 1, 0, null, null),
    ch1_rod_removed(9, 1, 0, null, null),
    ch1_suitcase_open(10, 1, 0, null, null),
    ch1_logbook_found(11, 1, 0, null, null),
    ch1_betty_talked(12, 1, 0, null, null),
    /**
     * Example: id 13 in chapter 1; completes is 20, the id of ch1_willem_talked_about_camera, and
     * the hint pairs this text code with CreatureType.willem.
     */
    ch1_camera_found(13, 1, 20, "city_willem_talk_about_camera_2_willem", CreatureType.willem),
    ch1_willem_at_bushes(14, 1, 0, null, null),
    ch1_hammer_found(15, 1, 0, null, null),
    ch1_memo_received(16, 1, 0, null, null),
    ch1_repair_guard_lets_pass(17, 1, 0, null, null),
    ch1_dirk_ask_to_leave(18, 1, 67, "hero_use_logbook_again_1", CreatureType.hero),
    ch1_officers_guard_lets_pass(19, 1, 0, null, null),
    ch1_willem_talked_about_camera(20, 1, 0, null, null),
    ch1_rod_good(21, 1, 0, null, null),
    ch1_fred_ask_for_gun(22, 1, 0, null, null),
    ch1_fred_ask_for_jumprow(23, 1, 0, null, null),
    /**
     * Here completes is 22, the id of ch1_fred_ask_for_gun, which sits just before this constant.
     */
    ch1_fred_has_gun(24, 1, 22, "store_fred_ask_for_gun_again_fred_1", CreatureType.fred),
    ch1_fred_has_jumprow(25, 1, 23, "basement_fred_want_jumprow_urgent_1", CreatureType.fred),
    ch1_cart_pushed(26, 1, 0, null, null),
    ch1_jumprow_found(27, 1, 0, null, null),
    ch1_rod_needed_for_cart(28, 1, 0, null, null),
    ch1_access_city(29, 1, 0, null, null),
    ch1_access_store(30, 1, 0, null, null),
    ch1_access_officers(31, 1, 0, null, null),
    ch1_access_platoon(32, 1, 0, null, null),
    ch1_access_home(33, 1, 0, null, null),
    ch1_access_farm(34, 1, 0, null, null),
    ch1_access_basement(35, 1, 0, null, null),
    ch1_access_repair(36, 1, 0, null, null),
    ch1_access_johnny(37, 1, 0, null, null),
    ch1_access_ausweis(38, 1, 0, null, null),
    ch1_access_suitcase(39, 1, 0, null, null),
    ch1_pieter_has_mission_geo(40, 1, 69, "store_dirk_use_seek_again_pieter_1", CreatureType.dirk),

    ch1_mission_completed_geo(41, 1, 0, null, null),

    ch1_pieter_has_mission_tiger(42, 1, 0, null, null),
    ch1_mission_completed_tiger(43, 1, 0, null, null),
    ch1_chalk_given_to_merel(44, 1, 0, null, null),
    ch1_johnny_cabin_open(45, 1, 0, null, null),
    ch1_mission_completed_johnny(46, 1, 0, null, null),
    ch1_dirk_has_logbook(47, 1, 0, null, null),
    ch1_keys_found(48, 1, 0, null, null),
    ch1_repair_crew_received_hammer(49, 1, 16, "platoon_commander_use_commander_4", CreatureType.platoon_commander),
    ch1_pieter_compliments_mission_geo(50, 1, 40, "farm_pieter_asks_about_mission_geo_pieter_1", CreatureType.pieter),
    ch1_pieter_has_camera(51, 1, 42, "farm_pieter_asks_about_mission_geo_tiger_1", CreatureType.pieter),
    ch1_pieter_head_out_of_bunker(52, 1, 0, null, null),
    ch1_pieter_sitting_on_bunker(53, 1, 0, null, null),
    ch1_basket_on_bike_has_flowers(54, 1, 0, null, null),
    ch1_basket_flowers_removed(55, 1, 0, null, null),
    ch1_dirk_fred_johnny_in_basement(56, 1, 0, null, null),
    ch1_city_search_started(57, 1, 0, null, null),
    ch1_soldier3_left_with_karel(58, 1, 0, null, null),
    ch1_soldier1_had_searched(59, 1, 0, null, null),
    ch1_officers_and_repair_gone(60, 1, 0, null, null),
    ch1_brush_has_glue(61, 1, 0, null, null),
    ch1_poster_was_brushed(62, 1, 0, null, null),
    ch1_finished_art(63, 1, 0, null, null),
    ch1_hero_saw_tiger(64, 1, 0, null, null),
    ch1_took_hammer_at_officers(65, 1, 0, null, null),
    ch1_johnny_greets_hero(66, 1, 0, null, null),
    ch1_logbook_read(67, 1, 0, null, null),
    ch1_end_of_game(68, 1, 18, "basement_use_dirk_leave_1", CreatureType.dirk),
    ch1_dirk_find_pieter(69, 1, 0, null, null),
    ch1_exit_home(70, 1, 0, null, null),
    /**
     * Chapter 2 ids start at 200 and run to 264, but no constant uses 202, so getDoneType(202)
     * returns null.
     */
    ch2_access_execution(200, 2, 0, null, null),
    ch2_access_medic(201, 2, 0, null, null),
    ch2_access_front(203, 2, 0, null, null),
    ch2_access_tankcrew(204, 2, 0, null, null),
    ch2_access_hideout(205, 2, 234, "medic_commander_find_friends_1", CreatureType.tankcrew_commander),
    ch2_access_escape(206, 2, 0, null, null),
    ch2_access_end(207, 2, 0, null, null),
    ch2_thomas_left_medic(208, 2, 0, null, null),
    ch2_thomas_introduced(209, 2, 0, null, null),
    ch2_fred_in_uniform(210, 2, 209, "medic_firsttime_thomas_5", CreatureType.thomas),
    ch2_shirt_found(211, 2, 0, null, null),
    ch2_front_checkpoint_reached(212, 2, 0, null, null),
    ch2_fred_sees_sherman(213, 2, 0, null, null),
    ch2_leader_has_panzerfaust(214, 2, 213, "front_leader_sherman_in_the_open_2", CreatureType.front_leader),
    ch2_sherman_destroyed(215, 2, 0, null, null),
    ch2_panzerfaust_found(216, 2, 0, null, null),
    ch2_halftrack_cabin_open(217, 2, 0, null, null),
    ch2_panzertube_found(218, 2, 0, null, null),
    ch2_thomas_dead(219, 2, 0, null, null),
    ch2_helmet_found(220, 2, 0, null, null),
    ch2_helmet_tube_on_gate(221, 2, 0, null, null),
    ch2_rope_found(222, 2, 0, null, null),
    ch2_commander_dragged(223, 2, 219, "tankcrew_use_leader_save_commander_1", CreatureType.front_leader),
    ch2_commander_awake(224, 2, 0, null, null),
    ch2_medic_exists_with_bucket(225, 2, 0, null, null),
    ch2_medic_doctor_gave_tray(226, 2, 0, null, null),
    ch2_glass_has_water(227, 2, 0, null, null),
    ch2_commander_has_water(228, 2, 226, "medic_give_water_commander_no_1", CreatureType.tankcrew_commander),
    ch2_tankcrew_checkpoint_reached(229, 2, 0, null, null),
    ch2_tube_on_gate(230, 2, 0, null, null),
    ch2_commander_has_pills(231, 2, 0, null, null),
    ch2_commander_wants_choco(232, 2, 0, null, null),
    ch2_choco_found_1st_time(233, 2, 0, null, null),
    ch2_commander_has_choco(234, 2, 232, "medic_give_commander_ask_cholocate_1", CreatureType.tankcrew_commander),
    ch2_doctor_has_empty_bucket(235, 2, 0, null, null),
    ch2_doctor_gave_empty_bucket(236, 2, 0, null, null),
    ch2_bucket_has_water(237, 2, 0, null, null),
    ch2_closet_is_locked(238, 2, 0, null, null),
    ch2_closet_is_open(239, 2, 0, null, null),
    ch2_closet_is_broken(240, 2, 0, null, null),
    ch2_doc_has_bucket_with_water(241, 2, 236, "medic_doctor_waiting_for_bucket_doctor_1", CreatureType.medic_doctor),
    ch2_tray_on_sink(242, 2, 0, null, null),
    ch2_tray_on_sink_with_water(243, 2, 0, null, null),
    ch2_joined_friends(244, 2, 0, null, null),
    ch2_stop_shooting(245, 2, 0, null, null),
    ch2_white_flag_created(246, 2, 0, null, null),
    ch2_brent_has_firstaid(247, 2, 244, "hideout_use_spotter_do_you_have_medicine_1", CreatureType.hideout_spotter),
    ch2_shovel_found(248, 2, 0, null, null),
    ch2_medic_door_locked(249, 2, 0, null, null),
    ch2_fred_has_firstaid(250, 2, 0, null, null),
    ch2_escape_checkpoint_reached(251, 2, 0, null, null),
    ch2_cabin_is_locked(252, 2, 0, null, null),
    ch2_commander_give_key_hint(253, 2, 0, null, null),
    ch2_closet_keys_found(254, 2, 253, "medic_commander_closet_locked_commander_after_hint_1",
            CreatureType.tankcrew_commander),
    ch2_choco_found_2nd_time(255, 2, 0, null, null),
    ch2_end_checkpoint_reached(256, 2, 0, null, null),
    ch2_greet_frank(257, 2, 0, null, null),
    ch2_jumprow2_found(258, 2, 0, null, null),
    /**
     * A completes value may refer to a constant declared later: 263 is ch2_merel_wants_jumprow2,
     * near the end of the list.
     */
    ch2_end_of_game(259, 2, 263, "end_greet_merel_merel_2", CreatureType.end_merel),
    ch2_commander_at_door(260, 2, 0, null, null),
    ch2_commander_says_farwell(261, 2, 0, null, null),
    ch2_soldier3_has_choco(262, 2, 251, "escape_use_soldier3_need_chocolate_1", CreatureType.fred),
    ch2_merel_wants_jumprow2(263, 2, 0, null, null),
    ch2_crew_run_from_sherman(264, 2, 0, null, null);

    /**
     * Distinct for each constant; this id, not the declaration order, is what CompletedEvents
     * stores and getDoneType matches, so constants can be reordered without changing lookups.
     */
    private final int id;
    /**
     * Either 1 or 2 here; CompletedEvents.clearChapter compares it with the chapter number it is
     * given.
     */
    private final int chapter;
    /**
     * Id of another DoneType, or 0 when there is none; every nonzero value here matches an
     * existing constant's id.
     */
    private final int completes;
    /**
     * Null exactly when completes is 0, so callers must check it before use.
     */
    private final String hintTextcode;
    /**
     * Null under the same condition as hintTextcode.
     */
    private final CreatureType hintCreature;

    /**
     * Stores the arguments as given, with no check that ids are unique or that completes refers to
     * a real id.
     */
    DoneType(int id, int chapter, int completes, String hintTextcode, CreatureType hintCreature) {
        this.id = id;
        this.chapter = chapter;
        this.completes = completes;
        this.hintTextcode = hintTextcode;
        this.hintCreature = hintCreature;
    }

    /**
     * Linear scan over values(), which builds a new array on each call; returns the first constant
     * with this id, or null for unknown ids such as 0 or 202, a case the caller in CompletedEvents
     * handles.
     */
    public static DoneType getDoneType(int id) {
        for (DoneType doneType : values()) {
            if (doneType.getId() == id) {
                return doneType;
            }
        }
        return null;
    }

    public int getChapter() {
        return chapter;
    }

    /**
     * Returns 0 for constants that have no related flag and no hint.
     */
    public int getCompletes() {
        return completes;
    }

    public CreatureType getHintCreature() {
        return hintCreature;
    }

    public String getHintTextcode() {
        return hintTextcode;
    }

    public int getId() {
        return id;
    }
}
