/*
 * Decodes drawable resources looked up by name and cuts them into sprite frames or scales them to
 * the screen. splitSpriteSheet decodes a whole sheet, records its size in the given
 * ImageProperties, cuts it into equal rows and columns, optionally rescales every cell, and then
 * overwrites the recorded size with the size of one cell. Every loader shares the static
 * decodeOptions.
 */
package app.drawing;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;

import app.game.ui.GameView;
import animation.ImageProperties;
import animation.ItemType;
import animation.SpriteSheet;
import game.ui.widget.WidgetContext;
import app.util.ItemUtils;

public class BitmapUtils {

	/**
	 * Shared mutable options. With inScaled set to true, decoding applies the platform's density
	 * scaling, which loadBitmapForScreen divides back out.
	 */
	public final static Options decodeOptions;

	static {
		decodeOptions = new BitmapFactory.Options();

		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inScaled = true;
	}
	
	/**
	 * Decodes and splits the whole sheet on each call, then returns just the one cell at the
	 * item's row and column.
	 */
	public static Bitmap getSpriteFrame(final ItemType itemType, final int width, final int height, final ImageProperties imageProperties, Resources res) {
		return splitSpriteSheet(itemType.getStaticImageType(), width, height, imageProperties, res)[itemType.getRow()][itemType.getCol()];
	}

	public static Bitmap[][] splitSpriteSheet(SpriteSheet spriteSheet, int width, int height, ImageProperties imageProperties, Resources res) {
		// currentRow is filled with the sheet's row count, and the rest of this method uses it as
		// that count.
		imageProperties.columns = spriteSheet.getColumns();
		imageProperties.currentRow = spriteSheet.getRows();

		final Bitmap spritesheet = decodeDrawable(spriteSheet.name(), res, decodeOptions);
		imageProperties.setWidth(spritesheet.getWidth());
		imageProperties.setHeight(spritesheet.getHeight());

		final Bitmap[][] bitmaps = new Bitmap[imageProperties.currentRow][imageProperties.columns];

		// Integer division drops any leftover pixels. For example, a 300-pixel-high sheet with 4
		// rows gives rows 75 pixels high, and a 302-pixel sheet leaves its bottom 2 pixels unused.
		final int rowHeight = imageProperties.height / imageProperties.currentRow;
		// the rows of the sprite sheet lie under each other
		for (int startRow = 0, rows = 0; rows < imageProperties.currentRow; rows++, startRow += rowHeight) {
			bitmaps[rows] = splitBitmapRow(spritesheet, 0, startRow, rowHeight, imageProperties.columns);
		}

		// If both width and height are 0, the cells keep their cut size. Otherwise every cell is
		// resized to exactly width × height, ignoring its aspect ratio.
		if (width != 0 || height != 0) {
			for (int row = 0; row < bitmaps.length; row++) {
				for (int col = 0; col < bitmaps[row].length; col++) {
					bitmaps[row][col] = Bitmap.createScaledBitmap(bitmaps[row][col], width, height, false);
				}
			}
		}

		// if width != 0 || height != 0 the bitmaps have been resized. So re-calculate the imageProperties for bitmaps[0][0].
		imageProperties.setWidth(bitmaps[0][0].getWidth());
		imageProperties.setHeight(bitmaps[0][0].getHeight());

		return bitmaps;
	}
	
	public static Bitmap decodeDrawable(String bitmapName, Resources res, Options opts) {
		final int drawableResourceId = res.getIdentifier("bonuman.game.studio.brave.people:drawable/" + bitmapName, null, null);
		return BitmapFactory.decodeResource(res, drawableResourceId, opts);
	}
	
	public static Bitmap loadScaledBitmap(String bitmapName, float heightScale, WidgetContext context) {
		final int id = context.getResources().getIdentifier("bonuman.game.studio.brave.people:drawable/" + bitmapName, null, null);
		final Bitmap noScaleBitmap = BitmapFactory.decodeResource(context.getResources(), id, decodeOptions);
		float scaledHeight = heightScale * context.getScreenRatios().scaledDesignHeight;
		// The width keeps the source aspect ratio. For a 200×100 bitmap, heightScale 0.5 and
		// scaledDesignHeight 800, the height is 400 and the width is 2 × 400 = 800.
		return Bitmap.createScaledBitmap(noScaleBitmap, (int) ((float) noScaleBitmap.getWidth() / noScaleBitmap.getHeight() * scaledHeight), (int) scaledHeight, true);
	}
	
	public static Bitmap loadBitmapForScreen(String bitmapName, WidgetContext context) {
		final int id = context.getResources().getIdentifier("bonuman.game.studio.brave.people:drawable/" + bitmapName, null, null);
		final Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id, decodeOptions);
		// Dividing by density undoes the decode-time density scaling before the screen scale is
		// applied. A decoded width of 400 with density 2 and scaleX 1.5 renders 300 pixels wide.
		final int renderWidth = (int) (context.getScreenRatios().scaleX / context.getScreenRatios().density * (float) bmp.getWidth());
		final int renderHeight =(int) (context.getScreenRatios().scaleY / context.getScreenRatios().density * (float) bmp.getHeight());
		
		return Bitmap.createScaledBitmap(bmp, renderWidth, renderHeight, true);
	}
	
	public static Bitmap[] splitBitmapRow(Bitmap bitmap, int startX, int startY, int height, int columns) {
		ItemUtils.checkArgument(columns != 0);
		
		final Bitmap[] rows = new Bitmap[columns];
		// Columns split the full bitmap width evenly with integer division, so any remainder on
		// the right is dropped.
		final int colWidth = bitmap.getWidth() / columns;
		
		for (int col = 0; col < columns; col++) {
			rows[col] = Bitmap.createBitmap(bitmap,
					startX + (col * colWidth), startY, colWidth, height);
		}
		
		return rows;
	}
	
	public static Bitmap flipHorizontally(Bitmap d) {
		final Matrix m = new Matrix();
		// Mirrors around the bitmap's centre so the flipped image stays within the same bounds,
		// and returns a new bitmap.
		m.postScale(-1, 1, d.getWidth() / 2f, d.getHeight() / 2f);
		return Bitmap.createBitmap(d, 0, 0, d.getWidth(), d.getHeight(), m, true);
	}
	
}
