package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemKeys extends BaseInventoryItem {

	public ItemKeys(final GameView gameView) {
		super(ItemType.keys, gameView);
	}
}
