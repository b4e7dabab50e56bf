package app.act;

import app.hud.FadeTransition.FadeListener;
import app.battle.moving.Creature;

/**
 * When the fade is complete, the scene's animation controller is cleared.
 */
public final class ClearSceneCallback implements FadeListener {
    public final Creature scene;

    @Override
    public final void onFadeComplete() {
        // This only advances the scene's animation controller once the fade completes.
        this.scene.animationController.advance();
    }

    public ClearSceneCallback(Creature scene) {
        this.scene = scene;
    }
}
