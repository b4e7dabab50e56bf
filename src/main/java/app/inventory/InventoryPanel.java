/*
 * Holds the inventory screen's state: one shared item view, the chapter menu, two chapter cover
 * bitmaps and the open flag. Both covers are loaded in the constructor, while the overlay, the
 * fade transition and the close button are built only on the first setOpened(true). drawBackground
 * picks a cover from the menu's chapter, and reset reloads that chapter from game progress.
 */
package app.inventory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.game.ui.GameView;
import animation.AnimationState;
import animation.ImageProperties;
import app.audio.SoundEffect;
import app.hud.FadeTransition;
import app.hud.OverlayLayer;
import app.ui.chapter.ChapterType;
import app.ui.hud.CloseButton;
import app.inventory.menu.InventoryMenu;

import java.util.Objects;

public class InventoryPanel extends GameComponent {

	public final Bitmap cover2Bitmap;
	public final Bitmap cover3Bitmap;
	public final Paint cover2Paint;
	public final Paint cover3Paint;
	public int fadeAlpha;
	public final InventoryMenu chapterProgress;
	public final InventoryMenu menu;
	public CloseButton itemSelector;
	public FadeTransition helpDialog;
	public boolean opened;
	public OverlayLayer inventoryButton;
	public boolean initialized = false;
	public final InventoryView inventoryView;
	public final InventoryView bar, itemBar, inventory;

	public InventoryPanel(final GameView gameView) {
		super(gameView);
		cover2Bitmap = gameView.getAnimatedImageMap().loadFirst(AnimationState.cover2.getResourceKey(), false, new ImageProperties());
		cover3Bitmap = gameView.getAnimatedImageMap().loadFirst(AnimationState.cover3.getResourceKey(), false, new ImageProperties());
		cover2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cover3Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fadeAlpha = 0;
		inventoryView = new InventoryView(gameView);
		// The three fields and inventoryView all refer to one InventoryView, so a change made
		// through any of them shows in the others.
		bar = itemBar = inventory = inventoryView;
		chapterProgress = new InventoryMenu(gameView);
		// menu and chapterProgress are the same InventoryMenu instance.
		menu = chapterProgress;
		itemSelector = null;
		opened = false;
		inventoryButton = null;
		chapterProgress.onBack();
		helpDialog = null;
	}

	public void drawBackground(Canvas canvas) {
		// The chapter is copied from game progress the first time, so the background can be drawn
		// before reset has run.
		if (chapterProgress.chapter == null) {
			chapterProgress.chapter = game.getGameProgress().getChapterType();
		}
		Bitmap bitmap;
		Paint paint;
		if (chapterProgress.chapter == ChapterType.chapter_fred) {
			paint = cover3Paint;
			bitmap = cover3Bitmap;
		} else if (chapterProgress.chapter == ChapterType.chapter_frank) {
			paint = cover2Paint;
			bitmap = cover2Bitmap;
		} else {
			// Chapters other than these two draw no cover at all.
			return;
		}
		canvas.drawBitmap(bitmap, 0f, 0f, paint);
	}

	public void playClickSound() {
		game.getActivity().soundPlayer.playSound(SoundEffect.menu_button_click1, inventoryButton);
	}

	public void reset() {
		opened = false;
		chapterProgress.chapter = game.getGameProgress().getChapterType();
	}

	public void setOpened(final boolean opened) {
		// Overlay components are created lazily on first open
		if (opened && !initialized) {
			// The flag is set first, so later opens reuse the same three components.
			initialized = true;
			this.inventoryButton = new OverlayLayer(game);
			this.helpDialog = new FadeTransition(game);
			this.itemSelector = new CloseButton(game);
		}
		if (opened) {
			// Opening needs the game's open button; if it is null this throws before opened is
			// assigned, and the panel stays closed.
			Objects.requireNonNull(game.getInventoryOpenButton());
		}
		this.opened = opened;
	}
}
