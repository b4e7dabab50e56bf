package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemClosetKeys extends BaseInventoryItem {

	public ItemClosetKeys(final GameView gameView) {
		super(ItemType.closet_keys, gameView);
	}
}
