package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemRope extends BaseInventoryItem {

	public ItemRope(final GameView gameView) {
		super(ItemType.rope, gameView);
	}
}
