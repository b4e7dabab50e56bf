/*
 * A non-swaying indicator, visible at once at a fixed point. Its frames are loaded by the
 * animation's name through the battle image map, with showFirstOnly passed along.
 */
package app.battle.indicator;

import app.game.ui.GameView;
import animation.AnimationState;
import ui.layout.SpriteCache;

public class ImageIndicator extends BaseIndicator {

    public ImageIndicator(AnimationState type, int x, int y, boolean showFirstOnly, GameView game) {
        super(type, game);
        this.posX = x;
        this.posY = y;
        forceHidden = false;
        setVisible(true);
        SpriteCache spriteCache = game.getBitmapGoodies();
        // The BitmapSizeScaler is created once and kept on the shared SpriteCache, so every
        // ImageIndicator reuses it as the callback that scales its loaded frames.
        if (spriteCache.sizeScaler == null) {
            spriteCache.sizeScaler = new BitmapSizeScaler(spriteCache.game);
        }
        drawInfo.loadCallback = spriteCache.sizeScaler;
        frames = game.getBattleImageMap().load(type.getName(), type.getName(), showFirstOnly, drawInfo);
        if (forceHidden) {
            drawInfo.setWidth((int) (frames[0].getWidth() * game.getScreenRatios().scaleX));
            drawInfo.setHeight((int) (frames[0].getHeight() * game.getScreenRatios().scaleY));
        }
    }

}
