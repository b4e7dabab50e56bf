package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemLogBook extends BaseInventoryItem {

	public ItemLogBook(final GameView gameView) {
		super(ItemType.logbook, gameView);
	}
}
