/*
 * Selects between the default typeface and the intro-text typeface.
 */
package ui.layout;

public enum FontKind {
    defaultFont,
    introTextFont,
}
