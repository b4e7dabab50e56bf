/*
 * Draws light-grey text with a black stroke border at an offset from a given point, then draws a
 * companion sprite at that point. The text is laid out twice with StaticLayout, first with the
 * stroke paint and then with the fill paint on top, so the outline shows around the letters. Each
 * draw with non-empty text raises the next text by one margin through lineOffset, and the sprite
 * can be hidden separately with visible.
 */
package d.a.a.creature.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;

import app.game.ui.GameView;
import app.battle.indicator.PositionedDrawable;
import app.drawing.GameTextPaint;
import app.drawing.TextRenderer;
import app.util.ItemUtils;

public class OutlinedText {

    public final GameTextPaint fill;
    public final GameTextPaint outline;

    public final PositionedDrawable sprite;
    public final int margin;
    public final int offsetX;
    public final int offsetY;
    public int lineOffset;
    public String text;
    public boolean visible;

    public OutlinedText(int offsetX, int offsetY, PositionedDrawable sprite, GameView game) {
        this.sprite = sprite;
        // One step of upward shift per text draw: 12 units scaled by ItemUtils.scaleY.
        this.margin = (int) ItemUtils.scaleY(12, game);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        lineOffset = 0;
        visible = true;
        // Both paints share this scaled size and the default typeface, so the stroke lines up with
        // the fill.
        final int fontSize = game.scaleX(76);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((int) ItemUtils.scaleY(4, game));
        paint.setColor(Color.BLACK);
        paint.setTextSize(fontSize);
        paint.setTypeface(game.getFontAssets().defaultTypeface);
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.rgb(0xe0, 0xe0, 0xe0));
        paint2.setTextSize(fontSize);
        paint2.setTypeface(game.getFontAssets().defaultTypeface);
        // Each paint is passed through TextRenderer.copyPaint before it is stored.
        outline = TextRenderer.copyPaint(paint, game);
        fill = TextRenderer.copyPaint(paint2, game);
    }

    /**
     * Text starts at (centerX + offsetX, y + offsetY - lineOffset); with offsets 0, a margin of 12
     * and two earlier draws, it sits 24 above y.
     */
    public void draw(int centerX, int y, Canvas canvas) {
        if ((text.length() > 0)) {
            {
                final int width = centerX + offsetX;
                int height = y - lineOffset + offsetY;
                StaticLayout textLayout = TextRenderer.createGameLayout(text, outline);

                canvas.save();
                canvas.translate(width, height);
                textLayout.draw(canvas);

                canvas.restore();
            }
            {
                final int width = centerX + offsetX;
                int height = y - lineOffset + offsetY;
                StaticLayout textLayout = TextRenderer.createGameLayout(text, fill);

                canvas.save();
                canvas.translate(width, height);
                textLayout.draw(canvas);

                canvas.restore();
            }

            // Nothing here resets lineOffset, so it keeps growing with each draw that has text.
            lineOffset += margin;
        }

        // The sprite is drawn at the unshifted point even when the text is empty.
        if (visible) {
            sprite.drawAt(centerX, y, canvas);
        }
    }
}
