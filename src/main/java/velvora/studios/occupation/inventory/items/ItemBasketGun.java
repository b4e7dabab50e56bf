package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemBasketGun extends BaseInventoryItem {

	public ItemBasketGun(final GameView gameView) {
		super(ItemType.basket_gun, gameView);
	}
}
