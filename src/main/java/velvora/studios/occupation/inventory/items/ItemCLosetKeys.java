package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemCLosetKeys extends BaseInventoryItem {

	public ItemCLosetKeys(final GameView gameView) {
		super(ItemType.closet_keys, gameView);
	}
}
