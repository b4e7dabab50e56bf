package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemBoard extends BaseInventoryItem {

	public ItemBoard(final GameView gameView) {
		super(ItemType.rod, gameView);
	}
}
