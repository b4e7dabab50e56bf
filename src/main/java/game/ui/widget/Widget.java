/*
 * Base widget with a position, a bounds rectangle and an optional tap listener. handleTouch
 * hit-tests a point against bounds and calls the listener on a hit. setPosition refreshes bounds
 * from the subclass's getWidth and getHeight.
 */
package game.ui.widget;

import android.graphics.Rect;

import app.drawing.RectUtils;

public abstract class Widget {

    public boolean visible = true;
    public Rect bounds = new Rect();
    public int posX, posY;
    public TapListener listener;

    public boolean handleTouch(int screenX, int screenY) {
        if (listener != null) {
            if (Rect.intersects(bounds, RectUtils.getPointRect(screenX, screenY))) {
                listener.onTap();
                return true;
            }
            return false;
        }
        // Without a listener, the hit is only reported.
        return Rect.intersects(bounds, RectUtils.getPointRect(screenX, screenY));
    }

    public void setPosition(int x, int y) {
        posX = x;
        posY = y;
        updateBounds();
    }

    public void updateBounds() {
        int left = posX;
        int top = posY;
        int right = posX + getWidth();
        int bottom = posY + getHeight();
        // Bounds change only here, so a later size change needs another call.
        bounds = new Rect(left, top, right, bottom);
    }

    public abstract int getWidth();

    public abstract int getHeight();
}
