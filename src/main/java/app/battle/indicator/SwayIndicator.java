package app.battle.indicator;

import android.graphics.Canvas;

import app.game.ui.GameView;
import animation.AnimationState;
import app.drawing.RandomUtils;
import app.util.ItemUtils;

/**
 * Een afbeelding die op en neer beweegt (<em>sway</em>)
 */
public class SwayIndicator extends BaseIndicator {

    /**
     * Hoe ver op en neer beweegt (in <em>pixels</em>, verticaal)
     */
    public final int amplitude;

    /**
     * De verplaatsing (<em>offset</em>) ten opzichte van y
     */
    public int offset;

    /**
     * <strong>{@code true}</strong> als de verplaatsing afneemt. <strong>{@code false}</strong> als de verplaatsing toeneemt
     */
    public boolean swayingLeft;

    public SwayIndicator(AnimationState type, double scale, GameView game) {
        super(type, scale, game);
        // At least 2 px, so the sway stays visible on small screens.
        this.amplitude = Math.max(2, (int) ItemUtils.scaleVertical(5, game));
        this.offset = RandomUtils.nextIntInRange(-amplitude, amplitude);
        this.swayingLeft = true;
        setVisible(true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (swayingLeft) {
            // The offset runs past the amplitude by one before turning. With amplitude 5 it swings
            // between -6 and 6.
            if (--offset < -amplitude) {
                swayingLeft = false;
            }
        } else if (++offset > amplitude) {
            swayingLeft = true;
        }
        // This shifts posY relative to its current value, so posY must be set again before each
        // draw, as drawAt does.
        posY = posY - drawInfo.height + offset;
        super.draw(canvas);
    }
}
