package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemTrayPills extends BaseInventoryItem {

	public ItemTrayPills(final GameView gameView) {
		super(ItemType.tray_pills, gameView);
	}
}
