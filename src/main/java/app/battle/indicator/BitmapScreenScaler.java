/*
 * Rescales each bitmap in place, using scaleY for both sides so the aspect ratio is kept. A 40×20
 * bitmap at scaleY 1.5 becomes 60×30, and each side is at least 1 pixel.
 */
package app.battle.indicator;

import android.graphics.Bitmap;

import app.game.ui.GameView;
import animation.BitmapsCallback;

public class BitmapScreenScaler implements BitmapsCallback {

    public final GameView game;

    @Override
    public void onLoaded(Bitmap[] bitmaps) {
        int i = 0;
        for (Bitmap b : bitmaps) {
            bitmaps[i++] = Bitmap.createScaledBitmap(b,
                    Math.max(1, (int) (game.getScreenRatios().scaleY * b.getWidth())),
                    Math.max(1, (int) (game.getScreenRatios().scaleY * b.getHeight())), true);
        }
    }

    public BitmapScreenScaler(GameView game) {
        this.game = game;
    }

}
