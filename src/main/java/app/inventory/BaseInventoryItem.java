/*
 * Base for inventory items, which take their grid cell, id, label and sprite from their ItemType
 * and draw nothing themselves. The constructor places the item at the column and row position
 * given by ItemUtils, builds a touch rect around it and loads a sprite frame at the 60-size tile.
 * When the battlefield is active and the type is shown, the item starts pushed down to the screen
 * bottom, and update() slides it back up step by step while getY() reports the resting y plus that
 * offset. Equality and hashing go by the enum constant name.
 */
package app.inventory;

import static app.inventory.AnimateDirection.none;
import static app.inventory.AnimateDirection.up;
import static app.inventory.ItemType.use;
import static app.inventory.ItemType.walk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.ui.GameView;
import animation.ImageProperties;
import app.drawing.BitmapUtils;
import app.util.ItemUtils;

public abstract class BaseInventoryItem implements InventoryObject {

	public Bitmap bitmap;
	public final ItemType inventoryItemType;
	public final GameView gameView;
	private final Rect rect;
	private final ImageProperties imageProperties;
	private AnimateDirection inventoryAnimateDirectionType;
	private int x;
	private int y;
	private int animateY;

	public BaseInventoryItem(final ItemType inventoryItemType, final GameView gameView) {
		this.inventoryItemType = inventoryItemType;
		this.gameView = gameView;
		rect = new Rect();
		imageProperties = new ImageProperties();
		// Shown items slide in from the bottom of the screen
		inventoryAnimateDirectionType = gameView.isBattlefieldActive() && inventoryItemType.isShow() ? up : none;
		x = ItemUtils.getColumnX(inventoryItemType.getCol(), gameView);
		y = ItemUtils.getRowY(inventoryItemType.getRow(), gameView);
		// The offset reaches from the resting y to the screen bottom: screen height 1080 and y 900
		// give 180, so getY() first returns 1080.
		animateY = inventoryAnimateDirectionType == none ? 0 : gameView.getScreenRatios().screenHeight - y;
		setXY(x, y);
		loadBitmap(inventoryItemType.getStaticItemImageType());
	}

	public void draw(final Canvas canvas) {
	}

	/**
	 * Items of the same class and type name are equal, which together with hashCode lets a HashSet
	 * hold one such item per type.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final BaseInventoryItem that = (BaseInventoryItem) o;
		return getName().equals(that.getName());

	}

	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getId() {
		return inventoryItemType.getId();
	}

	public ImageProperties getImageProperties() {
		return imageProperties;
	}

	@Override
	public ItemType getInventoryItemType() {
		return inventoryItemType;
	}

	@Override
	public String getLabel() {
		return inventoryItemType.getLabel();
	}

	public String getName() {
		return inventoryItemType.name();
	}

	@Override
	public Rect getRect() {
		return rect;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y + animateY;
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	public boolean isShow() {
		return inventoryItemType.isShow();
	}

	@Override
	public boolean isUse() {
		return inventoryItemType == use;
	}

	@Override
	public boolean isWalk() {
		return inventoryItemType == walk;
	}

	public void setXY(final int x, final int y) {
		this.x = x;
		this.y = y;
		updateRect();
	}

	@Override
	public String toString() {
		return inventoryItemType.name();
	}

	@Override
	public void update() {
		if (inventoryAnimateDirectionType == up) {
			// Each frame subtracts slideStep; once the offset reaches or passes zero it is clamped
			// to 0 and the slide stops, so the item never overshoots its row.
			if ((animateY -= gameView.getBitmapGoodies().slideStep) <= 0) {
				animateY = 0;
				inventoryAnimateDirectionType = none;
			}
		}
	}

	public void loadBitmap(final animation.ItemType imageType) {
		bitmap = BitmapUtils.getSpriteFrame(imageType, gameView.getScreenPositions().tileSize60.width, gameView.getScreenPositions().tileSize60.height, imageProperties, gameView.getResources());
	}

	public void updateRect() {
		// The touch area is the tile grown by spacing20 on every side and uses the resting y, so
		// taps hit the final cell even mid-slide.
		rect.set(x - gameView.getScreenPositions().spacing20, y - gameView.getScreenPositions().spacing20, x + gameView.getScreenPositions().tileSize60.width + gameView.getScreenPositions().spacing20, y + gameView.getScreenPositions().tileSize60.height + gameView.getScreenPositions().spacing20);
	}
}
