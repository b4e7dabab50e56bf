/*
 * Parses "x,y" or "x y" text into two final ints.
 */
package app.act;

import app.util.ItemUtils;

/**
 * Raw, read-only, x and y coordinates.
 */
public class ActionValueXY {
    public final int x;
    public final int y;

    public ActionValueXY(String xy) {
        // A comma selects comma splitting, otherwise single spaces; limit -1 keeps empty parts, so
        // "5  9" with two spaces yields three parts and fails the count check.
        String[] coordinates = xy.split(xy.contains(",") ? "," : " ", -1);
        ItemUtils.checkState(coordinates.length == 2, "XY value " + xy + " niet correct");
        coordinates[0] = coordinates[0].trim();
        coordinates[1] = coordinates[1].trim();
        this.x = Integer.parseInt(coordinates[0]);
        this.y = Integer.parseInt(coordinates[1]);
    }

    @Override
    public String toString() {
        return "ActionValueXY{" + "x=" + this.x + ", y=" + this.y + '}';
    }
}
