package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemBinoculars extends BaseInventoryItem {

	public ItemBinoculars(final GameView gameView) {
		super(ItemType.binoculars, gameView);
	}
}
