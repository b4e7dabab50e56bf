/*
 * Bitmap widget with a highlight frame that shares the widget's bounds rectangle.
 */
package app.ui.hud;

import animation.ItemType;
import game.ui.widget.BitmapWidget;
import game.ui.widget.WidgetContext;

public class FramedWidget extends BitmapWidget {
    public final HighlightFrame frame;
    public boolean scaled;

    public FramedWidget(WidgetContext context, ItemType type) {
        super(context, type);

        frame = new HighlightFrame(bounds);

        scaled = false;
    }

    @Override
    public void setPosition(int x, int y) {
        posX = x;
        posY = y;
        // Bounds are recomputed from the new position first, and only then is the frame pointed at
        // them, so it tracks the current bounds object.
        updateBounds();
        frame.bounds = bounds;
    }
}
