package app.act;

/**
 * Operations on a list: add, remove or keep.
 */
public enum ListOperation {
    /**
     * The names are lowercase, like the other action enums in this package.
     */
    add,
    remove,
    keep
}
