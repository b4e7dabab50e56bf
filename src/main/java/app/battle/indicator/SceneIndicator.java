/*
 * Draws the image for one battlefield entry at the position stored in its ParticleSpec: fully
 * opaque once the entry's access-done type is completed, faint otherwise.
 */
package app.battle.indicator;

import android.graphics.Canvas;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battlefield.Battlefield;
import app.hud.ParticleSpec;

public class SceneIndicator extends BaseIndicator {

    public final Battlefield sceneEntry;

    public final ParticleSpec sceneData;

    public boolean isReadyToShow() {
        return sceneEntry.shouldShowInSceneView() && game.hasCompleted(sceneEntry.getAccessDoneType());
    }

    @Override
    public void draw(Canvas canvas) {
        // Alpha is 255 under the same test as isReadyToShow and 20 otherwise, and
        // BaseIndicator.draw reads it back from the paint. An entry shown in the scene view but
        // not yet completed therefore draws at 20 of 255.
        paint.setAlpha(sceneEntry.shouldShowInSceneView() && game.hasCompleted(sceneEntry.getAccessDoneType()) ? 255 : 20);
        if (sceneEntry.shouldShowInSceneView()) {
            super.draw(canvas);
        }
    }

    public SceneIndicator(ParticleSpec sceneData, Battlefield sceneEntry, GameView game) {
        // The animation is looked up by name, for example sceneact3 for battlefield id 3.
        super(AnimationState.valueOf(new StringBuilder("sceneact").append(sceneData.battlefieldId).toString()), 1f, game);
        this.sceneEntry = sceneEntry;
        this.sceneData = sceneData;
        this.posX = sceneData.x;
        this.posY = sceneData.y;
        setVisible(true);
    }

}
