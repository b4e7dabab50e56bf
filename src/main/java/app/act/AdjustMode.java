package app.act;

/**
 * Modes of the act {@code adjust speed <mode> [n]}: a given value or the Default.
 */
public enum AdjustMode {
    value,
    Default
}
