package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemTrayBend extends BaseInventoryItem {

	public ItemTrayBend(final GameView gameView) {
		super(ItemType.tray_bend, gameView);
	}
}
