package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemUse extends BaseInventoryItem {

	public ItemUse(final GameView gameView) {
		super(ItemType.use, gameView);
	}
}
