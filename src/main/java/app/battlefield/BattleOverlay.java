package app.battlefield;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.game.ui.GameView;
import app.ui.floatingtext.LargeTextLayout;
import app.inventory.BaseInventoryItem;
import app.inventory.FadeState;
import app.inventory.InventoryView;
import app.game.core.layout.ScreenDimension;

public class BattleOverlay
{
	public final GameView game;
	public LargeTextLayout bubble;

	public BattleOverlay(final GameView game)
	{
		this.game = game;

		final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(Color.WHITE);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(game.getScreenRatios().rowHeight40.x);

		bubble = null;
	}

	public void drawOverlay(final Canvas canvas)
	{
		// Inventory
		if (game.getBattlefieldView().isReady())
		{
			final InventoryView inventory = game.getInventoryView().inventoryView;
			final FadeState fadeState = inventory.fadeState;
			if (fadeState == FadeState.fadein)
			{
				inventory.alpha += 50;
				if (inventory.alpha >= 255)
				{
					inventory.alpha = 255;
					inventory.fadeState = FadeState.none;
				}
				inventory.alphaPaint.setAlpha(inventory.alpha);
			}
			else if (fadeState == FadeState.fadeout)
			{
				inventory.alpha -= 50;
				if (inventory.alpha <= 0)
				{
					inventory.alpha = 0;
					inventory.fadeState = FadeState.none;
				}
				inventory.alphaPaint.setAlpha(inventory.alpha);
			}
			if (inventory.alpha > 0)
			{
				inventory.drawItem(canvas, inventory.baseItem);
				inventory.drawItem(canvas, inventory.toggleItem);
				if (inventory.game.hasHero() && inventory.game.getBattlefieldView().currentScene.setup.battlefield.isHeroVisible())
				{
					inventory.drawItem(canvas, inventory.heroItem);
					// only the items of the current chapter
					for (final BaseInventoryItem item : inventory.items)
					{
						if (item.inventoryItemType.getChapter() == inventory.game.getGameProgress().getCurrentChapter())
						{
							inventory.drawItem(canvas, item);
						}
					}
				}
				if (!inventory.game.getBattlefieldView().isBusy())
				{
					canvas.drawBitmap(inventory.selectionBitmap,
					                  inventory.currentItem.getRect().left + inventory.game.getScreenPositions().selectionOffsetX,
					                  inventory.currentItem.getRect().bottom - inventory.game.getScreenPositions().selectionOffsetY,
					                  inventory.bitmapPaint);
				}
			}
		}

		if (game.getDeveloperView() != null)
		{
			throw new NullPointerException();
		}

		final LargeTextLayout bubble = this.bubble;
		if (bubble != null && bubble.visible)
		{
			final ScreenDimension limit = bubble.game.getScreenRatios().rowHeight40;
			// move the bubble up once it reaches the limit
			if (bubble.y + bubble.height + bubble.paddingY >= limit.bottom)
			{
				bubble.y -= bubble.height;
			}
			canvas.drawRoundRect(bubble.x - bubble.paddingX, bubble.y - bubble.paddingY,
			                     bubble.width + bubble.paddingX + bubble.x, bubble.height + bubble.paddingY + bubble.y,
			                     14.0F, 14.0F, bubble.backgroundPaint);
			canvas.save();
			canvas.translate(bubble.x, bubble.y);
			bubble.textLayout.draw(canvas);
			canvas.restore();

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
