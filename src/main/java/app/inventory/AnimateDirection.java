/*
 * Slide direction of an inventory item; none means it rests.
 */
package app.inventory;

public enum AnimateDirection {

	none, up, down;
}
