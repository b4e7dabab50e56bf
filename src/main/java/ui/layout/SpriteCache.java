/*
 * Holds game-wide drawing resources: the font set and scaled sizes fixed at construction, plus
 * bitmaps and helpers created on first use. The bitmap getters load from the battlefield view's
 * asset loader, take the first returned frame, and all pass the same scratch ImageProperties from
 * getFrame, so the battlefield view must exist when they are first called.
 */
package ui.layout;

import android.graphics.Bitmap;
import app.game.ui.GameView;
import animation.AnimationState;
import animation.ImageProperties;
import app.battle.indicator.BitmapAspectScaler;
import app.battle.indicator.BitmapScreenScaler;
import app.battle.indicator.BitmapSizeScaler;

public class SpriteCache {

    public final GameView game;

    public final FontAssets fonts;

    public final int defaultTextSize;

    public Bitmap backgroundBitmap;
    public Bitmap cursorBitmap;
    public Bitmap iconBitmap;
    public Bitmap shadowBitmap;

    public Bitmap getShadowBitmap() {
        if (this.shadowBitmap == null) {
            this.shadowBitmap = this.game.getBattlefieldView().assetLoader.loadOriginal(AnimationState.shadow_default.getResourceKey(), this.getFrame())[0];
        }
        return this.shadowBitmap;
    }

    // Pijltje boven een figuur waarmee iets te doen is
    public Bitmap getCursorBitmap() {
        if (this.cursorBitmap == null) {
            this.cursorBitmap = this.game.getBattlefieldView().assetLoader.loadOriginal(AnimationState.info_arrow.getResourceKey(), this.getFrame())[0];
        }
        return this.cursorBitmap;
    }

    // Pulserend krijtje zolang Merel het krijt nog niet heeft
    public Bitmap getHighlightBitmap() {
        // The chalk bitmap is cached in iconBitmap, so this getter and any direct reader of that
        // field share one image.
        if (this.iconBitmap == null) {
            this.iconBitmap = this.game.getBattlefieldView().assetLoader.loadOriginal(AnimationState.chalk_idle.getResourceKey(), this.getFrame())[0];
        }
        return this.iconBitmap;
    }

    public Bitmap balloonBar1, balloonBar2, noneBitmap;

    public ImageProperties balloonProperties;

    // Stap per beeld waarmee een nieuw voorwerp de balk in schuift
    public int slideStep;

    public ImageProperties scratchFrame;

    /**
     * Creates one ImageProperties on first call and returns that same instance afterwards; callers
     * share it rather than getting a fresh one.
     */
    public final ImageProperties getFrame() {
        if (this.scratchFrame == null) {
            this.scratchFrame = new ImageProperties();
        }
        return this.scratchFrame;
    }

    public ImageProperties layoutFrame;

    public BitmapSizeScaler sizeScaler;
    public BitmapAspectScaler spriteLayer;
    public BitmapScreenScaler screenScaler;
    
    /**
     * Built on first call with the game view and reused after that.
     */
    public BitmapAspectScaler getSpriteLayer() {
        if (this.spriteLayer == null) {
            this.spriteLayer = new BitmapAspectScaler(this.game);
        }
        return spriteLayer;
    }

    public SpriteCache(GameView game) {
        this.game = game;
        this.backgroundBitmap = null;
        this.cursorBitmap = null;
        this.iconBitmap = null;
        this.shadowBitmap = null;
        this.scratchFrame = null;
        this.layoutFrame = null;
        this.sizeScaler = null;
        this.spriteLayer = null;
        this.screenScaler = null;
        this.fonts = game.getFontAssets();
        this.defaultTextSize = game.scaleY(14);
        // At least 1 so a sliding item still moves each frame when the scaled value rounds down to
        // 0.
        this.slideStep = Math.max(1, game.scaleY(10));
    }
}
