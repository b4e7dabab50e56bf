/*
 * Shows a chapter heading that fades in over a scene while the heading's own script waits. The
 * constructor decides once whether the heading applies: in chapter 1 before ch1_access_city is
 * done, or in chapter 2 before ch2_thomas_introduced is done. In any other case the actor is
 * hidden and its text, frame and paint are null. Otherwise draw raises the alpha each frame. When
 * the alpha is full, draw advances the animation controller a single time so the script can run
 * past its wait. The text is laid out again on every call.
 */
package app.scene.actor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import app.game.ui.GameView;
import d.a.a.creature.Creature;
import d.a.a.creature.CreatureType;
import app.drawing.TextRenderer;
import app.drawing.TextSettings;
import game.progress.DoneType;
import app.util.ItemUtils;

public class ChapterTitle extends Creature {

    public final TextSettings frame;
    public final String text;
    public final TextPaint paint;

    public int alpha;
    public boolean fadeDone;

    public ChapterTitle(GameView g) {
        super(CreatureType.chapter_title, g);

        if ((g.getGameProgress().isChapter1() && !g.hasCompleted(DoneType.ch1_access_city))
                || (g.getGameProgress().isChapter2() && !g.hasCompleted(DoneType.ch2_thomas_introduced))) {
            size.setMovingObjectHeight(9999, g);
            alpha = 0;
            fadeDone = false;
            Object[] args = {g.getGameProgress().getChapter()};
            text = ItemUtils.getString("intro_chapter", g.getResources(), args);
            frame = new TextSettings();
            frame.centered = false;
            // The text box starts at the screen margin and ends three 200-size button widths short
            // of the scaled design width, which keeps the heading clear of that strip of buttons.
            frame.setBounds(new Rect(g.getScreenPositions().margin,
                    g.getScreenPositions().margin,
                    g.getScreenRatios().scaledDesignWidth - g.getScreenPositions().buttonSize200.width - g.getScreenPositions().buttonSize200.width - g.getScreenPositions().buttonSize200.width,
                    g.getScreenRatios().scaledDesignHeight));
            frame.textSize = g.scaleY(110);
            frame.color = Color.WHITE;
            frame.typeface = g.getFontAssets().introTypeface;
            // Alpha starts at 0, so the heading is invisible on its first frame, and draw raises
            // it from there.
            frame.alpha = alpha;
            paint = new TextPaint();
            paint.setColor(frame.color);
            paint.setAntiAlias(true);
            paint.setAlpha(frame.alpha);
            paint.setTypeface(frame.typeface);
            paint.setTextSize(frame.textSize);
        }
        else {
            visible = false;
            frame = null;
            paint = null;
            text = null;
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [20, 10], idle, wait, pause [30], dest x [-900], kill [self]";
    }

    @Override
    public void draw(Canvas canvas) {
        if (visible) {
            // fade the title in, then let the waiting script go on
            if (alpha < 255) {
                // With steps of 10 from 0, the alpha reaches 250 after 25 frames and is clamped to
                // 255 on the 26th. The next frame takes the else branch.
                alpha += 10;
                if (alpha >= 255) {
                    alpha = 255;
                }
                paint.setAlpha(alpha);
            }
            else if (!fadeDone) {
                // fadeDone makes the advance happen only once. Without it, every later frame would
                // push the script forward again.
                fadeDone = true;
                alpha = 255;
                animationController.advance();
                paint.setAlpha(alpha);
            }

            int screenX = getScreenX();
            // frame.left is recomputed on every draw so the text follows the actor as its script
            // moves it, for example during "dest x [-900]".
            frame.left = getCameraX() + screenX;

            TextRenderer.drawLayout(TextRenderer.createLayout(text, paint, frame), frame, canvas);
        }
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }
}
