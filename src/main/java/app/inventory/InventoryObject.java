/*
 * Contract the inventory view draws and hit-tests: sprite, position, touch rect, type, and a
 * per-frame update hook.
 */
package app.inventory;

import android.graphics.Bitmap;
import android.graphics.Rect;

public interface InventoryObject {
	Bitmap getBitmap();

	ItemType getInventoryItemType();

	String getLabel();

	Rect getRect();

	int getX();

	int getY();

	boolean isUse();

	boolean isWalk();

	void update();
}
