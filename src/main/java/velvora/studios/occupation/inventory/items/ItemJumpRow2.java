package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemJumpRow2 extends BaseInventoryItem {

	public ItemJumpRow2(final GameView gameView) {
		super(ItemType.jumprow2, gameView);
	}
}
