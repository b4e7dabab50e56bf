/*
 * Chooses whether an ended effect only hides or also evicts its image.
 */
package app.battle.magic;

public enum MagicPurgeType {
    hide,
    purge
}
