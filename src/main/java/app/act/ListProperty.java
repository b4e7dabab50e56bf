package app.act;

/**
 * Properties of an object that the act {@code creature [type] <property> [value]} can change
 * (the name Acting uses; replaces ActionProperty).
 */
public enum ListProperty {
    alpha,
    direction,
    key,
    merge,
    checkable,
    noambiance,
    zindex
}
