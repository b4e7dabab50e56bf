package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemBrush extends BaseInventoryItem {

	public ItemBrush(final GameView gameView) {
		super(ItemType.brush, gameView);
	}
}
