package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemWhiteflag extends BaseInventoryItem {

	public ItemWhiteflag(final GameView gameView) {
		super(ItemType.whiteflag, gameView);
	}
}
