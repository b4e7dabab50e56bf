/*
 * Table of battle effects: each constant fixes where its sprite sits relative to the owner, how
 * its animation loops, how it moves, fades and is layered, and whether its image is evicted at the
 * end. CreatureMagicSprite reads these values in its constructor, setOwner and draw, and
 * BaseMagicSprite asks convertToMovementDirectionType which frame set to load. Pixel values are
 * unscaled and pass through the game's scaleX and scaleY or ItemUtils scaling before use.
 */
package app.battle.magic;

import app.act.LoopType;
import app.battle.moving.Creature;
import d.a.a.layout.Placement;
import game.hero.Direction;

public enum MagicType {

    /**
     * Arguments follow the constructor order: x and y placement, x and y offset, loop type, repeat
     * count, x and y walk speed, start alpha, alpha step, min and max destination x, min and max
     * destination y, fade-out delay, draw sort, bitmap direction, random start frame, absolute
     * destination x, purge type, fade-in speed. walking_dust drops alpha by 10 per draw from 255,
     * so it hides on the 27th draw.
     */
    walking_dust(Placement.center, Placement.bottom, 0, 12, LoopType.last, 0, 0.0, 0.0, 255, 10.0, 0, 0, 0, 0, 0, MagicDrawSortType.back, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    magic_execution_dust(Placement.center, Placement.bottom, 0, -20, LoopType.last, 0, 1.0, 1.0, 255, 2.0, -110, 110, -1000, -1000, 1, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    magic_panzerfaust(Placement.center, Placement.center, -40, 10, LoopType.last, 0, 0.0, 0.0, 255, 10.0, 0, 0, 0, 0, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.purge, 0.0),
    /**
     * The offsetX of 420 is scaled and added after centering, moving the dust well away from the
     * owner's center.
     */
    halftrack_dust_wheel(Placement.center, Placement.bottom, 420, 25, LoopType.last, 0, 2.0, 2.0, 255, 1.0, -110, 110, -1000, -1000, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    halftrack_dust_tracks(Placement.random, Placement.bottom, 0, 25, LoopType.last, 0, 2.0, 2.0, 255, 1.0, -110, 110, -1000, -1000, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    mg_panzer_dust_wheel(Placement.center, Placement.bottom, 400, 0, LoopType.last, 0, 3.0, 2.0, 255, 1.0, -10, 110, -1000, -1000, 5, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    mg_panzer_dust_tracks(Placement.random, Placement.bottom, 200, 0, LoopType.last, 0, 3.0, 3.0, 255, 1.0, -10, 110, -1000, -1000, 5, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    /**
     * The only constant with a fade-in speed above 10: it reaches full alpha 255 on its third draw
     * before fading out by 1 per draw.
     */
    mg_mg42_flames(Placement.random, Placement.random, 90, 0, LoopType.last, 0, 3.0, 3.0, 255, 1.0, -10, 110, -1000, -1000, 2, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 90.0),
    sherman_dust_tracks(Placement.left, Placement.bottom, 0, 0, LoopType.last, 0, 2.0, 2.0, 255, 1.0, -110, 110, -1000, -1000, 0, MagicDrawSortType.back, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    magic_sandstorm1(Placement.center, Placement.bottom, 0, 0, LoopType.last, 0, 2.0, 2.0, 255, 1.0, -110, 110, -1000, -1000, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    magic_panzer_smoke(Placement.random, Placement.random, 0, 0, LoopType.last, 0, 3.0, 4.0, 255, 1.0, -110, 110, -1000, -1000, 0, MagicDrawSortType.back, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 10.0),
    magic_sherman_smoke(Placement.random, Placement.random, 0, 0, LoopType.last, 0, 2.0, 2.0, 255, 1.0, -110, 110, -1000, -1000, 0, MagicDrawSortType.back, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 10.0),
    /**
     * Fades in at 10 per draw over 26 draws, the last clamped from 260 to 255, then fades out by 1
     * per draw.
     */
    magic_house_smoke(Placement.random, Placement.center, 0, 0, LoopType.last, 0, 3.0, 5.0, 255, 1.0, -30, 30, -1300, -1300, 0, MagicDrawSortType.back, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 10.0),
    /**
     * Holds full alpha for 33 draws, then loses 0.75 per draw for about 340 more draws, and evicts
     * its image when hidden.
     */
    magic_explosion_big1(Placement.left, Placement.top, 0, 0, LoopType.last, 0, 2.0, 0.0, 255, 0.75, -111, -1, -111, -1, 33, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.purge, 0.0),
    magic_explosion_big2(Placement.left, Placement.top, -100, -40, LoopType.last, 0, 1.0, 1.0, 255, 2.0, -111, -1, -111, -1, 3, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.purge, 0.0),
    smoking_puff_fred(Placement.center, Placement.center, 40, -210, LoopType.last, 0, 1.0, 1.0, 255, 3.0, -110, 110, -1000, -1000, 4, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    smoking_puff_commander(Placement.center, Placement.center, 40, -170, LoopType.last, 0, 1.0, 1.0, 255, 6.0, -110, 110, -1000, -1000, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    /**
     * A step of 0.45 stretches the fade from 255 to about 567 draws.
     */
    sheman_smoking(Placement.center, Placement.bottom, 0, 0, LoopType.last, 0, 2.0, 2.0, 255, 0.45, 110, 110, -1000, -1000, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.purge, 0.0),
    sheman_extra_smoke(Placement.center, Placement.bottom, 0, 0, LoopType.last, 0, 0.0, 0.5, 255, 1.4, 110, 110, -1000, -1000, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.purge, 0.0),
    /**
     * A step of 25 takes alpha from 255 to 0 in 11 draws, the shortest fade in this table.
     */
    shots_fired1(Placement.left, Placement.top, 0, 0, LoopType.last, 0, 0.0, 0.0, 255, 25.0, 0, 0, 0, 0, 0, MagicDrawSortType.front, MagicBitmapDirection.left, false, 0, MagicPurgeType.hide, 0.0),
    ;

    private final Placement magicPositionTypeX;
    private final Placement magicPositionTypeY;
    private final int offsetX;
    private final int offsetY;
    /**
     * last for every constant here; times needs a positive repeatTimes or the sprite constructor
     * throws.
     */
    private final LoopType actionAnimationLastFrameType;
    private final int repeatTimes;
    private final double walkSpeedX;
    private final double walkSpeedY;
    /**
     * Start opacity, 255 fully opaque; also the cap for fade-in.
     */
    private final int alphaStart;
    /**
     * Subtracted from currentAlpha on each draw after the fade-out delay.
     */
    private final double alphaStep;
    /**
     * Unscaled range for the destination x offset from the owner's screen x, used when destX is 0.
     */
    private final int destMinX;
    private final int destMaxX;
    /**
     * Same for y, as an offset from the owner's currentY.
     */
    private final int destMinY;
    private final int destMaxY;
    /**
     * Draw calls to wait at full alpha before fading out.
     */
    private final int delayFadeout;
    private final MagicDrawSortType magicDrawSortType;
    private final MagicBitmapDirection magicBitmapDirectionType;
    private final boolean startWithRandomIndex;
    /**
     * Nonzero gives a fixed, scaled destination x instead of the random range.
     */
    private final int destX;
    private final MagicPurgeType purgeImageWhenEnds;
    /**
     * Alpha added per draw during fade-in; 0 skips fade-in.
     */
    private final double fadeInSpeed;

    // 255 is most visible, alpha = opacity
    MagicType(Placement magicPositionTypeX, Placement magicPositionTypeY, int offsetX, int offsetY, LoopType actionAnimationLastFrameType, int repeatTimes, double walkSpeedX, double walkSpeedY, int alphaStart, double alphaStep, int destMinX, int destMaxX, int destMinY, int destMaxY, int delayFadeout, MagicDrawSortType magicDrawSortType, MagicBitmapDirection magicBitmapDirectionType, boolean startWithRandomIndex, int destX, MagicPurgeType purgeImageWhenEnds, double fadeInSpeed) {
        this.magicPositionTypeX = magicPositionTypeX;
        this.magicPositionTypeY = magicPositionTypeY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.actionAnimationLastFrameType = actionAnimationLastFrameType;
        this.repeatTimes = repeatTimes;
        this.walkSpeedX = walkSpeedX;
        this.walkSpeedY = walkSpeedY;
        this.alphaStart = alphaStart;
        this.alphaStep = alphaStep;
        this.destMinX = destMinX;
        this.destMaxX = destMaxX;
        this.destMinY = destMinY;
        this.destMaxY = destMaxY;
        this.delayFadeout = delayFadeout;
        this.magicDrawSortType = magicDrawSortType;
        this.magicBitmapDirectionType = magicBitmapDirectionType;
        this.startWithRandomIndex = startWithRandomIndex;
        this.destX = destX;
        this.purgeImageWhenEnds = purgeImageWhenEnds;
        this.fadeInSpeed = fadeInSpeed;
    }


    /**
     * creature mirrors the owner's current facing and needs the owner to be a Creature; left and
     * right are fixed. Every constant here uses left, so each sprite gets idleLeft and loads its
     * original frames.
     */
    public Direction convertToMovementDirectionType(MagicTarget owner) {
        if (getMagicBitmapDirectionType() == MagicBitmapDirection.creature) {
             return ((Creature)owner).currentState.isLeft() ? Direction.idleLeft : Direction.idleRight;

        } else if (getMagicBitmapDirectionType() == MagicBitmapDirection.left) {
            return Direction.idleLeft;

        } else if (getMagicBitmapDirectionType() == MagicBitmapDirection.right) {
            return Direction.idleRight;

        } else {
            throw new IllegalStateException("!");
        }

    }

    public LoopType getActionAnimationLastFrameType() {
        return actionAnimationLastFrameType;
    }

    public int getAlphaStart() {
        return alphaStart;
    }

    public double getAlphaStep() {
        return alphaStep;
    }

    public int getDelayFadeout() {
        return delayFadeout;
    }

    public int getDestMaxX() {
        return destMaxX;
    }

    public int getDestMaxY() {
        return destMaxY;
    }

    public int getDestMinX() {
        return destMinX;
    }

    public int getDestMinY() {
        return destMinY;
    }

    public int getDestX() {
        return destX;
    }

    public double getFadeInSpeed() {
        return fadeInSpeed;
    }

    public MagicBitmapDirection getMagicBitmapDirectionType() {
        return magicBitmapDirectionType;
    }

    public MagicDrawSortType getMagicDrawSortType() {
        return magicDrawSortType;
    }

    public Placement getMagicPositionTypeX() {
        return magicPositionTypeX;
    }

    public Placement getMagicPositionTypeY() {
        return magicPositionTypeY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public MagicPurgeType getPurgeImageWhenEnds() {
        return purgeImageWhenEnds;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public double getWalkSpeedX() {
        return walkSpeedX;
    }

    public double getWalkSpeedY() {
        return walkSpeedY;
    }

    /**
     * Only purge evicts; hide just stops drawing.
     */
    public boolean shouldPurgeImageWhenEnds() {
        return purgeImageWhenEnds == MagicPurgeType.purge;
    }

    public boolean shouldStartWithRandomIndex() {
        return startWithRandomIndex;
    }
}
