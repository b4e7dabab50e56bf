/*
 * Shared static Paint objects. A static block builds a fixed palette once. Other paints are
 * created on first request and then reused by every caller, so a change made to a returned Paint
 * shows wherever it is used.
 */
package d.a.a.paint;

import android.graphics.Color;
import android.graphics.Paint;

import app.game.ui.GameView;

public class Paints {

    /**
     * All except the two outline paints get a text size: 24, or 34 for black.
     */
    public static final Paint white, gray, yellow, black, cyan, outline, green, yellowOutline;

    static {
        white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        white.setStyle(Paint.Style.FILL);
        white.setTextSize(24);

        gray = new Paint(Paint.ANTI_ALIAS_FLAG);
        gray.setColor(Color.LTGRAY);
        gray.setStyle(Paint.Style.FILL);
        gray.setTextSize(24);

        yellow = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellow.setColor(Color.YELLOW);
        yellow.setStyle(Paint.Style.FILL);
        yellow.setTextSize(24);

        black = new Paint(Paint.ANTI_ALIAS_FLAG);
        black.setColor(Color.BLACK);
        black.setStyle(Paint.Style.FILL);
        black.setTextSize(34);

        green = new Paint(Paint.ANTI_ALIAS_FLAG);
        green.setColor(Color.GREEN);
        green.setStyle(Paint.Style.FILL);
        green.setStrokeWidth(2);
        green.setTextSize(24);

        cyan = new Paint(Paint.ANTI_ALIAS_FLAG);
        cyan.setColor(Color.CYAN);
        cyan.setStyle(Paint.Style.FILL);
        cyan.setTextSize(24);

        yellowOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellowOutline.setColor(Color.YELLOW);
        yellowOutline.setStyle(Paint.Style.STROKE);
        yellowOutline.setStrokeWidth(1);

        // No colour is set here, unlike the other palette entries.
        outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(1);
    }

    // Samengevoegd uit app.inventory.Paints
    public static Paint fillPaint;
    public static Paint textPaint;
    public static Paint shadowPaint;
    public static Paint highlightPaint;

    // Door GameView lui aangemaakt
    public static Paint titlePaint, bodyPaint;

    /**
     * Built on the first call from that GameView's text size and typeface; later calls return the
     * same Paint and ignore their argument.
     */
    public static Paint getTextPaint(final GameView gameView) {
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.rgb(216, 216, 216));
            textPaint.setTextSize(gameView.getScreenPositions().textSize);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(gameView.getFontAssets().defaultTypeface);
        }
        return textPaint;
    }

    // Gewone verf met anti-aliasing, voor drawBitmap
    public static Paint getFillPaint() {
        // One shared instance is created on first use and returned afterwards.
        if (fillPaint == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        return fillPaint;
    }

}
