package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemHint extends BaseInventoryItem {

	public ItemHint(final GameView gameView) {
		super(ItemType.hint, gameView);
	}
}
