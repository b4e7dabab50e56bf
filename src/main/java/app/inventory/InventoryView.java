/*
 * Holds the items the player has collected plus the fixed hint, walk and use tools, and tracks
 * which one is selected. The tools are built through the factory when the view is constructed.
 * Collected items are added by type into a set, and the newest becomes the selection. drawItem
 * moves an item's animation forward before drawing it at its animated position, and hits tests a
 * point against a rect.
 */
package app.inventory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

import app.game.ui.GameView;
import animation.ImageProperties;
import app.drawing.BitmapUtils;
import app.drawing.RectUtils;
import ui.layout.Size;

public class InventoryView {

	/**
	 * Membership goes by BaseInventoryItem.equals, so adding a type already held leaves the
	 * existing item in the set.
	 */
	public final Set<BaseInventoryItem> items;
	public final InventoryObject walkItem;
	public final InventoryObject useItem;
	public final Paint borderPaint;
	public final Paint fillPaint;
	public final InventoryObject hintItem;
	public final GameView game;
	public final Bitmap selectionBitmap;
	public InventoryObject selectedItem;
	public FadeState fadeState;
	public int alpha;

	public InventoryView(final GameView gameView) {
		this.game = gameView;
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fadeState = FadeState.none;
		alpha = 255;
		hintItem = InventoryItemFactory.createItem(ItemType.hint, gameView);
		walkItem = InventoryItemFactory.createItem(ItemType.walk, gameView);
		useItem = InventoryItemFactory.createItem(ItemType.use, gameView);
		items = new HashSet<>();
		final animation.ItemType imageType = animation.ItemType.itemselection;

		final Size size = gameView.getScreenPositions().tileSize60;
		final Bitmap[][] tmpmap = BitmapUtils.splitSpriteSheet(imageType.getStaticImageType(), size.width, size.height, new ImageProperties(), gameView.getResources());
		// One frame is taken out of the split sprite sheet, indexed first by the image type's row
		// and then by its column.
		selectionBitmap = tmpmap[imageType.getRow()][imageType.getCol()];
		updateCurrentItem();
	}

	public boolean containsItemType(final ItemType type) {
		for (final BaseInventoryItem item : items) {
			if (item.getInventoryItemType() == type) {
				return true;
			}
		}
		return false;
	}

	public final void drawItem(final Canvas canvas, final InventoryObject item) {
		if (item != null) {
			item.update();
			// update() runs before getY(), so the slide offset that is drawn is this frame's.
			canvas.drawBitmap(item.getBitmap(), item.getX(), item.getY(), fillPaint);
		}
	}

	public final boolean hits(final int x, final int y, final Rect rect) {
		// A point counts as a hit when the point rect from RectUtils intersects the given rect.
		return Rect.intersects(rect, RectUtils.getPointRect(x, y));
	}

	public void updateCurrentItem() {
		// Use is selected when there is no battlefield or its hero is hidden; walk is selected
		// only when the hero is visible.
		selectedItem = game.getBattlefieldView() == null || !game.getBattlefieldView().loader.data.context.isHeroVisible() ? useItem : walkItem;
	}

	public void addItem(ItemType type) {
		BaseInventoryItem item = InventoryItemFactory.createItem(type, game);
		items.add(item);
		selectedItem = item;
	}
}
