/*
 * Rescales each bitmap in place in the caller's array, by scaleX/density in width and
 * scaleY/density in height. For example, scaleX 2 and density 2 leave a width of 100 unchanged.
 */
package app.battle.indicator;

import android.graphics.Bitmap;

import app.game.ui.GameView;
import animation.BitmapsCallback;

public class BitmapAspectScaler implements BitmapsCallback {

    public final GameView game;

    @Override
    public void onLoaded(Bitmap[] bitmaps) {
        int i = 0;
        for (Bitmap b : bitmaps) {
            bitmaps[i++] = Bitmap.createScaledBitmap(b,
                    (int) ((game.getScreenRatios().scaleX / game.getScreenRatios().density) * b.getWidth()),
                    (int) ((game.getScreenRatios().scaleY / game.getScreenRatios().density) * b.getHeight()), true);
        }
    }

    public BitmapAspectScaler(GameView game) {
        this.game = game;
    }

}
