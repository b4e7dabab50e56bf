package app.inventory;

import android.graphics.Bitmap;
import android.graphics.Rect;

// The current item of an InventoryView under the names its readers use: every call goes to selectedItem
public final class SelectedItem implements InventoryObject {

	private final InventoryView view;

	public SelectedItem(final InventoryView view) {
		this.view = view;
	}

	@Override
	public Bitmap getBitmap() {
		return view.selectedItem.getBitmap();
	}

	@Override
	public ItemType getInventoryItemType() {
		return view.selectedItem.getInventoryItemType();
	}

	@Override
	public String getLabel() {
		return view.selectedItem.getLabel();
	}

	@Override
	public Rect getRect() {
		return view.selectedItem.getRect();
	}

	@Override
	public int getX() {
		return view.selectedItem.getX();
	}

	@Override
	public int getY() {
		return view.selectedItem.getY();
	}

	@Override
	public boolean isUse() {
		return view.selectedItem.isUse();
	}

	@Override
	public boolean isWalk() {
		return view.selectedItem.isWalk();
	}

	@Override
	public void update() {
		view.selectedItem.update();
	}
}
