/*
 * Draws one selectable language entry in a grid as a rounded outline, a small flag bitmap and the
 * language's localized name. The constructor loads the bitmap and the label and fixes a screen
 * rectangle from the column and row. draw then paints all three inside that rectangle. label stays
 * public and mutable so ChapterSwitcher can replace it after a language change.
 */
package app.inventory.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import app.game.ui.GameView;
import app.drawing.BitmapUtils;
import app.drawing.TextRenderer;
import app.util.ItemUtils;
import ui.layout.ScreenLayout;

public class FlagItem {
    public final FlagLanguage language;
    public final Bitmap flagBitmap;
    public final Rect bounds;
    public final int padding;
    public final GameView game;
    public final Paint textPaint;
    public final int labelOffset;
    public String label;

    public FlagItem(FlagLanguage language, int column, int row, GameView game) {
        this.language = language;
        this.game = game;
        // The same stroke paint outlines the box and is passed when the bitmap is drawn; its text
        // size comes from the layout.
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(1.0f);
        textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint = textPaint;
        this.textPaint.setTextSize(getStyle().spacing20Copy);
        flagBitmap = BitmapUtils.loadScaledBitmap(language.name(), 0.06f, game);
        label = ItemUtils.getString(language.name(), game.getResources());
        // Each row moves down by an extra 26 scaled units, and row 0 alone gets a 6-unit top
        // margin.
        final int offsetY = (int) (row * 26 * game.getScreenRatios().scaleY);
        final int margin = row == 0 ? (int) (6.0f * game.getScreenRatios().scaleY) : 0;
        int width = (int) ItemUtils.scaleX(200, game);
        // With scaleY 1, a bannerRect top of 100 and a height of 50, row 1 gets top
        // 26+0+100+50=176 and bottom 226, and row 0 gets top 6+100=106; each column steps right by
        // the banner width plus a scaled gap of 200.
        bounds = new Rect(
            getStyle().bannerRect.left + ((getStyle().bannerRect.width() + width) * column), 
            offsetY + margin + getStyle().bannerRect.top + (getStyle().bannerRect.height() * row), 
            getStyle().bannerRect.right + ((getStyle().bannerRect.width() + width) * column), 
            offsetY + margin + getStyle().bannerRect.top + (getStyle().bannerRect.height() * (row + 1))
        );
        labelOffset = game.scaleX(40);
        padding = game.scaleY(20);
    }

    public void draw(Canvas canvas) {
        // The corner radius of 4 is in raw pixels and is not scaled.
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 4, 4, textPaint);
        canvas.drawBitmap(flagBitmap, bounds.left + padding, bounds.top + game.getScreenPositions().iconOffsetY, textPaint);
        // The label starts right of the flag, labelOffset past the bitmap's width, and is padded
        // down from the top.
        TextRenderer.drawTopText(label,
                bounds.left + flagBitmap.getWidth() + labelOffset,
                bounds.top + padding,
                bounds.width(),
                bounds.height(),
                game.getScreenRatios().layout.spacing20Copy,
                Color.WHITE,
                game.getFontAssets().defaultTypeface, canvas);
    }

    public final ScreenLayout getStyle() {
        return game.getScreenRatios().layout;
    }
}
