/*
 * Six constants naming kinds of script entry, with ordinals zero to five.
 */
package battlefield;

public enum ScriptEntryKind
{
    thing,
    startingSound,
    battleAmbiance,
    extraAmbiance,
    randomSound,
    movingObject
}
