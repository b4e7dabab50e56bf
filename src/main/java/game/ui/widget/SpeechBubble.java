/*
 * Black rounded bubble around a wrapped text layout, optionally pushed to the right edge of the
 * design width. The constructor builds the layout from the game text paint and sizes the bubble
 * from the first line's width. setTextSize rebuilds the layout with a new maximum width and
 * re-runs layout.
 */
package game.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;

import app.game.ui.GameView;
import app.drawing.TextRenderer;
import d.a.a.paint.Paints;
import app.battle.moving.TextBlock;

public class SpeechBubble {

    public final GameView context;
    public boolean visible;
    public Rect bounds;
    public RectF boundsF;
    public final Paint bgPaint;
    public final TextBlock textModel;

    public final int paddingX;
    public final int paddingY;
    public int radiusX;
    public int radiusY;

    public final Align align;

    public enum Align {
        none, right
    }

    public SpeechBubble(String text, int posX, int posY, Align align, GameView context) {
        this.align = align;
        this.context = context;
        visible = true;
        paddingX = context.scaleX(15);
        paddingY = context.scaleY(15);
        radiusY = 0;
        radiusX = 0;
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.BLACK);
        bgPaint.setStyle(Paint.Style.FILL);
        textModel = new TextBlock(Paints.getTextPaint(context), context);
        textModel.text = text;
        textModel.layout = TextRenderer
                .createGameLayout(textModel.text, textModel.textSettings);
        layout(posX, posY, (int) textModel.layout.getLineWidth(0));
    }

    public void draw(Canvas canvas) {
        if (visible) {
            // Only the background depends on visible; the text is drawn on every call, paddingX
            // inside bounds.left.
            canvas.drawRoundRect(boundsF, radiusX, radiusY, bgPaint);
        }
        int textX = bounds.left + paddingX;
        int textY = bounds.top + paddingY;
        StaticLayout textLayout = textModel.layout;
        canvas.save();
        canvas.translate(textX, textY);
        textLayout.draw(canvas);
        canvas.restore();
    }

    public void setTextSize(int newSize) {
        textModel.textSettings.maxWidth = newSize;
        textModel.layout = TextRenderer.createGameLayout(textModel.text, textModel.textSettings);
        // Adding twice paddingX to bounds.left and paddingY to bounds.top gives back the posX and
        // posY the bounds came from, so the bubble keeps its place.
        layout(bounds.left + paddingX + paddingX, bounds.top + paddingY, newSize);
    }

    public void layout(int posX, int posY, int width) {
        if (align == Align.right) {
            // Right alignment ignores posX and ends the text at scaledDesignWidth.
            posX = context.getScreenRatios().scaledDesignWidth - width;
        }
        // Example: paddingX 15, posX 100, width 200 gives left 70 and right 330; the height is the
        // layout height plus paddingY above and below.
        bounds = new Rect(posX - paddingX - paddingX, posY - paddingY, posX + width + paddingX
                + paddingX, posY + textModel.layout.getHeight() + paddingY);
        boundsF = new RectF(bounds);
    }
}
