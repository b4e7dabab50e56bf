/*
 * Close icon drawn with a fading paint near the bottom-right of the design area. The icon is
 * loaded once at the layout's size. Its position is the scaled design width and height each minus
 * spacing70.
 */
package game.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.ui.GameView;
import animation.FadingPaint;
import animation.ImageProperties;
import animation.ItemType;
import app.drawing.BitmapUtils;
import app.drawing.RectUtils;

public class CloseButton {

    public final int offsetX;
    public final int offsetY;

    public final GameView context;
    public final FadingPaint paint;
    public final Bitmap closeIcon;

    public CloseButton(GameView context) {
        this.context = context;
        ImageProperties properties = new ImageProperties();
        offsetX = context.getScreenRatios().scaledDesignWidth - context.getScreenRatios().layout.spacing70;
        offsetY = context.getScreenRatios().scaledDesignHeight - context.getScreenRatios().layout.spacing70;
        paint = new FadingPaint();
        closeIcon = BitmapUtils.getSpriteFrame(ItemType.close,
                context.getScreenRatios().layout.size.width, context.getScreenRatios().layout.size.height,
                properties, context.getResources());
    }

    public boolean isTouched(int screenX, int screenY) {
        // Hits are tested against the layout's cornerRectScaled, not against offsetX and offsetY.
        Rect shrunk = context.getScreenRatios().layout.cornerRectScaled;
        Rect touch = RectUtils.getPointRect(screenX, screenY);
        return Rect.intersects(shrunk, touch);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(closeIcon, offsetX, offsetY, paint);
        // fade runs after every draw, so the paint changes once per frame the button is drawn.
        paint.fade();
    }
}
