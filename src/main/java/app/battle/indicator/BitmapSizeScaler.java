/*
 * Replaces each entry of the array passed to onLoaded with a copy sized by game.scaleX of its
 * width and game.scaleY of its height, so the caller's array ends up holding the scaled frames.
 */
package app.battle.indicator;

import android.graphics.Bitmap;

import app.game.ui.GameView;
import animation.BitmapsCallback;

/**
 * Schaal de plaatjes op naarmate het scherm groter is
 */
public class BitmapSizeScaler implements BitmapsCallback {

    public final GameView game;

    @Override
    public void onLoaded(Bitmap[] bitmaps) {
        int i = 0;
        for (Bitmap b : bitmaps) {
            bitmaps[i++] = Bitmap.createScaledBitmap(b, game.scaleX(b.getWidth()), game.scaleY(b.getHeight()), true);
        }
    }

    public BitmapSizeScaler(GameView game) {
        this.game = game;
    }

}
