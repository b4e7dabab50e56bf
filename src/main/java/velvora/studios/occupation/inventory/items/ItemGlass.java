package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemGlass extends BaseInventoryItem {

	public ItemGlass(final GameView gameView) {
		super(ItemType.glass, gameView);
	}
}
