/*
 * Lists the surface kinds, starting with none.
 */
package app.battlefield;

/**
 * Surface types.
 */
public enum SurfaceType {
    none,
    sand,
    stone,
    wood,
}
