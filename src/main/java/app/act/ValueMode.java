package app.act;

/**
 * Value modes of the acts xy and x: xy, real, add, sub or copy.
 */
public enum ValueMode {
    xy,
    real,
    add,
    sub,
    copy
}
