package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemShovel extends BaseInventoryItem {

	public ItemShovel(final GameView gameView) {
		super(ItemType.shovel, gameView);
	}
}
