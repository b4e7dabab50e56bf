package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemAusweis extends BaseInventoryItem {

	public ItemAusweis(final GameView gameView) {
		super(ItemType.ausweis, gameView);
	}
}
