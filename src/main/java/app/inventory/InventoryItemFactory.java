/*
 * Maps each item type to the concrete class that implements it and builds a new instance for a
 * game view. The chain of identity checks on the enum picks exactly one class per type. A type
 * without a branch raises IllegalStateException instead of returning null, so a constant added to
 * ItemType needs a matching branch here or creating it fails at runtime. The chosen class and the
 * game view are passed to ItemUtils.instantiate, so every concrete item is built through that one
 * helper.
 */
package app.inventory;

import static app.inventory.ItemType.*;

import app.game.ui.GameView;
import velvora.studios.occupation.inventory.items.ItemAusweis;
import velvora.studios.occupation.inventory.items.ItemBasket;
import velvora.studios.occupation.inventory.items.ItemBasketGun;
import velvora.studios.occupation.inventory.items.ItemBinoculars;
import velvora.studios.occupation.inventory.items.ItemBoard;
import velvora.studios.occupation.inventory.items.ItemBrush;
import velvora.studios.occupation.inventory.items.ItemBucket;
import velvora.studios.occupation.inventory.items.ItemClosetKeys;
import velvora.studios.occupation.inventory.items.ItemCamera;
import velvora.studios.occupation.inventory.items.ItemChalk;
import velvora.studios.occupation.inventory.items.ItemChocolate;
import velvora.studios.occupation.inventory.items.ItemFirstAid;
import velvora.studios.occupation.inventory.items.ItemFlowers;
import velvora.studios.occupation.inventory.items.ItemGlass;
import velvora.studios.occupation.inventory.items.ItemGun;
import velvora.studios.occupation.inventory.items.ItemHammer;
import velvora.studios.occupation.inventory.items.ItemHelmet;
import velvora.studios.occupation.inventory.items.ItemHint;
import velvora.studios.occupation.inventory.items.ItemJumpRow;
import velvora.studios.occupation.inventory.items.ItemJumpRow2;
import velvora.studios.occupation.inventory.items.ItemKeys;
import velvora.studios.occupation.inventory.items.ItemLogBook;
import velvora.studios.occupation.inventory.items.ItemMemo;
import velvora.studios.occupation.inventory.items.ItemPanzerTube;
import velvora.studios.occupation.inventory.items.ItemPanzerfaust;
import velvora.studios.occupation.inventory.items.ItemRope;
import velvora.studios.occupation.inventory.items.ItemShirt;
import velvora.studios.occupation.inventory.items.ItemShovel;
import velvora.studios.occupation.inventory.items.ItemTrayBend;
import velvora.studios.occupation.inventory.items.ItemTrayEmpty;
import velvora.studios.occupation.inventory.items.ItemTrayPills;
import velvora.studios.occupation.inventory.items.ItemUniform;
import velvora.studios.occupation.inventory.items.ItemUse;
import velvora.studios.occupation.inventory.items.ItemWalk;
import velvora.studios.occupation.inventory.items.ItemWhiteflag;
import app.util.ItemUtils;

public class InventoryItemFactory {

	/**
	 * InventoryView calls this for the three fixed tools and for each collected item. Branch order
	 * does not matter, because each type can match only one comparison.
	 */
	public static BaseInventoryItem createItem(final ItemType type, final GameView gameView) {
		final Class<? extends BaseInventoryItem> cls;
		if (type == walk) {
			cls = ItemWalk.class;
		} else if (type == use) {
			cls = ItemUse.class;
		} else if (type == hint) {
			cls = ItemHint.class;

		} else if (type == hammer) {
			cls = ItemHammer.class;

		} else if (type == basket) {
			cls = ItemBasket.class;

		} else if (type == chalk) {
			cls = ItemChalk.class;

		} else if (type == brush) {
			cls = ItemBrush.class;

		} else if (type == logbook) {
			cls = ItemLogBook.class;

		} else if (type == keys) {
			cls = ItemKeys.class;

		} else if (type == jumprow) {
			cls = ItemJumpRow.class;

		} else if (type == camera) {
			cls = ItemCamera.class;

		} else if (type == rod) {
			// The rod type is built by ItemBoard, although the class name and the type name
			// differ.
			cls = ItemBoard.class;

		} else if (type == basket_gun) {
			cls = ItemBasketGun.class;

		} else if (type == gun) {
			cls = ItemGun.class;

		} else if (type == memo) {
			cls = ItemMemo.class;

		} else if (type == flowers) {
			cls = ItemFlowers.class;

		} else if (type == ausweis) {
			cls = ItemAusweis.class;

		} else if (type == uniform) {
			cls = ItemUniform.class;

		} else if (type == shirt) {
			cls = ItemShirt.class;

		} else if (type == panzerfaust) {
			cls = ItemPanzerfaust.class;

		} else if (type == panzertube) {
			cls = ItemPanzerTube.class;

		} else if (type == rope) {
			cls = ItemRope.class;

		} else if (type == helmet) {
			cls = ItemHelmet.class;

		} else if (type == tray_pills) {
			cls = ItemTrayPills.class;

		} else if (type == tray_empty) {
			cls = ItemTrayEmpty.class;

		} else if (type == tray_bend) {
			cls = ItemTrayBend.class;

		} else if (type == glass) {
			cls = ItemGlass.class;

		} else if (type == chocolate) {
			cls = ItemChocolate.class;

		} else if (type == binoculars) {
			cls = ItemBinoculars.class;

		} else if (type == bucket) {
			cls = ItemBucket.class;

		} else if (type == whiteflag) {
			cls = ItemWhiteflag.class;

		} else if (type == shovel) {
			cls = ItemShovel.class;

		} else if (type == firstaid) {
			cls = ItemFirstAid.class;

		} else if (type == closet_keys) {
			cls = ItemClosetKeys.class;

		} else if (type == jumprow2) {
			// jumprow2 gets its own class, even though ItemType gives it the same sprite as
			// jumprow.
			cls = ItemJumpRow2.class;
        } else {
			// Every constant declared in ItemType has a branch, so this throws only for a constant
			// added without one. A null type also falls through to here and fails with
			// NullPointerException on type.name().
			throw new IllegalStateException("No implementation for type " + type.name());
		}

		// The bounded Class type keeps the result typed as BaseInventoryItem without a cast.
		return ItemUtils.instantiate(cls, gameView);
	}
}
