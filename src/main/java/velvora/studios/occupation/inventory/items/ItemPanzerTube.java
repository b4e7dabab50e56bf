package velvora.studios.occupation.inventory.items;

import app.game.ui.GameView;
import app.inventory.BaseInventoryItem;
import app.inventory.ItemType;

public class ItemPanzerTube extends BaseInventoryItem {

	public ItemPanzerTube(final GameView gameView) {
		super(ItemType.panzertube, gameView);
	}
}
