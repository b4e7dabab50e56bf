package app.act;

/**
 * Target types for an action.
 */
public enum TargetType {
    /**
     * left and right share names with Direction constants, but are a distinct type.
     */
    foe,
    x,
    xy,
    real,
    left,
    right,
    add,
    sub
}
