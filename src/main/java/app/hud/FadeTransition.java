/*
 * Draws a black overlay whose alpha moves by a fixed step on each draw call. With fadingOut set,
 * alpha rises to 255, the canvas turns black and completion is notified. With fadingIn set, alpha
 * falls to 0 and the callback's scene finishes its current animation. The darkening branch wins if
 * both flags are set.
 */
package app.hud;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.game.ui.GameView;
import d.a.a.paint.Paints;
import app.act.SceneLoadCallback;

public class FadeTransition {

    public interface FadeListener {
        void onFadeComplete();
    }

    public interface FadeTarget {
    }

    public FadeTarget callback;
    public final GameView game;
    /** If true, the global alpha will be immediately updated */
    public boolean immediate, fadingIn, fadingOut;
    /** Fading speed */
    public int fadeOutStep, fadeInStep;
    public int alpha;
    public final Paint paint;
    /** Callback when fading out is complete */
    public FadeListener completion;

    public FadeTransition(GameView gc) {
        this.game = gc;
        this.fadeOutStep = 100;
        this.fadeInStep = 70;
        this.immediate = true;
        alpha = 0;
        fadingIn = fadingOut = false;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
    }

    public void setFadingIn(boolean fadingIn) {
        this.fadingIn = fadingIn;
        // With immediate set, starting this fade jumps straight to opaque.
        if (immediate) {
            alpha = 255;
        }
    }

    public void setFadingOut(boolean fadingOut) {
        this.fadingOut = fadingOut;
        if (immediate) {
            alpha = 0;
        }
    }

    public void draw(Canvas canvas) {
        if (fadingIn || fadingOut) {
            // Fade-out
            if (fadingOut) {
                // With fadeInStep 70, alpha goes 70, 140, 210, then 280 clamps to 255 on the
                // fourth frame.
                alpha += fadeInStep;
                if (alpha >= 255) {
                    setFadingOut(false);
                    // setFadingOut(false) just reset alpha to 0 when immediate, so the full value
                    // is restored here.
                    alpha = 255;
                    if (completion != null) {
                        // Paint the canvas black
                        Paint black = Paints.black;
                        canvas.drawColor(Color.BLACK);
                        completion.onFadeComplete();
                    }
                }
            }
            // Fade-in
            else if (fadingIn) {
                alpha -= fadeOutStep;
                if (alpha <= 0) {
                    setFadingIn(false);
                    // setFadingIn(false) just set alpha to 255 when immediate, so it is cleared
                    // again; with step 100, alpha goes 155, 55, 0.
                    alpha = 0;
                    // Notify the target once fully faded in
                    if (callback != null) {
                        ((SceneLoadCallback) callback).scene.animationController.finishCurrent();
                    }
                }
            }
        }
        // Draw fade
        if (alpha > 0) {
            paint.setAlpha(alpha);
            canvas.drawRect(0, 0, game.getScreenRatios().scaledDesignWidth, game.getScreenRatios().scaledDesignHeight, paint);
        }
    }
}
