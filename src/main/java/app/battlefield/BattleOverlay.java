/*
 * Draws the per-frame overlay: it fades the inventory in or out and draws its items, then draws,
 * raises and fades a floating text bubble. Each call changes the inventory alpha and the bubble's
 * position, time and alpha, so both fades advance only as fast as drawOverlay is called.
 */
package app.battlefield;

import android.graphics.Canvas;

import app.game.ui.GameView;
import app.ui.floatingtext.LargeTextLayout;
import app.inventory.BaseInventoryItem;
import app.inventory.FadeState;
import app.inventory.InventoryView;
import android.graphics.Rect;

public class BattleOverlay
{
	public final GameView game;
	public LargeTextLayout bubble;

	public BattleOverlay(final GameView game)
	{
		this.game = game;

		bubble = null;
	}

	public void drawOverlay(final Canvas canvas)
	{
		// Inventory
		if (game.getBattlefieldView().loaded)
		{
			final InventoryView inventory = game.getInventoryView().inventoryView;
			final FadeState fadeState = inventory.fadeState;
			if (fadeState == FadeState.fadein)
			{
				// Steps of 50 reach full opacity in six frames: 50, 100, 150, 200, 250, then 300
				// is clamped to 255 and the fade ends.
				inventory.alpha += 50;
				if (inventory.alpha >= 255)
				{
					inventory.alpha = 255;
					inventory.fadeState = FadeState.none;
				}
				inventory.fillPaint.setAlpha(inventory.alpha);
			}
			else if (fadeState == FadeState.fadeout)
			{
				// From 255 the fade-out runs 205, 155, 105, 55, 5, then -45 is clamped to 0,
				// hiding the inventory on the sixth frame.
				inventory.alpha -= 50;
				if (inventory.alpha <= 0)
				{
					inventory.alpha = 0;
					inventory.fadeState = FadeState.none;
				}
				inventory.fillPaint.setAlpha(inventory.alpha);
			}
			if (inventory.alpha > 0)
			{
				inventory.drawItem(canvas, inventory.walkItem);
				inventory.drawItem(canvas, inventory.hintItem);
				if (inventory.game.hasHero() && inventory.game.getBattlefieldView().loader.data.context.isHeroVisible())
				{
					inventory.drawItem(canvas, inventory.useItem);
					// only the items of the current chapter
					for (final BaseInventoryItem item : inventory.items)
					{
						if (item.inventoryItemType.getChapter() == inventory.game.getGameProgress().getChapter())
						{
							inventory.drawItem(canvas, item);
						}
					}
				}
				// The selection marker is drawn at the selected item's rect only while
				// updateInventoryFade reports false.
				if (!inventory.game.getBattlefieldView().updateInventoryFade())
				{
					canvas.drawBitmap(inventory.selectionBitmap,
					                  inventory.selectedItem.getRect().left + inventory.game.getScreenPositions().spacing20,
					                  inventory.selectedItem.getRect().bottom - inventory.game.getScreenPositions().selectionOffsetY,
					                  inventory.borderPaint);
				}
			}
		}

		if (game.getDeveloperView() != null)
		{
			throw new NullPointerException();
		}

		// Read once so the whole block works on one bubble object even if the field is replaced
		// meanwhile.
		final LargeTextLayout bubble = this.bubble;
		if (bubble != null && bubble.visible)
		{
			final Rect limit = bubble.game.getScreenPositions().bottomRect;
			// move the bubble up once it reaches the limit
			if (bubble.y + bubble.height + bubble.paddingY >= limit.bottom)
			{
				// Lifting by the full height moves the box back above bottomRect; the padded
				// bottom edge merely touching limit.bottom is enough to trigger it.
				bubble.y -= bubble.height;
			}
			canvas.drawRoundRect(bubble.x - bubble.paddingX, bubble.y - bubble.paddingY,
			                     bubble.width + bubble.paddingX + bubble.x, bubble.height + bubble.paddingY + bubble.y,
			                     14.0F, 14.0F, bubble.backgroundPaint);
			// save and restore confine the translation to the layout, so the text draws at the
			// bubble origin and later drawing keeps the old origin.
			canvas.save();
			canvas.translate(bubble.x, bubble.y);
			bubble.layout.draw(canvas);
			canvas.restore();

			// Each frame the bubble rises one pixel and loses 10 from remainingTime, so a
			// remainingTime of 100 hides it after ten frames.
			bubble.y--;
			bubble.remainingTime -= 10;
			if (bubble.remainingTime <= 0)
			{
				bubble.visible = false;
			}
			if (bubble.alpha > 0)
			{
				bubble.alpha -= 10;
				bubble.backgroundPaint.setAlpha(bubble.alpha);
				bubble.textPaint.setAlpha(bubble.alpha);
			}
		}
	}
}
