/*
 * Lets a caller draw an implementation anchored at a given screen point.
 */
package app.battle.indicator;

import android.graphics.Canvas;

public interface PositionedDrawable {

    void drawAt(int x, int y, Canvas canvas);

}
