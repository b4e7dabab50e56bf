package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemShirt extends BaseInventoryItem {

	public ItemShirt(final GameView gameView) {
		super(ItemType.shirt, gameView);
	}
}
