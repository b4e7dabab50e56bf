package app.act;

/**
 * Options for the first parameter of an ambiance action: start, stop, purge.
 */
public enum AmbianceStage {
    /**
     * These lowercase names are the first-parameter words of an ambiance action.
     */
    start,
    stop,
    purge
}
