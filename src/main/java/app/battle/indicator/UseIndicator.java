/*
 * A swaying indicator at half scale, centred horizontally on x and drawn only while
 * updateInventoryFade returns false.
 */
package app.battle.indicator;

import android.graphics.Canvas;

import app.game.ui.GameView;
import animation.AnimationState;

public class UseIndicator extends SwayIndicator {

    /**
     * Positioneer de afbeelding horizontaal gecentreerd rond x
     */
    public void drawAt(int x, int y, Canvas canvas) {
        // Any exception while checking or drawing skips this call's draw without reporting it.
        try {
            if (!game.getBattlefieldView().updateInventoryFade()) {
                posX = x - drawInfo.halfWidth;
                posY = Math.max(drawInfo.height, y);
                draw(canvas);
            }
        } catch (Exception ignored) {
        }
    }

    public UseIndicator(GameView game) {
        super(AnimationState.use_indicator, 0.5, game);
        drawInfo.animation.randomizeFrame();
    }

}
