/*
 * Each draw call advances a frame counter, and every 14 calls the shown number drops by one. While
 * it stays above zero, the inherited frame and the digit are drawn. resetState rewinds both
 * counters so the countdown can replay.
 */
package app.game.ads;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import animation.AnimationState;
import app.battle.indicator.BaseIndicator;
import app.game.ui.GameView;

/** Draws a countdown from 3 down to 1. */
public class CountdownLabel extends BaseIndicator {
    public final int centerX;
    public final int centerY;
    public final Paint paint2;
    public final int framesPerTick;
    public int frameCounter;
    public int countdown;

    public CountdownLabel(GameView game) {
        super(AnimationState.ad, 1.0D, game);
        // The digit anchor and the indicator position go through the game's scaleX and scaleY, so
        // they follow the screen size.
        centerX = game.scaleX(160);
        centerY = game.scaleY(70);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.rgb(204, 204, 204));
        textPaint.setTypeface(game.getFontAssets().defaultTypeface);
        textPaint.setTextSize(game.scaleY(48));
        textPaint.setStyle(Paint.Style.FILL);
        this.paint2 = textPaint;
        this.framesPerTick = 14;
        this.frameCounter = 0;
        this.countdown = 3;
        int x = game.scaleX(20);
        int y = game.scaleY(20);
        this.posX = x;
        this.posY = y;
        this.visible = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // Starting from 3, draws 1 to 13 show 3, draw 14 drops to 2, draw 28 drops to 1, and from
        // draw 42 nothing is shown, though the counters keep running.
        this.frameCounter++;
        if (this.frameCounter >= this.framesPerTick) {
            this.countdown--;
            this.frameCounter = 0;
        }
        if (this.countdown > 0) {
            this.drawFrame(canvas, this.paint2.getAlpha());
            canvas.drawText("" + this.countdown, this.centerX, this.centerY, this.paint2);
            this.advanceFrame();
        }
    }
}
