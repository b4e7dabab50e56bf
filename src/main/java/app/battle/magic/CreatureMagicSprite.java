/*
 * Effect sprite placed next to a creature that then fades and disappears. The constructor checks
 * the loop settings and configures the animation; setOwner must then run to attach the sprite to a
 * creature, work out its position, speeds, destination and alpha, and restart the animation. Each
 * draw advances the fade-in or fade-out, updates and paints the sprite, and hides it once alpha is
 * zero, which may evict its image from the battle image map.
 */
package app.battle.magic;

import android.graphics.Canvas;

import animation.Animation;
import animation.AnimationState;
import app.act.LoopType;
import app.battle.moving.Creature;
import app.battle.moving.MovingObject;
import app.drawing.RandomUtils;
import app.game.ui.GameView;
import d.a.a.layout.Placement;
import app.util.ItemUtils;
import animation.BitmapCache;

public class CreatureMagicSprite extends BaseMagicSprite implements MagicSprite {

    /**
     * Copied from the type's alphaStart; setOwner resets currentAlpha to it so a reused sprite
     * fades from the full value again.
     */
    public final double initialAlpha;
    public int destinationX;
    public double currentAlpha;
    public double fadeAlpha;
    public int destinationY;
    public int fadeoutDelay;
    public double velocityX;
    public double velocityY;

    public CreatureMagicSprite(MagicTarget owner, MagicType magicType, AnimationState animationState, GameView gameView) {
        super(owner, magicType, animationState, gameView);

        this.initialAlpha = magicType.getAlphaStart(); // 255 is visible, 0 is invisible

        // let op dat dit hetzelfde is als in setOwner!
        this.owner = owner;


        // A times loop needs a positive count, because setMode receives that count only in this
        // case and null for any other loop type.
        if (getMagicType().getActionAnimationLastFrameType() == LoopType.times && getMagicType().getRepeatTimes() <= 0) {
            throw new IllegalStateException("ActionAnimationLastFrameType: Repeat Times opgegeven maar niet de value!");
        }

        drawInfo.animation.setMode(magicType.getActionAnimationLastFrameType(), magicType.getActionAnimationLastFrameType() == LoopType.times ? (Integer) magicType.getRepeatTimes() : null);

        // Only finite loops get a listener; every MagicType constant uses LoopType.last, so none
        // of them takes this branch.
        if (getMagicType().getActionAnimationLastFrameType() == LoopType.once || getMagicType().getActionAnimationLastFrameType() == LoopType.times) {
            drawInfo.animation.listener = new MagicListener(this);
        }
    }

