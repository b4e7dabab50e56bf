package app.ui.floatingtext;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.game.ui.GameView;
import shared.ui.view.sizing.ItemUtils;

public class TextLayoutBase {

    public final GameView game;

    public final TextPaint textPaint;

    public final Paint backgroundPaint;

    public StaticLayout layout;

    public final int paddingY;

    public final int paddingX;

    public int rowCount;

    public boolean visible;

    public int spareG;

    public int spareF;

    public boolean dirty;

    public int extraSpacing;

    public final int maxWidth;

    public TextLayoutBase(GameView game) {
        this.game = game;
        this.paddingY = (int) ItemUtils.scaleVertical(padding, game);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);
        this.dirty = false;
        this.textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(game.getFontAssets().defaultTypeface);
        textPaint.setTextSize(game.getScreenRatios().textSizes.x);
        this.maxWidth = (int) ItemUtils.scaleHorizontal(130 * 2, game);
        this.paddingX = (int) ItemUtils.scaleHorizontal(padding, game);
    }

    private static final int padding = 4;
}
