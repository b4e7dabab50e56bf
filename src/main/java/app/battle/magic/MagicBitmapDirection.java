/*
 * Which way an effect's frames face; creature follows the owner's facing.
 */
package app.battle.magic;

public enum MagicBitmapDirection {
    left,
    right,
    creature
}
