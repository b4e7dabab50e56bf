package app.act;

import app.hud.FadeTransition.FadeTarget;
import app.battle.moving.Creature;

/**
 * Fade callback that keeps a reference to the scene.
 */
public final class SceneLoadCallback implements FadeTarget {
    /**
     * Holds only the scene reference and declares no methods of its own.
     */
    public final Creature scene;

    public SceneLoadCallback(Creature scene) {
        this.scene = scene;
    }
}
