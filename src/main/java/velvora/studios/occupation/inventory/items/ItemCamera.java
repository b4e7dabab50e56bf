package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemCamera extends BaseInventoryItem {

	public ItemCamera(final GameView gameView) {
		super(ItemType.camera, gameView);
	}
}