    @Override
    public void setOwner(MagicTarget owner) {
        this.owner = owner;

        // Decided again on each call, so a random sort type can change layer each time the sprite
        // is reattached.
        drawnInBack = this.getMagicType().getMagicDrawSortType().shouldDrawInBack();

        // creature size not known yet: load its idle image first
        if (((Creature) owner).size.width <= 0) {
            String str = ((Creature) owner).getBaseName() + "_idle";
            AnimationState animationState = AnimationState.valueOf(str);
            // An active battlefield loads through its view's asset loader, otherwise through the
            // battlefield's animated image map.
            BitmapCache cache = ((Creature) owner).battlefield.isBattlefieldActive() ?
                    ((Creature) owner).battlefield.getBattlefieldView().assetLoader :
                    ((Creature) owner).battlefield.getAnimatedImageMap();
            cache.loadFirst(animationState.getResourceKey(), false, ((Creature) owner).size);
        }

        // verschuiving
        final int offsetX = game.scaleX(getMagicType().getOffsetX());
        final int offsetY = game.scaleY(getMagicType().getOffsetY());

        // left and right placements ignore the x offset
        int positionX;
        if (getMagicType().getMagicPositionTypeX() == Placement.center) {
            // Centers the sprite on the owner: with screenX 100, owner width 60 and sprite width
            // 100, x = 100 - (50 - 30) = 80, so both centers sit at 130 before the offset.
            int x = ((MovingObject) this.owner).getScreenX();
            x -= (drawInfo.halfWidth - ((MovingObject) this.owner).size.halfWidth);
            x += offsetX;
            positionX = x;


        } else if (getMagicType().getMagicPositionTypeX() == Placement.left) {
            int x = ((MovingObject) this.owner).getScreenX();
            positionX = x;


        } else if (getMagicType().getMagicPositionTypeX() == Placement.right) {
            int x = ((MovingObject) this.owner).getScreenX();
            x += ((MovingObject) this.owner).size.width;
            positionX = x;



        } else if (getMagicType().getMagicPositionTypeX() == Placement.random) {
            int x = ((MovingObject) this.owner).getScreenX();
            x -= (drawInfo.halfWidth - ((MovingObject) this.owner).size.halfWidth);

            // Same as center plus a jitter from nextIntInRange(-40, 40), scaled to the screen.
            x += game.scaleX(RandomUtils.nextIntInRange(-40, 40));

            x += offsetX;
            positionX = x;


        } else if (getMagicType().getMagicPositionTypeX() == Placement.oppositeX) {
            int x;
            // Facing left, the sprite's left edge matches the owner's; otherwise its right edge
            // matches the owner's right edge.
            if (((Creature) this.owner).currentState.isLeft()) {
                x = ((MovingObject) this.owner).getScreenX();

            } else {
                x = ((MovingObject) this.owner).getScreenX() + ((MovingObject) this.owner).size.width;
                x -= drawInfo.width;
            }

            x += offsetX;
            positionX = x;

        } else {
            throw new IllegalStateException("Ongeldige magicPositionType voor x posities: " + magicType + " in MagicForCreaturesType." + getMagicType().name());
        }



        if (getMagicType().getMagicPositionTypeY() == Placement.center) {
            int y = ((MovingObject) this.owner).currentY;
            y -= (drawInfo.halfHeight - ((MovingObject) this.owner).size.halfHeight);

            y += offsetY;
            this.posY = y;


        } else if (getMagicType().getMagicPositionTypeY() == Placement.standing) {
            // The sprite's bottom edge lands at the owner's vertical middle, currentY plus
            // halfHeight.
            int y = ((MovingObject) this.owner).currentY;
            y += ((MovingObject) this.owner).size.halfHeight;
            y -= drawInfo.height;

            y += offsetY;
            this.posY = y;

        } else if (getMagicType().getMagicPositionTypeY() == Placement.random) {
            int y = ((MovingObject) this.owner).currentY;
            y -= (drawInfo.halfHeight - ((MovingObject) this.owner).size.halfHeight);

            y += game.scaleY(RandomUtils.nextIntInRange(-40, 40));

            y += offsetY;
            this.posY = y;

        } else if (getMagicType().getMagicPositionTypeY() == Placement.top) {
            int y = ((MovingObject) this.owner).currentY;
            y += offsetY;
            this.posY = y;

        } else if (getMagicType().getMagicPositionTypeY() == Placement.above) {
            // The sprite's bottom sits at the owner's currentY; this placement skips offsetY.
            int y = ((MovingObject) this.owner).currentY;
            y -= drawInfo.height;
            this.posY = y;


        } else if (getMagicType().getMagicPositionTypeY() == Placement.bottom) {
            int y;
            // Both branches give currentY + owner height - sprite height, lining up the bottom
            // edges; with currentY 200, owner height 80 and sprite height 50, y = 230.
            if (((MovingObject) this.owner).size.height > drawInfo.height) {
                y = ((MovingObject) this.owner).currentY + ((MovingObject) this.owner).size.height;
                y -= drawInfo.height;

            } else {
                y = ((MovingObject) this.owner).currentY;
                y -= (drawInfo.height - ((MovingObject) this.owner).size.height);
            }

            y += offsetY;
            this.posY = y;

        } else {
            throw new IllegalStateException("Ongeldige magicPositionType voor Y posities: " + magicType + " in MagicForCreaturesType." + getMagicType().name());
        }

        // posX is written only after the y placement has succeeded, so an invalid y type leaves
        // both coordinates as they were.
        this.posX = positionX;

        // reset de animatie
        final Animation animation = drawInfo.animation;
        // Restarting the frame lets a reused sprite play its effect from the beginning.
        animation.resetFrame();

        setVisible(true);

        // velocity (optioneel)
        velocityX = (int) ItemUtils.scaleX( getMagicType().getWalkSpeedX(), game);
        velocityY = (int) ItemUtils.scaleY( getMagicType().getWalkSpeedY(), game);
        // Truncating to int turns small scaled speeds into 0; a configured positive speed is then
        // raised to 0.1 so it stays nonzero. A walkSpeedX that scales to 0.4 becomes 0, then 0.1.
        if (getMagicType().getWalkSpeedX() > 0.0 && this.velocityX == 0) {
            this.velocityX = 0.1;
        }
        if (getMagicType().getWalkSpeedY() > 0.0 && this.velocityY == 0) {
            this.velocityY = 0.1;
        }


        // movement (optioneel)
        destinationX = (getMagicType().getDestX() != 0 ? game.scaleX(getMagicType().getDestX()) : ((MovingObject) owner).getScreenX() + (int) ItemUtils.scaleX(RandomUtils.nextIntInRange( getMagicType().getDestMinX(), getMagicType().getDestMaxX()), game));
        destinationY = (int) (((MovingObject) owner).currentY + ItemUtils.scaleY(RandomUtils.nextIntInRange( getMagicType().getDestMinY(), getMagicType().getDestMaxY()), game));


        // fade out (optioneel)
        this.currentAlpha = initialAlpha;
        this.fadeAlpha = 0.0;
        this.fadeoutDelay = getMagicType().getDelayFadeout();



        // repeat times
        animation.repeatCount = getMagicType().getRepeatTimes();

        // random begin
        if ( getMagicType().shouldStartWithRandomIndex() ) {

            animation.randomizeFrame();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (visible) {
            // fade in?
            if (getMagicType().getFadeInSpeed() > 0.0 && fadeAlpha < getMagicType().getAlphaStart()) {
                fadeAlpha = fadeAlpha + getMagicType().getFadeInSpeed();
                if (fadeAlpha >= getMagicType().getAlphaStart()) {
                    fadeAlpha = getMagicType().getAlphaStart();
                }

                paint.setAlpha( (int) fadeAlpha);

            } else if (currentAlpha > 0.0) {

                // delay de fadeout?
                if (fadeoutDelay > 0.0) {
                    fadeoutDelay--;

                } else {

                    // With alphaStart 255 and step 10, alpha reaches 5 after 25 steps and is
                    // clamped to 0 on the 26th; that frame is still drawn, and the next call hides
                    // the sprite.
                    currentAlpha = currentAlpha - getMagicType().getAlphaStep();
                    if (currentAlpha < 0.0) {
                        currentAlpha = 0.0;
                    }
                }

                paint.setAlpha( (int) currentAlpha);

            } else {

                // einde
                setVisible(false);

                return;
            }

            update();

            // draw
            super.draw(canvas);



        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Eviction happens only on a visible-to-hidden change. The base constructor calls this
        // before this class's fields are set; only magicType is read, and the base assigns it
        // first.
        if (this.visible && !visible) {
            if (getMagicType().shouldPurgeImageWhenEnds()) {
                game.getBattleImageMap().evict(getType());
            }
        }

        this.visible = visible;
    }


    @Override
    public void advance(double screenScrollSpeed) {
        // A positive scroll speed moves the sprite left by that amount on each call.
        posX += -screenScrollSpeed;
    }
}
