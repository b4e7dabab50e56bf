/*
 * A swaying indicator at half scale, drawn 300 scaled vertical units below the given y and started
 * on a random frame.
 */
package app.battle.indicator;

import android.graphics.Canvas;

import app.game.ui.GameView;
import animation.AnimationState;
import app.util.ItemUtils;

public class BreathIndicator extends SwayIndicator implements PositionedDrawable {

    public final int maxY;

    public BreathIndicator(GameView game) {
        super(AnimationState.breath_indicator, 0.5, game);
        this.maxY = (int) ItemUtils.scaleVertical(300, game);
        drawInfo.animation.randomizeFrame();
    }

    @Override
    public void drawAt(int x, int y, Canvas canvas) {
        posX = x;
        // The floor of drawInfo.height stops posY minus height, which SwayIndicator.draw applies,
        // from going negative before the sway offset is added.
        posY = Math.max(drawInfo.height, y + maxY);
        draw(canvas);
    }

}
