package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemFirstAid extends BaseInventoryItem {

	public ItemFirstAid(final GameView gameView) {
		super(ItemType.firstaid, gameView);
	}
}
