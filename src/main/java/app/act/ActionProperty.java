package app.act;

/**
 * Properties of an object that an action can refer to.
 */
public enum ActionProperty {
    /**
     * Constant names are lowercase; renaming one changes its name() string.
     */
    alpha,
    direction,
    key,
    merge,
    checkable,
    noambiance,
    zindex
}
