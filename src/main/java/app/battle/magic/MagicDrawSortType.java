/*
 * Whether an effect is drawn in the back layer; random asks RandomUtils.chance(0.8) again on each
 * call.
 */
package app.battle.magic;

import app.drawing.RandomUtils;

public enum MagicDrawSortType {
    front,
    back,
    random;

    public boolean shouldDrawInBack() {
        if (this == front) { return false; }
        if (this == back) { return true; }
        if (this == random) {
            return RandomUtils.chance( 0.8 );
        }

        throw new IllegalStateException("!");
    }
}
