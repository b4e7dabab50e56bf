package app.act;

/**
 * Directions for a sprite.
 */
public enum Direction {
    normal,
    left,
    /**
     * The trailing comma is legal Java and adds no constant.
     */
    right,
}
