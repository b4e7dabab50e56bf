/*
 * Fits a 1280x720 design area into the display at the largest size that keeps its 16:9 shape,
 * records the leftover border on each axis and the border mode that results, and derives the scale
 * factors passed to a new ScreenLayout.
 */
package ui.layout;

import android.content.res.Resources;
import android.graphics.Point;

public class ScreenInfo {
    public final float density;
    public final int screenHeight, screenWidth, fittedHeight, fittedWidth, verticalBorder, horizontalBorder;

    // Design coordinates
    public int designHeight, designWidth, scaledDesignHeight, scaledDesignWidth;
    public float scaleX;
    public float scaleY;

    public final ScreenBorder borderMode;
    public final ScreenLayout layout;

    public ScreenInfo(Point display, Resources resources) {
        this.screenWidth = display.x;
        this.screenHeight = display.y;

        // Width at full screen height; if it fits, height is the limit, e.g. 2400x1080 gives 1920
        // and a 240 px border on each side.
        int maxWidth = (int)((screenHeight / 720.0) * 1280);
        if (maxWidth <= screenWidth) {
            this.fittedWidth  = maxWidth;
            this.fittedHeight = screenHeight;
        }
        else {
            // Width is the limit here, e.g. 1280x1024 gives 1280x720 and a vertical border of 512
            // - 360 = 152.
            double ratio = screenWidth / 1280.0;
            this.fittedWidth  = screenWidth;
            this.fittedHeight = (int)(ratio * 720);
        }

        // Positive when the fitted area is narrower than the screen, leaving borders on the left and right.
        this.horizontalBorder = (this.screenWidth / 2) - (this.fittedWidth / 2);
        this.verticalBorder = (this.screenHeight / 2) - (this.fittedHeight / 2);

        // Left and right borders are checked first, so only one mode is reported; a display of
        // exactly 16:9 gets no borders.
        this.borderMode =
            (this.horizontalBorder > 0)
            ? ScreenBorder.screen_has_borders_on_left_and_right
            : (this.verticalBorder > 0)
            ? ScreenBorder.screen_has_borders_on_top_and_bottom
            : ScreenBorder.screen_has_no_borders
        ;

        // Display density
        this.density = resources.getDisplayMetrics().density;
        this.designWidth = 1280;
        this.designHeight = 720;
        this.scaleX = (this.fittedWidth * 1.0f) / this.designWidth;
        this.scaleY = (this.fittedHeight * 1.0f) / this.designHeight;

        this.scaledDesignWidth  = (int)(this.scaleX * this.designWidth);
        this.scaledDesignHeight = (int)(this.scaleY * this.designHeight);

        this.layout = new ScreenLayout(
            this.fittedWidth, this.fittedHeight,
            designWidth, designHeight,
            this.scaleX, this.scaleY
        );
    }
}
