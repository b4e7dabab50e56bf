package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemMemo extends BaseInventoryItem {

	public ItemMemo(final GameView gameView) {
		super(ItemType.memo, gameView);
	}
}
