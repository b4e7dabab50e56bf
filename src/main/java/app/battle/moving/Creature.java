/*
 * Base for battlefield creatures that tracks which way a creature faces and whether it walks or
 * idles, and picks the bitmap to draw from that state. The state lives in currentState and a frame
 * counter, frameIndex. An action animation stored in imageProperties takes priority over the idle
 * and walk strips while it is showing. Subclasses supply the base name, update and the animation
 * name. walkTo, walkToTarget, stopWalking and turnToward only switch currentState and reset
 * frameIndex. advanceFrame steps the counter, getCurrentFrameIndex maps it to a bitmap index, and
 * the step sounds and isAnimation checks read that mapped frame.
 */
package app.battle.moving;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import app.game.ui.GameView;
import animation.Animation;
import animation.AnimationState;
import app.battle.indicator.UseIndicator;
import app.battle.indicator.WalkIndicator;
import app.battle.magic.MagicTarget;
import app.battle.magic.MagicType;
import app.audio.SoundEffect;
import app.act.Acting;
import app.battlefield.SurfaceType;
import app.battlefield.TerrainProperties;
import d.a.a.creature.CreatureType;
import app.scene.actor.ChapterTitle;
import app.drawing.RandomUtils;
import ui.layout.SpriteCache;
import game.hero.Direction;
import game.hero.HeroMode;
import app.util.ItemUtils;

/**
 * Satisfies MagicTarget through getCreatureType, which returns the creatureType field.
 */
public abstract class Creature extends MovingObject implements MagicTarget {

    /**
     * Compared against CreatureType.hero in isHeroCreature and printed by name in toString, so it
     * must be non-null when toString runs.
     */
    public CreatureType creatureType;
    /**
     * Cleared by release; isSpriteVisible and drawBubbleIfNeeded both require it.
     */
    public boolean visible;
    /**
     * Returned by isAlive; canMove does not consult it.
     */
    public boolean movable;
    public boolean checkable = true;
    public UseIndicator pendingAction;
    public WalkIndicator pendingState;

    /**
     * Both fields point to the same Acting instance; triggerEffect drives this controller when an
     * effect targets this creature's type.
     */
    public final Acting animationController;
    public final Acting acting;

    /**
     * The shown code only assigns walkLeft, walkRight, idleLeft or idleRight;
     * getCurrentAnimationName throws for any other value.
     */
    public Direction currentState;
    /**
     * Both names are built from getBaseName inside this constructor, before subclass field
     * initialisers run, so getBaseName must not depend on subclass fields.
     */
    public String idleAnimName;
    public String walkAnimName;
    /**
     * Position in the idle or walk strip: reset to 0 on every state change and wrapped to 0 by
     * advanceFrame at imageProperties.frameCount.
     */
    public int frameIndex;
    /**
     * An alpha of 0 hides the sprite: isSpriteVisible and tryWalkingEffect both require an alpha
     * above 0.
     */
    public final Paint spritePaint;

    public Creature(CreatureType creatureType, GameView app) {
        super(app);
        this.creatureType = creatureType;
        visible = true;
        movable = true;
        pendingAction = null;
        pendingState = null;
        animationController = new Acting(this, app);
        acting = animationController;

        currentState = Direction.idleLeft;
        idleAnimName = getBaseName() + "_idle";
        walkAnimName = getBaseName() + "_walk";
        frameIndex = 0;

        spritePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        spritePaint.setAlpha(255);
    }

