/*
 * Nine placement choices, such as center, left and above, as plain constants.
 */
package d.a.a.layout;

public enum Placement {
    center,
    left,
    right,
    standing,
    oppositeX,
    random,
    bottom,
    top,
    above
}
