/*
 * A swaying indicator at half scale, drawn 350 scaled horizontal and 400 scaled vertical units
 * from the given point and started on a random frame.
 */
package app.battle.indicator;

import android.graphics.Canvas;

import app.game.ui.GameView;
import animation.AnimationState;
import app.util.ItemUtils;

public class CprIndicator extends SwayIndicator implements PositionedDrawable {

    public final int offsetX;

    public final int offsetY;

    @Override
    public void drawAt(int x, int y, Canvas canvas) {
        posX = x + offsetX;
        // Clamping to drawInfo.height keeps the top edge at 0 or more, apart from the sway offset,
        // once SwayIndicator.draw subtracts the height.
        posY = Math.max(drawInfo.height, y + offsetY);
        draw(canvas);
    }

    public CprIndicator(GameView game) {
        super(AnimationState.cpr_indicator, 0.5, game);
        this.offsetX = (int) ItemUtils.scaleHorizontal(350, game);
        this.offsetY = (int) ItemUtils.scaleVertical(400, game);
        drawInfo.animation.randomizeFrame();
    }
}
