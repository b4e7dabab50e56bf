/*
 * Which screen edges get borders after the 16:9 design area is fitted.
 */
package ui.layout;

public enum ScreenBorder {
    screen_has_no_borders,
    screen_has_borders_on_top_and_bottom,
    screen_has_borders_on_left_and_right,
}
