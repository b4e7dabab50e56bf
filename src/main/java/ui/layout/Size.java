/*
 * Immutable pair of pixel width and height.
 */
package ui.layout;

public class Size {

    public final int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
