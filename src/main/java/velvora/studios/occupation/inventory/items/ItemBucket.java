package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemBucket extends BaseInventoryItem {

	public ItemBucket(final GameView gameView) {
		super(ItemType.bucket, gameView);
	}
}
