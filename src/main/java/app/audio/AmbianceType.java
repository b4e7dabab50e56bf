/*
 * Lists the ambiance kinds, each marked as looping or playing once; only scene_play_loop counts as
 * a scene ambiance, and isPoiAmbiance holds for every other kind.
 */
package app.audio;

public enum AmbianceType {
    scene_play_loop(true),

    battlefield_play_once(false),

    battlefield_play_loop(true),

    extra_play_once(false),

    extra_play_loop(true),
    ;

    private final boolean loop;

    private AmbianceType(boolean shouldLoop) {
        this.loop = shouldLoop;
    }

    public boolean shouldLoop() {
        return loop;
    }

    public boolean isSceneAmbiance() {
        return this == scene_play_loop;
    }

    public boolean isPoiAmbiance() {
        return !isSceneAmbiance();
    }
}
