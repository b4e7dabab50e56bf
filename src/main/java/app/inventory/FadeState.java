/*
 * Fade phases held in the inventory view's fadeState field.
 */
package app.inventory;

public enum FadeState {

	none, fadein, fadeout;
}