    /**
     * Reads frame data while holding the imageProperties lock. A showing action uses its own
     * frameCode directly; otherwise the walk or idle strip for the facing side is indexed through
     * getCurrentFrameIndex. Any exception during the lookup returns the shared empty bitmap
     * instead of failing the draw.
     */
    public Bitmap getCurrentBitmap() {
        try {
            synchronized (imageProperties) {
                if (isActionActive()) {
                    // isWalkingLeft is also true for idleLeft, so an action plays facing the side
                    // the creature last faced.
                    if (isWalkingLeft()) {
                        return game.getBattlefieldView().bitmapCache.loadLeft(imageProperties.animation.animatedImageType.name(), imageProperties)[imageProperties.animation.frameCode];
                    } else {
                        return game.getBattlefieldView().bitmapCache.loadRight(imageProperties.animation.animatedImageType.name(), imageProperties)[imageProperties.animation.frameCode];
                    }
                } else if (currentState == Direction.walkLeft) {
                    return game.getBattlefieldView().bitmapCache.loadLeft(walkAnimName, imageProperties)[getCurrentFrameIndex()];
                }  if (currentState == Direction.walkRight) {
                    return game.getBattlefieldView().bitmapCache.loadRight(walkAnimName, imageProperties)[getCurrentFrameIndex()];
                } else if (currentState == Direction.idleLeft) {
                    return game.getBattlefieldView().bitmapCache.loadLeft(idleAnimName, imageProperties)[getCurrentFrameIndex()];
                } else { // idleRight
                    return game.getBattlefieldView().bitmapCache.loadRight(idleAnimName, imageProperties)[getCurrentFrameIndex()];
                }
            }
        } catch (Exception e) {
            // terugvallen op de lege afbeelding, bij eerste gebruik geladen
            SpriteCache bitmapGoodies = game.getBitmapGoodies();
            // The empty bitmap is loaded once and kept on SpriteCache; it comes from the
            // battlefield cache when the battlefield is active and from the animated image map
            // otherwise.
            if (bitmapGoodies.noneBitmap == null) {
                bitmapGoodies.noneBitmap = bitmapGoodies.game.isBattlefieldActive()
                        ? bitmapGoodies.game.getBattlefieldView().bitmapCache
                        .loadOriginal(AnimationState.none.getResourceKey(), bitmapGoodies.getFrame())[0]
                        : bitmapGoodies.game.getAnimatedImageMap().loadOriginal(AnimationState.none.getResourceKey(), bitmapGoodies.getFrame())[0];
            }
            return bitmapGoodies.noneBitmap;
        }
    }

    /**
     * Returns the action name whenever an animation is set, even one that is not showing, whereas
     * getCurrentBitmap needs it showing. Throws when currentState is neither a walk nor an idle
     * state, for example null.
     */
    public String getCurrentAnimationName() {
        if (hasCurrentAction()) {
            return imageProperties.animation.animatedImageType.name();
        }
        if (isWalking()) {
            return walkAnimName;
        }
        if (!isIdle()) {
            throw new IllegalStateException("wrong");
        }
        return idleAnimName;
    }

    public abstract String getAnimationName();

    /**
     * Sprite uit gebruik halen en uit de image cache netjes opruimen
     */
    public void release() {
        // Hides the sprite first, then drops the action, then removes every battle image entry
        // whose key starts with getBaseName().
        visible = false;
        clearAnimation();
        game.getBattleImageMap().removeByPrefix(getBaseName());
    }

    /**
     * Plays a footstep only while the battlefield is active and canPlaySound allows it. Sand,
     * stone and wood each have their own set and trigger frames, surface none stays silent, and
     * any other surface throws.
     */
    public void playStepSound() {
        if (game.isBattlefieldActive()) {
            if (canPlaySound()) {
                if (game.getBattlefieldView().loader.data.context.getBattlefieldSurfaceType() == SurfaceType.sand) {
                    if (isWalking()) {
                        // Sand tests the raw frameIndex (3 or 9), while stone and wood test the
                        // mapped frame through isFrame (2 or 6); with frameCodes {1,2,3},
                        // frameIndex 2 maps to frame 2.
                        if (frameIndex == 3 || frameIndex == 9) {
                            playRandomSound(SoundEffect.general_step_sand1, SoundEffect.general_step_sand2, SoundEffect.general_step_sand4);
                        }
                    }
                } else if (game.getBattlefieldView().loader.data.context.getBattlefieldSurfaceType() == SurfaceType.stone) {
                    if (isWalking()) {
                        if (isFrame(2) || isFrame(6)) {
                            playRandomSound(SoundEffect.general_step_tap1, SoundEffect.general_step_tap2, SoundEffect.general_step_tap3, SoundEffect.general_step_tap4);
                        }
                    }
                } else if (game.getBattlefieldView().loader.data.context.getBattlefieldSurfaceType() == SurfaceType.wood) {
                    if (isWalking()) {
                        if (isFrame(2) || isFrame(6)) {
                            playRandomSound(SoundEffect.general_step_wood1, SoundEffect.general_step_wood2, SoundEffect.general_step_wood3, SoundEffect.general_step_wood4);
                        }
                    }
                } else if (game.getBattlefieldView().loader.data.context.getBattlefieldSurfaceType() != SurfaceType.none) {
                    throw new IllegalStateException("Unknown surface: " + game.getBattlefieldView().loader.data.context.getBattlefieldSurfaceType());
                }
            }
        }
    }

