package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemPanzerfaust extends BaseInventoryItem {

	public ItemPanzerfaust(final GameView gameView) {
		super(ItemType.panzerfaust, gameView);
	}
}
