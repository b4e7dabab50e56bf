package app.act;

/**
 * Value modes for an action: value or Default.
 */
public enum ValueMode {
    value,
    /**
     * The capitalised Default matches the token nextToken produces for "default".
     */
    Default
}
