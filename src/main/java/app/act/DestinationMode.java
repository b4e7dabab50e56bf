package app.act;

/**
 * Destination modes for an action.
 */
public enum DestinationMode {
    value,
    dest,
    /**
     * The capitalised Default matches the token nextToken produces for "default".
     */
    Default
}
