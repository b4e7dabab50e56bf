package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemChalk extends BaseInventoryItem {

	public ItemChalk(final GameView gameView) {
		super(ItemType.chalk, gameView);
	}
}
