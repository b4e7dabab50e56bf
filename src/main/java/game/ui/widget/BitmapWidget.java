/*
 * Base for widgets that draw one sprite bitmap, loaded once at construction from the item type at
 * the layout's size. Width and height report that layout size, not the bitmap's own size. draw
 * paints a highlight frame first when the widget is scaled, then the bitmap at posX, posY, through
 * getPaint and getBitmap, which subclasses can override.
 */
package game.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import animation.FadingPaint;
import animation.ImageProperties;
import animation.ItemType;
import app.drawing.BitmapUtils;
import app.ui.hud.FramedWidget;
import app.ui.hud.HighlightFrame;

public abstract class BitmapWidget extends Widget {

    public final Bitmap bitmap;
    public final FadingPaint paint;
    public final WidgetContext context;

    public BitmapWidget(WidgetContext context, ItemType type) {
        this.context = context;
        bitmap = BitmapUtils.getSpriteFrame(type,
                context.getScreenPositions().size.width,
                context.getScreenPositions().size.height,
                new ImageProperties(), context.getResources());
        paint = new FadingPaint();
    }

    @Override
    public int getHeight() {
        return context.getScreenPositions().size.height;
    }

    @Override
    public int getWidth() {
        return context.getScreenPositions().size.width;
    }

    public void draw(Canvas canvas) {
        if (visible) {
            // Casts this to FramedWidget, so a subclass must also be one for draw to run. The
            // frame is grown by 2 pixels on each side and drawn with 4-pixel corners.
            if (((FramedWidget) this).scaled) {
                HighlightFrame frame = ((FramedWidget) this).frame;
                canvas.drawRoundRect(frame.bounds.left - 2, frame.bounds.top - 2, frame.bounds.right
                        + 2, frame.bounds.bottom + 2, 4, 4, frame.paint);
            }
            canvas.drawBitmap(getBitmap(), posX, posY, getPaint());
        }
    }

    public FadingPaint getPaint() {
        return paint;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
