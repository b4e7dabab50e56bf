package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemTrayEmpty extends BaseInventoryItem {

	public ItemTrayEmpty(final GameView gameView) {
		super(ItemType.tray_empty, gameView);
	}
}
