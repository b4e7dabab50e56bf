package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemGun extends BaseInventoryItem {

	public ItemGun(final GameView gameView) {
		super(ItemType.gun, gameView);
	}
}
