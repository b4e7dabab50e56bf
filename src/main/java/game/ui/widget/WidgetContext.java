/*
 * Gives widgets fonts, Android resources and the screen measurements they size and load bitmaps
 * from.
 */
package game.ui.widget;

import android.content.res.Resources;

import ui.layout.FontAssets;
import ui.layout.ScreenInfo;
import ui.layout.ScreenLayout;

public interface WidgetContext {

    FontAssets getFontAssets();

    Resources getResources();

    ScreenInfo getScreenRatios();

    ScreenLayout getScreenPositions();
}
