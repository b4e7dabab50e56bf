package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemWalk extends BaseInventoryItem {

	public ItemWalk(final GameView gameView) {
		super(ItemType.walk, gameView);
	}
}
