package app.act;

/**
 * Speed type to set a speed
 */
public enum MoveSpeed {
    /**
     * speed is the only constant.
     */
    speed
}
