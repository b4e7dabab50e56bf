/*
 * Framed widget of the open type, pinned at the same bottom-right spot as CloseButton. It also
 * holds a close sprite frame sized from its own width and the close icon size. Its paint is reset
 * to full opacity each time it is requested.
 */
package app.ui.hud;

import android.graphics.Bitmap;

import app.game.ui.GameView;
import animation.FadingPaint;
import animation.ImageProperties;
import animation.ItemType;
import app.drawing.BitmapUtils;

import java.util.Objects;

public class ImageWidget extends FramedWidget {
    public final GameView game;
    public final Bitmap image;

    public ImageWidget(GameView game) {
        super(game, ItemType.open);
        this.game = game;
        setPosition(
                game.getScreenRatios().screenWidth - game.getScreenRatios().layout.spacing70,
                game.getScreenRatios().screenHeight - game.getScreenRatios().layout.spacing70
        );
        // getWidth() is read after setPosition, so the sprite frame uses the widget's width.
        image = BitmapUtils.getSpriteFrame(ItemType.close, getWidth(), game.getScreenPositions().closeIcon.size, new ImageProperties(), game.getResources());
    }

    @Override
    public FadingPaint getPaint() {
        // While a battlefield is active, a missing battlefield view throws NullPointerException
        // here.
        if (game.isBattlefieldActive()) {
            Objects.requireNonNull(game.getBattlefieldView());
        }
        // Alpha is forced to 255 on every call, which undoes any earlier alpha set on this paint.
        paint.setAlpha(255);
        return paint;
    }

    @Override
    public Bitmap getBitmap() {
        if (game.isBattlefieldActive()) {
            Objects.requireNonNull(game.getBattlefieldView());
        }
        return bitmap;
    }
}
