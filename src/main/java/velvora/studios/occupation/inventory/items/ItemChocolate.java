package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemChocolate extends BaseInventoryItem {

	public ItemChocolate(final GameView gameView) {
		super(ItemType.chocolate, gameView);
	}
}