    public void playRandomSound(SoundEffect... soundEffect) {
        // Picks one of the given effects by a random index from 0 to length - 1 and plays it with
        // this creature as the source.
        int index = RandomUtils.nextIntInRange(0, soundEffect.length - 1);
        game.getActivity().soundPlayer.playSound(soundEffect[index], this);
    }

    public void playSound(SoundEffect soundEffect) {
        game.getActivity().soundPlayer.playSound(soundEffect, this);
    }

    /**
     * @param action
     * @return de huidige {@link Animation}
     */
    public Animation setAction(String action) {
        // The full name is base name, underscore, action, e.g. "orc" and "attack" give
        // "orc_attack". A new Animation is only created when none is set or the name differs, so
        // repeating a call keeps the running one. An IllegalArgumentException from the lookup is
        // rethrown as IllegalStateException naming getAnimationName.
        Animation current = imageProperties.animation;
        if (current == null
                || !current.animatedImageType.name().equals(getBaseName() + "_" + action)) {
            try {
                imageProperties.setAnimation(new Animation(ItemUtils.animationStateOf(getBaseName(), action)));
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException("Unknow enum: " + getBaseName() + "_" + action + " Act: " + getAnimationName());
            }
        }
        // Resets the strip counter even when the same animation is kept.
        frameIndex = 0;
        return imageProperties.animation;
    }

    /**
     * Config idle.
     */
    public void resetIdleAnimation() {
        // Restores the default idle name, undoing any other name assigned to idleAnimName.
        idleAnimName = getBaseName() + "_idle";
    }

    public Creature clearAnimation() {
        imageProperties.setAnimation(null);
        return this;
    }

    /**
     * A frameIndex at or past frameCount falls back to slot 0, and the stored code is one higher
     * than the bitmap index. Example: frameCount 4 and frameIndex 5 give slot 0; frameCodes[0] = 1
     * returns bitmap 0.
     */
    public int getCurrentFrameIndex() {
        int index = imageProperties.frameCount <= frameIndex ? 0 : frameIndex;
        return imageProperties.frameCodes[index] - 1;
    }

    public boolean hasCurrentAction() {
        return imageProperties.animation != null;
    }

    /**
     * With an action showing, the frame numbers are matched against frameCode + 1, so they count
     * from 1; otherwise they are matched against getCurrentFrameIndex, which counts from 0, and
     * the result is false while frameCodes is null. Example: action frameCode 2 matches
     * isAnimation(x, 3).
     */
    public boolean isAnimation(AnimationState animation, int... frameIndex) {
        return isActionActive()
                ? getCurrentAnimationName().equals(animation.name())
                && ItemUtils.contains(getFrameIndexOrMinusOne() + 1, frameIndex)
                : imageProperties.frameCodes == null ? false :
                getCurrentAnimationName().equals(animation.name())
                        && ItemUtils.contains(getCurrentFrameIndex(), frameIndex);
    }

    public boolean isActionActive() {
        return hasCurrentAction() && imageProperties.animation.showing;
    }

