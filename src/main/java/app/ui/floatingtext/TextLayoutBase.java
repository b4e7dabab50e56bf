/*
 * Shared setup for a padded text box: white anti-aliased text in the default typeface on a solid
 * black background. The padding and a maximum width of 260 are scaled to the screen, and the
 * remaining fields are plain state for callers to set.
 */
package app.ui.floatingtext;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.game.ui.GameView;
import app.util.ItemUtils;

public class TextLayoutBase {

    public final GameView game;

    public final TextPaint textPaint;

    public final Paint backgroundPaint;

    public StaticLayout layout;

    public final int paddingY;

    public final int paddingX;

    public int remainingTime;

    public boolean visible;

    public int y;

    public int x;

    public boolean above;

    public int alpha;

    public final int maxWidth;

    public TextLayoutBase(GameView game) {
        this.game = game;
        // padding is a compile-time constant, so reading it before its declaration is legal.
        this.paddingY = (int) ItemUtils.scaleVertical(padding, game);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);
        this.above = false;
        this.textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(game.getFontAssets().defaultTypeface);
        textPaint.setTextSize(game.getScreenPositions().textSize);
        this.maxWidth = (int) ItemUtils.scaleHorizontal(130 * 2, game);
        this.paddingX = (int) ItemUtils.scaleHorizontal(padding, game);
    }

    /**
     * Padding in unscaled units. It is scaled separately per axis, so paddingX and paddingY differ
     * when the screen's horizontal and vertical ratios differ.
     */
    private static final int padding = 4;
}
