package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemFlowers extends BaseInventoryItem {

	public ItemFlowers(final GameView gameView) {
		super(ItemType.flowers, gameView);
	}
}
