/*
 * Touch gestures split into clicks and swipe directions; each of the seven constants belongs to
 * exactly one group.
 */
package ui.layout;

public enum TouchGesture {
    left, right, up, down, long_click, double_click, click;

    public boolean isClick() {
        return (this == click || this == long_click || this == double_click);
    }
    public boolean isSwipe() {
        return (this == left || this == right || this == up || this == down);
    }
}
