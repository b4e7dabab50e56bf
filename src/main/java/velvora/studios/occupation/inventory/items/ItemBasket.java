package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemBasket extends BaseInventoryItem {

	public ItemBasket(final GameView gameView) {
		super(ItemType.basket, gameView);
	}
}
