/*
 * Base for the menu's text buttons: a white label with an outlined box in column 2, a fixed scaled
 * width of 700 and a corner radius of 8.
 */
package app.ui.hud;

import android.graphics.Color;
import android.graphics.Paint;

import app.util.ItemUtils;
import game.ui.widget.LabelWidget;
import game.ui.widget.WidgetContext;

public class OutlinedLabel extends LabelWidget {
    public final int width;

    public OutlinedLabel(String text, int height, WidgetContext context) {
        super(context, text);
        // The height argument is a row index offset by 2, so height 1 lands in row 3 and height 4
        // in row 6, raised by iconOffsetY.
        setPosition(
            ItemUtils.getColumnX(2.0, context),
            ItemUtils.getRowY(height + 2, context) - context.getScreenPositions().iconOffsetY
        );
        textPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.STROKE);
        width = (int) ItemUtils.scaleX(700, context);
        cornerRadius = 8.0f;
        // Bounds are recomputed once the position and width are both set.
        updateBounds();
    }

    @Override
    public int getWidth() {
        return width;
    }
}