    public boolean isFrame(int index) {
        // Returns false instead of failing when image properties or frame codes are not loaded
        // yet.
        return imageProperties != null && imageProperties.frameCodes != null && getCurrentFrameIndex() == index;
    }

    public boolean isHeroCreature() {
        return creatureType == CreatureType.hero;
    }

    public boolean isSpriteVisible() {
        return visible && spritePaint.getAlpha() > 0 && isVisible();
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * Maps sprite visibility to HeroMode.use when visible and HeroMode.none otherwise.
     */
    public HeroMode getSurfaceType() {
        return isSpriteVisible() ? HeroMode.use : HeroMode.none;
    }

    /**
     * When the adjacent creature is left of this one, the target is a quarter of its width to its
     * right; otherwise half its width to its left. The y target aligns bottoms: heights 100 (this)
     * and 80 (adjacent) give adjacent.currentY - 20. Without seeking, the own currentY is kept.
     */
    public void moveNextTo(Creature adjacent, boolean seeking) {
        // waar staat je enemy
        Point enemyPos = new Point(adjacent.getScreenX() < getScreenX()
                ? adjacent.getScreenX() + adjacent.imageProperties.quarterWidth
                : adjacent.getScreenX() - adjacent.imageProperties.halfWidth
                , adjacent.currentY - (imageProperties.height - adjacent.imageProperties.height));

        setTarget(enemyPos.x, seeking ? enemyPos.y : currentY);
        walkTo(getTargetScreenX());
    }

    public void triggerEffect(CreatureType creatureType, String act) {
        // Requires an active battlefield. The creatureType parameter hides the field, so the
        // effect goes to the hero or to the creature the action manager finds for that type, not
        // necessarily this one; the hero is marked resuming first. The controller is set running
        // before the act is parsed and finished.
        ItemUtils.checkState(game.isBattlefieldActive());
        Acting controller;
        if (creatureType.isHero()) {
            game.getBattlefieldView().hero.resuming = true;
            controller = game.getBattlefieldView().hero.clearAnimation().animationController;
        } else {
            controller = game.getBattlefieldView().actionManager.find(creatureType).clearAnimation().animationController;
        }
        controller.running = true;
        controller.parseAct(act).finishCurrent();
    }

    public void onAnimationEvent(MagicType magicType, AnimationState animation) {
        game.getBattlefieldView().registerGesture(this, magicType, animation);
    }

    // Met een kleine kans een terrein-effect bij de creature tonen
    public void tryWalkingEffect() {
        // On each call that passes the drawable, width and alpha checks, there is a 5% chance to
        // show the terrain's walking effect; nothing happens when the terrain has no walking
        // properties.
        if (isDrawable() && imageProperties.width > 0) {
            if (RandomUtils.chance(0.05)) {
                if (spritePaint.getAlpha() > 0) {
                    TerrainProperties terrainMagic = game.getBattlefieldView().loader.data.context.getBattlefieldTerrainWalkingPropertiesType();
                    if (terrainMagic != null) {
                        game.getBattlefieldView().registerGesture(this, terrainMagic.getMagicPropertiesForCreaturesType(), terrainMagic.getAnimatedImageType());
                    }
                }
            }
        }
    }

    // Draai de blikrichting naar de gegeven x-positie
    public void turnToward(int x) {
        // A target strictly to the right turns right; an equal or smaller x turns left. Walking
        // stays walking and idle stays idle, and frameIndex is only reset when the side actually
        // changes.
        if (getScreenX() < x) {
            if (currentState == Direction.walkLeft) {
                frameIndex = 0;
                currentState = Direction.walkRight;
            } else if (currentState == Direction.idleLeft) {
                frameIndex = 0;
                currentState = Direction.idleRight;
            }
        } else {
            if (currentState == Direction.walkRight) {
                frameIndex = 0;
                currentState = Direction.walkLeft;
            } else if (currentState == Direction.idleRight) {
                frameIndex = 0;
                currentState = Direction.idleLeft;
            }
        }
    }

    public void stop() {
        stopWalking();
    }

    public void stopWalking() {
        // Only walk states are changed, each to the idle state of the same side; idle states and
        // creatures that cannot move are left as they are.
        if (canMove()) {
        if (currentState == Direction.walkLeft) {
            frameIndex = 0;
            currentState = Direction.idleLeft;
        } else if (currentState == Direction.walkRight) {
            frameIndex = 0;
            currentState = Direction.idleRight;
        }
        }
    }

    /**
     * A targetX equal to the current x chooses walkRight. frameIndex is reset even when already
     * walking the same way.
     */
    public void walkTo(int targetX) {
        // alleen die objects die ook mogen lopen
        if (canMove()) {
        int startX = getScreenX();
        frameIndex = 0;
        // Start animation
        currentState = targetX < startX
                ? Direction.walkLeft
                : Direction.walkRight;
        }
    }

    /**
     * frameIndex is kept when already walking, so the stride continues when the target changes
     * mid-walk.
     */
    public void walkToTarget() {
        if (canMove()) {
        if (!isWalking()) {
            frameIndex = 0;
        }
        // Start animation
        currentState = getTargetScreenX() < getScreenX()
                ? Direction.walkLeft
                : Direction.walkRight;
        }
    }

    public abstract void setBaseName(String baseName);

    /**
     * Wraps to 0 at frameCount: with frameCount 6, index 5 becomes 6 and is reset to 0.
     */
    public void advanceFrame() {
        this.frameIndex++;
        // go to start
        if (frameIndex >= imageProperties.frameCount) {
            frameIndex = 0;
        }
    }

    public Offset getOffset() {
        return Offset.none;
    }

    public abstract String getBaseName();

    public abstract void update();

    public void onStart() {
    }

    public void onEnd() {
    }

    public void drawBubbleIfNeeded(Canvas canvas) {
        // Draws the cursor bitmap at the sprite position shifted by getOffsetX and getOffsetY,
        // only when hasBubble, visible, a positive width and isVisibleInView all hold.
        if (hasBubble() && visible && imageProperties.width > 0 && isVisibleInView()) {
            canvas.drawBitmap(game.getBitmapGoodies().getCursorBitmap(),
                    getScreenX() + getOffsetX(),
                    currentY + getOffsetY(), spritePaint);
        }
    }

    public boolean canMove() {
        return true;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isIdle() {
        return currentState == Direction.idleLeft || currentState == Direction.idleRight;
    }

    public boolean isWalkingLeft() {
        return currentState == Direction.walkLeft || currentState == Direction.idleLeft;
    }

    public boolean isWalkingRight() {
        return currentState == Direction.walkRight || currentState == Direction.idleRight;
    }

    public boolean isAlive() {
        return movable;
    }

    public boolean isWalking() {
        return currentState == Direction.walkLeft || currentState == Direction.walkRight;
    }

    public boolean canPlaySound() {
        return true;
    }

    @Override
    public CreatureType getCreatureType() {
        return creatureType;
    }

    /**
     * Shifts drawing left by a quarter of the sprite width.
     */
    public int getOffsetX() {
        return -imageProperties.quarterWidth;
    }

    public int getOffsetY() {
        // Sprite height minus the screen baseline.
        return imageProperties.height - game.getScreenPositions().baseline;
    }

    public boolean isDrawable() {
        // ChapterTitle instances are never treated as drawable.
        return !(this instanceof ChapterTitle);
    }

    public boolean hasBubble() {
        return false;
    }

    public int getFrameIndexOrMinusOne() {
        // -1 when no action animation is set.
        return hasCurrentAction() ? imageProperties.animation.frameCode : -1;
    }

    public void unsupportedOperation() {
        throw new IllegalStateException("call [default] wordt gebruikt maar moet geimplementeerd worden.");
    }

    public void onHit() {
    }

    @Override
    public String toString() {
        return "CreatureCore{"
                + "creatureType=" + creatureType.name()
                + ", x=" + currentX
                + ", y=" + currentY
                + '}';
    }
}
