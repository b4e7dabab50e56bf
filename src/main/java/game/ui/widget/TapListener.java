/*
 * Callback that Widget.handleTouch runs when a touch hits the widget's bounds.
 */
package game.ui.widget;

public interface TapListener {

    void onTap();
}
