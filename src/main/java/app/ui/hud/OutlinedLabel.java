package app.ui.hud;

import android.graphics.Color;
import android.graphics.Paint;

import game.ui.widget.LabelWidget;
import game.ui.widget.WidgetContext;

public class OutlinedLabel extends LabelWidget {
    public final int width;

    public OutlinedLabel(String text, int height, WidgetContext context) {
        super(context, text);
        setPosition(
            c.b.b.b.a_2.m0(2.0, context),
            c.b.b.b.a_2.q0(height + 2, context) - context.getScreenPositions().iconOffsetY
        );
        textPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.STROKE);
        width = (int) c.b.b.b.a_2.p(700, context);
        cornerRadius = 8.0f;
        updateBounds();
    }

    @Override
    public int getWidth() {
        return width;
    }
}
