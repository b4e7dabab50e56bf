/*
 * Base for text labels: a white rounded rectangle behind one line of blue text centred
 * horizontally. The text argument is looked up through ItemUtils.getString. Subclasses supply the
 * width; the height comes from buttonSize200. The background uses bounds while the text uses posX
 * and posY, so setPosition keeps them together.
 */
package game.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.ItemUtils;

public abstract class LabelWidget extends Widget {

    public final Paint fillPaint;
    public final Paint textPaint;
    public final WidgetContext context;
    public String text;
    public float cornerRadius;

    public LabelWidget(WidgetContext context, String text) {
        this.context = context;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLUE);
        textPaint.setTextSize(context.getScreenPositions().spacing24);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(context.getFontAssets().defaultTypeface);
        cornerRadius = 4;
        this.text = ItemUtils.getString(text, context.getResources());
    }

    @Override
    public int getHeight() {
        return context.getScreenPositions().buttonSize200.height;
    }

    public void draw(Canvas canvas) {
        if (visible) {
            canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom,
                    cornerRadius, cornerRadius, fillPaint);
            // Half the width, because the text paint aligns to the centre.
            int x = getWidth() / 2;
            // vertically centre the text inside the label
            int y = (int) (context.getScreenPositions().buttonSize200.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2);
            canvas.drawText(text, posX + x, posY + y, textPaint);
        }
    }
}
