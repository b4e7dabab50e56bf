package app.inventory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashSet;
import java.util.Set;

import app.game.ui.GameView;
import animation.ImageProperties;
import app.animation.StaticItemImageType;
import app.drawing.BitmapUtils;
import app.drawing.RectUtils;
import ui.layout.Size;

public class InventoryView {

	public final Set<BaseInventoryItem> items;
	public final InventoryObject walkItem;
	public final InventoryObject useItem;
	public final Paint borderPaint;
	public final Paint fillPaint;
	public final InventoryObject hintItem;
	public final GameView gameView;
	public final Bitmap selectionBitmap;
	public InventoryObject currentItem;
	public FadeState fadeState;
	public int alpha;

	public InventoryView(final GameView gameView) {
		this.gameView = gameView;
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fadeState = FadeState.none;
		alpha = 255;
		hintItem = InventoryItemFactory.createItem(ItemType.hint, gameView);
		walkItem = InventoryItemFactory.createItem(ItemType.walk, gameView);
		useItem = InventoryItemFactory.createItem(ItemType.use, gameView);
		items = new HashSet<>();
		final StaticItemImageType imageType = StaticItemImageType.itemselection;

		final Size size = gameView.getScreenPositions().selectionSize;
		final Bitmap[][] tmpmap = BitmapUtils.splitFrames(imageType.getStaticImageType(), size.width, size.height, new ImageProperties(), gameView.getResources());
		selectionBitmap = tmpmap[imageType.getRow()][imageType.getCol()];
		updateCurrentItem();
		items.clear();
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
			canvas.drawBitmap(item.getBitmap(), item.getX(), item.getY(), Paints.getFillPaint());
		}
	}

	public final boolean intersectsRect(final int x, final int y, final Rect rect) {
		return Rect.intersects(rect, RectUtils.getPointRect(x, y));
	}

	public void updateCurrentItem() {
		currentItem = gameView.getBattlefieldView() == null || !gameView.getBattlefieldView().world.scene.hero.isHeroVisible() ? useItem : walkItem;
	}

	public void addItem(ItemType type) {
		BaseInventoryItem item = InventoryItemFactory.createItem(type, gameView);
		items.add(item);
		currentItem = item;
	}
}
