/*
 * Draws one chapter as a selectable card made of the chapter's bitmap, its localized title below
 * and a rounded border that turns yellow when selected. The cards for all chapters sit in one
 * horizontally centered row. Each card works out its own slot from its chapter number, so no
 * shared layout object is needed. loadTitle reads the title again from the current resources.
 */
package app.ui.chapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.game.ui.GameView;
import app.drawing.BitmapUtils;
import app.drawing.TextRenderer;
import d.a.a.paint.Paints;
import app.util.ItemUtils;
import game.ui.widget.WidgetContext;

public class ChapterCard {
    public final GameView game;
    public final Bitmap bitmap;
    public final Paint selectedPaint;
    public final Paint normalPaint;
    public final ChapterType chapterType;
    public String title;
    public final Rect bounds;

    public ChapterCard(ChapterType chapterType, GameView game) {
        this.chapterType = chapterType;
        this.game = game;
        bitmap = BitmapUtils.loadScaledBitmap(chapterType.getBitmapName(), 0.2f, game);
        Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(Color.YELLOW);
        selectedPaint.setStrokeWidth(2);
        selectedPaint.setStyle(Paint.Style.STROKE);
        this.selectedPaint = selectedPaint;
        Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(Color.WHITE);
        normalPaint.setStrokeWidth(2);
        normalPaint.setStyle(Paint.Style.STROKE);
        this.normalPaint = normalPaint;
        // The row width covers every chapter: with bitmaps 300 wide, a gap of 180 and two
        // chapters, cardWidth is 300*2+180=780, and on a 1920-wide screen the row starts at
        // 960-390=570 plus startX.
        int gap = (int) ItemUtils.scaleX(180, game);
        int chapterCount = ChapterType.values().length;
        int bitmapWidth = bitmap.getWidth();
        int cardWidth = bitmapWidth * chapterCount + gap * (chapterCount - 1);
        int cardStart = (game.getScreenRatios().screenWidth / 2 - cardWidth / 2) + game.getScreenPositions().startX;
        // Chapter numbers are 1-based, so in the example above chapter 1 sits at 570 and chapter 2
        // at 570+300+180=1050.
        int left = cardStart + bitmapWidth * (chapterType.getChapter() - 1) + gap * (chapterType.getChapter() - 1);
        int top = (int) ItemUtils.scaleY(100, game);
        bounds = new Rect(left, top, left + bitmapWidth, top + bitmap.getHeight());
        loadTitle(game);
    }

    public void draw(Canvas canvas, boolean selected) {
        canvas.drawBitmap(bitmap, bounds.left, bounds.top, Paints.getFillPaint());
        TextRenderer.drawCenteredText(title,
                bounds.left,
                bounds.bottom + game.getScreenPositions().labelGap,
                bounds.width(),
                game.getScreenRatios().layout.iconSizeX24,
                Color.WHITE,
                game.getFontAssets().defaultTypeface, canvas);
        // The border reaches borderPadding beyond the bitmap on both sides but keeps the bitmap's
        // top and bottom; the title is drawn below it, labelGap under the bottom edge.
        canvas.drawRoundRect(bounds.left - game.getScreenPositions().borderPadding,
                bounds.top,
                bounds.right + game.getScreenPositions().borderPadding,
                bounds.bottom,
                26.0f,
                26.0f,
                selected ? selectedPaint : normalPaint);
    }

    public void loadTitle(WidgetContext context) {
        title = ItemUtils.getString(chapterType.getTitleCode(), context.getResources());
    }
}
