/*
 * Speech balloon that draws the text block inside a balloon bitmap, together with a small bitmap.
 * Each draw call positions it from baseX and defaultY, clamps it to the design area, and picks the
 * large or small balloon by line count. The balloon is drawn first, then the bitmap, then the text
 * layout. Nothing is drawn unless enabled is set, and layout and bitmap must be assigned before
 * that.
 */
package app.bubble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.moving.Creature;
import app.battle.moving.TextBlock;
import app.drawing.GameTextPaint;
import app.drawing.TextRenderer;
import d.a.a.paint.Paints;
import ui.layout.SpriteCache;
import app.util.ItemUtils;

public class SpeechBalloon extends TextBlock {

    public Creature creature;
    public final int textOffsetX;
    public final int textOffsetY;
    public Bitmap bitmap;
    public final int bitmapOffsetX;
    public final int bitmapOffsetY;
    public final Paint paint;
    public int baseX;
    public final int defaultY;
    public long timestamp;
    public boolean enabled;
    public final int margin, padding;

    public SpeechBalloon(GameView game) {
        super(Paints.getTextPaint(game), game);
        // Offsets are design units scaled to the screen: the text sits 260 across and 60 down from
        // the balloon corner, the bitmap 40 across and 60 down.
        textOffsetX = (int) ItemUtils.scaleX(260, game);
        double offsetY = 60;
        textOffsetY = (int) ItemUtils.scaleY(offsetY, game);
        bitmapOffsetX = (int) ItemUtils.scaleX(40, game);
        bitmapOffsetY = (int) ItemUtils.scaleY(offsetY, game);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(game.getScreenPositions().spacing30);
        // Stays hidden until a caller enables it.
        enabled = false;
        margin = game.scaleX(20);
        padding = game.scaleX(20);

        // Default top position; a value of 0 or less makes draw use spacing50 instead.
        defaultY = (int) ItemUtils.scaleY(20, game);
    }

    public void draw(Canvas canvas) {
        if (enabled) {
            // per frame teksten uitlijnen
            int newX = baseX;
            int newY = defaultY;
            StaticLayout layout = this.layout;
            TextBlock block = this;
            position.x = newX;
            position.y = newY;

            final GameTextPaint textPaint = block.textSettings;
            Paint fillPaint = TextRenderer.borderPaint;

            // tekst breder dan max breedte?
            if (layout.getLineWidth(0) + newX > textPaint.game.getScreenRatios().scaledDesignWidth) {
                newX = (int) (textPaint.game.getScreenRatios().scaledDesignWidth - layout.getLineWidth(0) - textPaint.game.getScreenPositions().spacing12);
            }

            // is de bottom-pos niet overschreden?
            if (newY > 0) {
                if (layout.getHeight() + newY > textPaint.game.getScreenRatios().scaledDesignHeight) {
                    newY = textPaint.game.getScreenRatios().scaledDesignHeight - layout.getHeight() - textPaint.game.getScreenPositions().spacing12;
                }
            } else {
                newY = textPaint.game.getScreenPositions().spacing50;
            }

            position.x = newX;
            position.y = newY;

            // lange teksten krijgen de grotere ballon; afbeeldingen worden bij eerste gebruik geladen
            Bitmap balloonBitmap;
            // More than five lines use the larger balloon. Each balloon image is loaded once into
            // SpriteCache, and loading requires a battlefield view.
            if (layout.getLineCount() > 5) {
                SpriteCache bitmapGoodies = game.getBitmapGoodies();
                ItemUtils.checkNotNull(bitmapGoodies.game.getBattlefieldView(), "Balloon kan alleen in battlefield");
                if (bitmapGoodies.balloonBar2 == null) {
                    bitmapGoodies.balloonBar2 = bitmapGoodies.game.getBattlefieldView().bitmapCache
                            .loadFirst(AnimationState.balloon_bar2.getResourceKey(), false, bitmapGoodies.getFrame());
                }
                balloonBitmap = bitmapGoodies.balloonBar2;
            } else {
                SpriteCache bitmapGoodies = game.getBitmapGoodies();
                ItemUtils.checkNotNull(bitmapGoodies.game.getBattlefieldView(), "Balloon kan alleen in battlefield");
                if (bitmapGoodies.balloonBar1 == null) {
                    bitmapGoodies.balloonBar1 = bitmapGoodies.game.getBattlefieldView().bitmapCache
                            .loadFirst(AnimationState.balloon_bar1.getResourceKey(), false, bitmapGoodies.getFrame());
                }
                balloonBitmap = bitmapGoodies.balloonBar1;
            }
            // Balloon first, then the bitmap on top of it; the text is drawn last.
            canvas.drawBitmap(balloonBitmap, position.x, position.y, paint);
            canvas.drawBitmap(bitmap, position.x + bitmapOffsetX, position.y + bitmapOffsetY, paint);

            int legitX = position.x + textOffsetX;
            int legitY = position.y + textOffsetY;

            StaticLayout loweredLayout = layout;

            // Translates so the layout draws at the text offset; restore undoes the translation
            // for later drawing on the same canvas.
            canvas.save();
            canvas.translate(legitX, legitY);

            // Render the text onto canvas
            loweredLayout.draw(canvas);
            canvas.restore();
        }
    }
}
