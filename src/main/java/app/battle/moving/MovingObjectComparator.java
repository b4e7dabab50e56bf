package app.battle.moving;

import java.util.Comparator;

/**
 * This is a raw Comparator, so any argument that is not a MovingObject throws ClassCastException.
 */
public class MovingObjectComparator implements Comparator {
    public MovingObjectComparator() {

    }

    /**
     * 0 = o1 == o2,
     * less then zero if o1 < o2
     * greater then zero if o1 > o2
     */
    @Override
    public int compare(Object o1, Object o2) {
        MovingObject firstObject = (MovingObject) o1;
        MovingObject secondObject = (MovingObject) o2;
        // Orders objects by their bottom edge, ascending. Objects lower on screen sort later.
        int f1 = firstObject.currentY + firstObject.size.movingObjectHeight;
        int f2 = secondObject.currentY + secondObject.size.movingObjectHeight;
        return Integer.compare(f1, f2);
    }
}
