/*
 * Holds the count that the two load callbacks' a(...) methods raise and resetState clears.
 */
package app.game.ads;

public class AdCounter {
    public int count = 0;
}
