/*
 * Lists named story triggers with no data; Triggers holds the ones that have fired.
 */
package game.progress;

public enum Trigger {
    home_soldier6_ring_bell,

    doctor_standing_next_to_commander,

    thomas_running_with_halftrack,

    leader_running_with_halftrack,

    thomas_ask_to_check_dead_soldier,

    infantry_and_panzer_gone,
}
