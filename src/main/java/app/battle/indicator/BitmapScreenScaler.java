package app.battle.indicator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.game.ui.GameView;
import animation.BitmapsCallback;
import app.drawing.BitmapUtils;

public class BitmapScreenScaler implements BitmapsCallback {

    public final GameView game;

    @Override
    public void onLoaded(Bitmap[] bitmaps) {
        int i = 0;
        for (Bitmap b : bitmaps) {
            BitmapFactory.Options options = BitmapUtils.defaultOptions;
            bitmaps[i++] = Bitmap.createScaledBitmap(b,
                    Math.max(1, (int) (game.getScreenRatios().scaleY * b.getWidth())),
                    Math.max(1, (int) (game.getScreenRatios().scaleY * b.getHeight())), true);
        }
    }

    public BitmapScreenScaler(GameView game) {
        this.game = game;
    }

}
