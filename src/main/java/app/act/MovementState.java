package app.act;

/**
 * Movement states: idle or walking.
 */
public enum MovementState {
    /**
     * idle also names an ActionType constant; the two enums are unrelated types.
     */
    idle,
    walk
}
