package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemJumpRow extends BaseInventoryItem {

	public ItemJumpRow(final GameView gameView) {
		super(ItemType.jumprow, gameView);
	}
}
