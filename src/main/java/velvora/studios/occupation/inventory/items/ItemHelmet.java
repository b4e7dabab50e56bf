package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemHelmet extends BaseInventoryItem {

	public ItemHelmet(final GameView gameView) {
		super(ItemType.helmet, gameView);
	}
}
