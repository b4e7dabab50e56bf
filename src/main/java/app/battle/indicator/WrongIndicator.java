/*
 * An indicator that is hidden at first. Once visible, it waits fadeDelay draws, then lowers its
 * alpha by 30 per draw until it hides itself. With fadeDelay 0 and fading false, it keeps its
 * current alpha.
 */
package app.battle.indicator;

import android.graphics.Canvas;

import app.game.ui.GameView;
import animation.AnimationState;

public class WrongIndicator extends BaseIndicator {

    public int fadeDelay = 0;

    public int fadeAlpha = 0;

    public boolean fading = false;

    @Override
    public void draw(Canvas canvas) {
        if (isVisible()) {
            if (fadeDelay > 0) {
                fadeDelay--;
                if (fadeDelay == 0) {
                    fading = true;
                }
            } else if (fading) {
                // From fadeAlpha 255 the steps go 225, 195 and on down to 15, and the ninth step
                // reaches -15, which hides the image.
                fadeAlpha -= 30;
                if (fadeAlpha <= 0) {
                    fadeAlpha = 0;
                    paint.setAlpha(0);
                    setVisible(false);
                    fading = false;
                } else {
                    paint.setAlpha(fadeAlpha);
                }
            }
            super.draw(canvas);
        }
    }

    public WrongIndicator(GameView game) {
        super(AnimationState.wrong_indicator, 0.5, game);
        setVisible(false);
    }

}
