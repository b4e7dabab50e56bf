/*
 * Modes available to an action's moveMode field when moving an object.
 */
package app.act;

public enum MoveMode {
    xy,
    real,
    add,
    sub,
    copy
}
