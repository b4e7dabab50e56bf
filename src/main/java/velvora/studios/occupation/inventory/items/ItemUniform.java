package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemUniform extends BaseInventoryItem {

	public ItemUniform(final GameView gameView) {
		super(ItemType.uniform, gameView);
	}
}
