/*
 * Game creature whose animation names and walk speed come from a CreatureType. Each frame,
 * update() steps the animation or the walk according to the animation controller's queued actions,
 * and finishes an action when a walk reaches its target or an animation ends. draw() paints the
 * sprite and, when the selected inventory item matches the surface mode, a walk or use indicator
 * above it. Both indicators are created on first need and then reused. Subclasses adjust them
 * through the offset and isIndicatorDrawable hooks, and may use reset(), which runs on every
 * walking step.
 */
package d.a.a.creature;

import android.graphics.Canvas;

import app.game.ui.GameView;
import app.act.ActionType;
import animation.ImageProperties;
import app.battle.indicator.UseIndicator;
import app.battle.indicator.WalkIndicator;
import game.hero.HeroMode;

public abstract class Creature extends app.battle.moving.Creature {

    /**
     * Base name for animations; getBaseName() returns it and setBaseName() derives the idle and
     * walk names from it.
     */
    public String skin;

    /**
     * The base name is the constant's name(), so home_soldier1 looks up home_soldier1_idle and
     * home_soldier1_walk; the speed is the type's, which is 0 for the stationary entries.
     */
    public Creature(CreatureType creatureType, GameView game) {
        super(creatureType, game);
        setBaseName(creatureType.name());
        setSpeed(creatureType.getSpeed());
    }

    @Override
    public void setBaseName(String baseName) {
        skin = baseName;
        idleAnimName = skin + "_idle";
        walkAnimName = skin + "_walk";
    }

    @Override
    public void draw(Canvas canvas) {
        if (visible && isVisibleInView()) {
            canvas.drawBitmap(getCurrentBitmap(), getScreenX(), currentY, spritePaint);
            if (isIndicatorDrawable()) {
                // Walk indicator only on a walk surface with a walking item selected, use
                // indicator only on a use surface with a non-walking item; any other pairing draws
                // just the sprite.
                if (getSurfaceType() == HeroMode.walk && battlefield.getInventoryView().inventoryView.selectedItem.isWalk()) {
                    if (pendingState == null) {
                        pendingState = new WalkIndicator(battlefield);
                    }
                    WalkIndicator walkIndicator = pendingState;
                    // Anchor is the sprite's horizontal centre plus the subclass offsets.
                    int x = getScreenX() + imageProperties.halfWidth + getIndicatorOffsetX();
                    int y = currentY + getIndicatorOffsetY();
                    // The walk indicator is skipped while updateInventoryFade() returns true.
                    if (!walkIndicator.game.getBattlefieldView().updateInventoryFade()) {
                        ImageProperties image = walkIndicator.drawInfo;
                        walkIndicator.posX = x - image.halfWidth;
                        // Centred on x, with posY never below the indicator image's height: y = 10
                        // and height 40 give posY 40.
                        walkIndicator.posY = Math.max(image.height, y);
                        walkIndicator.draw(canvas);
                    }
                } else if (getSurfaceType() == HeroMode.use && !battlefield.getInventoryView().inventoryView.selectedItem.isWalk()) {
                    if (pendingAction == null) {
                        pendingAction = new UseIndicator(battlefield);
                    }
                    pendingAction.drawAt(getScreenX() + imageProperties.halfWidth + getIndicatorOffsetX(), currentY + getIndicatorOffsetY(), canvas);
                }
            }
        }
    }

    public int getIndicatorOffsetX() {
        return 0;
    }

    public int getIndicatorOffsetY() {
        return 0;
    }

    /**
     * Subclasses return false to suppress both indicators.
     */
    public boolean isIndicatorDrawable() {
        return true;
    }


    /**
     * Runs on every walking step before the frame advances, not once per walk.
     */
    public void reset() {
        // override me, if needed
    }

    @Override
    public void update() {
        if (isActionActive()) {
            imageProperties.animation.advanceFrame();
            if (hasCurrentAction()) {
                // With a current action, the animation ends on frame index -1, or on an idle
                // animation while nothing is queued; only the queued case also finishes the
                // controller's current action.
                if (imageProperties.animation.frameIndex == -1 || (imageProperties.animation.animatedImageType.name().endsWith("_idle") && !(animationController.hasActions()))) {
                    if (animationController.hasActions()) {
                        clearAnimation();
                        stopWalking();
                        animationController.finishCurrent();
                    } else {
                        clearAnimation();
                        stopWalking();
                    }
                }
            }
        } else if (animationController.hasActions()) {
            if (isWalking()) {
                // Each step until the path collides: the reset hook, the next frame, the walking
                // effect, then the horizontal move.
                if (!isCollidingWithPath()) {
                    reset();
                    advanceFrame();
                    tryWalkingEffect();
                    updateX();
                } else {
                    // Creature reached the target. Refresh movement and go to the
                    // next point.
                    currentY = targetY;
                    // Y snaps to targetY before the action is finished, so the next queued action
                    // starts from the target height.
                    stopWalking();
                    animationController.finishCurrent();
                }
            } else if (battlefield.getBattlefieldView().loaded) {
                if (animationController.getCurrentAction().type == ActionType.dest && isIdle()) {
                    walkToTarget();
                } else if (animationController.getCurrentAction().type == ActionType.callwait && isIdle()) {
                    animationController.finishCurrent();
                }
            }
        } else if (visible) {
            advanceFrame();
            stopWalking();
        }        // advance one frame when walking is over to stop walking animation
    }

    @Override
    public String getBaseName() {
        return skin;
    }

    @Override
    public String getAnimationName() {
        // Animation names come from idleAnimName and walkAnimName, so this accessor calls
        // unsupportedOperation().
        unsupportedOperation();
        return null;
    }
}
