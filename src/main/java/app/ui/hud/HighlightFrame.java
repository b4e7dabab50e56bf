/*
 * Holds the paint and rectangle for a glowing outline: a 2-pixel stroke with a blue shadow of
 * radius 10 around the given bounds.
 */
package app.ui.hud;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class HighlightFrame {
    public final Paint paint;
    public Rect bounds;

    public HighlightFrame(Rect bounds) {
        this.bounds = bounds;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShadowLayer(10.0f, 0.0f, 0.0f, Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
    }
}
