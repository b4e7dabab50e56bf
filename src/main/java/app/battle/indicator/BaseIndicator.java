/*
 * Base class for animated battle-screen images. Each instance holds a position, an ImageProperties
 * with its Animation, and the Bitmap frames loaded for that animation. Drawing runs draw, then
 * isOnScreen (which refreshes the shared bounds Rect), then drawFrame, which paints
 * frames[frameCode] and advances the animation. setImage swaps the animation but keeps its
 * listener, and changeImage also reloads the frames. update moves a CreatureMagicSprite toward its
 * destination and clears alive once its bounds meet a box around that point.
 */
package app.battle.indicator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.game.ui.GameView;
import animation.Animation;
import animation.AnimationState;
import animation.ImageProperties;
import app.battle.magic.CreatureMagicSprite;
import app.util.ItemUtils;

public abstract class BaseIndicator {

    public int posX = 0;

    public int posY = 0;

    /**
     * Half-size of the arrival box built in update: 6 units through ItemUtils.scaleHorizontal,
     * with halfHeight likewise through scaleVertical.
     */
    public final int halfWidth;

    public final int halfHeight;

    public boolean visible;

    public boolean looping;

    public Rect bounds;

    public Rect hitBox;

    public ImageProperties drawInfo;

    public final GameView game;

    public Bitmap[] frames;

    public final Paint paint;

    public boolean forceHidden;

    /**
     * Starts true; update sets it false on arrival and does nothing after that.
     */
    public boolean alive;

    public AnimationState getType() {
        return drawInfo.animation.animatedImageType;
    }

    public void update() {
        if (alive) {
            CreatureMagicSprite sprite = (CreatureMagicSprite) this;
            // A destinationX of 0 counts as no destination, so the sprite stays where it is.
            if (sprite.destinationX != 0) {
                // stap richting de bestemming; stop zodra die geraakt wordt
                float ratio = (float) Math.atan2(sprite.destinationY - posY, sprite.destinationX - posX);
                // The angle splits each step into x and y parts. From (0,0) toward (300,400), cos
                // is 0.6 and sin is 0.8, so velocities of 10 move the sprite by (6,8).
                this.posX += Math.round(Math.cos(ratio) * sprite.velocityX);
                this.posY += Math.round(Math.sin(ratio) * sprite.velocityY);
                Rect newBound = updateBounds();
                if (hitBox == null) {
                    hitBox = new Rect();
                }
                // The box is widened by one step of velocity, so a step that jumps over the exact
                // point still overlaps it.
                hitBox.set(sprite.destinationX - halfWidth - (int) sprite.velocityX,
                        sprite.destinationY - halfHeight - (int) sprite.velocityY,
                        sprite.destinationX + halfWidth + (int) sprite.velocityX,
                        sprite.destinationY + halfHeight + (int) sprite.velocityY
                );
                // When it returns true, Rect.intersect also shrinks the shared bounds to the
                // overlap; the next updateBounds resets it.
                if (newBound.intersect(hitBox)) {
                    alive = false;
                }
            }
        }
    }

    public void changeImage(AnimationState type) {
        setVisible(false);
        setImage(type, drawInfo.scale);
        this.frames = game.getBattleImageMap().loadOriginal(type.getName(), drawInfo);
        setVisible(true);
    }

    /**
     * Reads the current drawInfo to keep its listener, so drawInfo must already be set before this
     * is called.
     */
    public void setImage(AnimationState type, double scale) {
        Animation.AnimationListener listener = this.drawInfo.animation.listener;
        this.drawInfo = new ImageProperties();
        this.drawInfo.animation = new Animation(type);
        this.drawInfo.setType(type);
        this.drawInfo.scale = scale;
        this.drawInfo.columns = type.getColumns();
        this.drawInfo.animation.listener = listener;
    }

    public void advanceFrame() {
        drawInfo.animation.advanceFrame();
    }

    public void drawFrame(Canvas canvas, int alpha) {
        if (visible) {
            this.paint.setAlpha(alpha);
            canvas.drawBitmap(frames[drawInfo.animation.frameCode], posX, posY, this.paint);
            advanceFrame();
        }
    }

    /**
     * Reuses one Rect and shifts x by the camera correction. The height is at least 1 because
     * Rect.intersects needs a non-empty overlap to report a hit.
     */
    public final Rect updateBounds() {
        if (bounds == null) {
            bounds = new Rect();
        }
        // zonder breedte valt de standaardbreedte van het scherm terug
        bounds.set(posX + game.getCameraCorrectedX(), posY,
                (drawInfo.width == 0 ? game.getScreenPositions().tileSize60.width : drawInfo.width) + posX + game.getCameraCorrectedX(),
                posY + Math.max(1, drawInfo.height));
        return this.bounds;
    }

    public boolean isOnScreen() {
        return !game.isBattlefieldActive() || Rect.intersects(game.getBattlefieldView().battleEvents.bounds, updateBounds());
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void draw(Canvas canvas) {
        if (isOnScreen()) {
            drawFrame(canvas, this.paint.getAlpha());
        } else {
            // Off-screen indicators still advance, so their animation keeps its timing.
            advanceFrame();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Frames are loaded only after setImage has put the scale into drawInfo.
     */
    public BaseIndicator(final AnimationState type, double scale, GameView game) {
        this(type, game);
        setImage(type, scale);
        frames = game.getBattleImageMap().loadOriginal(type.getName(), drawInfo);
    }

    public BaseIndicator(final AnimationState type, int x, int y, boolean centerY, boolean centered, final double scale, GameView game) {
        this(type, scale, game);
        this.posX = x;
        this.posY = y;
        // The centerY argument sets visibility, and centered sets looping.
        setVisible(centerY);
        looping = centered;
    }

    /**
     * Sets up drawInfo and the animation but loads no frames.
     */
    public BaseIndicator(final AnimationState type, GameView game) {
        this.game = game;
        alive = true;
        this.drawInfo = new ImageProperties();
        this.drawInfo.animation = new Animation(type);
        this.drawInfo.setType(type);
        this.bounds = null;
        this.hitBox = null;
        this.halfWidth = (int) ItemUtils.scaleHorizontal(6, game);
        this.halfHeight = (int) ItemUtils.scaleVertical(6, game);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        looping = true;
        this.forceHidden = false;
        this.visible = false;
    }
}
