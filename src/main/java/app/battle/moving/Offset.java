/*
 * Mutable float x,y pair; the shared none instance starts at zero.
 */
package app.battle.moving;

public class Offset {
    public static final Offset none = new Offset();
    public float x;
    public float y;
}
