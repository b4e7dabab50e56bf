package app.act;

/**
 * Flags that an action can set on the battlefield.
 */
public enum BattlefieldFlag {
    disable_mouse_events,
    /**
     * Deprecated constants remain members. Removing one shifts the ordinals of every constant
     * after it.
     */
    @Deprecated
    show_battlefield_buttons,
    follow_hero_when_walking,
    disable_camera_sync,
    interrupt_end_of_game,
    interrupt_youre_dead,
    shaky_cam,
    balloon_placement,
    fadeout,
    fadein,
    @Deprecated
    purge_preset_sounds,
    purge_all_sounds_and_ambiance

}
