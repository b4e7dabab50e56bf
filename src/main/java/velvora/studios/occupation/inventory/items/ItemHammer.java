package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemHammer extends BaseInventoryItem {

	public ItemHammer(final GameView gameView) {
		super(ItemType.hammer, gameView);
	}
}
