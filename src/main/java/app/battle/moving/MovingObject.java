/*
 * Base for objects on a GameView that walk toward a target point. currentX and targetX are world
 * coordinates, and screen X subtracts the camera offset from getCameraCorrectedX, while Y is used
 * unshifted. A caller sets a target with setTarget and a speed with setSpeed, then calls updateX
 * each tick, which also advances Y, and isCollidingWithPath reports arrival. Rects for drawing,
 * clipping and collision are allocated on first use and reused on later calls.
 */
package app.battle.moving;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.ui.GameView;
import animation.ImageProperties;
import d.a.a.creature.CreatureType;
import app.util.ItemUtils;

public abstract class MovingObject {

    public final GameView battlefield;
    /**
     * All three fields refer to the same GameView passed to the constructor.
     */
    public final GameView game, gameView;
    public int currentX;
    public int currentY;
    public boolean facingLeft;
    public int targetX;
    public int targetY;
    public double stepX;
    public double stepY;
    public final int halfWidth;
    public final int halfHeight;
    /**
     * size and imageProperties hold the same ImageProperties instance, so a change through one
     * shows through the other.
     */
    public final ImageProperties size;
    public final ImageProperties imageProperties;

    public Rect drawRect;
    public Rect clipRect;

    public Rect bodyRect;
    public Rect sweepRect;
    public Offset offset;

    public MovingObject(GameView battlefield) {
        this.battlefield = battlefield;
        this.game = battlefield;
        this.gameView = battlefield;
        // The collision half-extents are 6 units scaled to the screen by ItemUtils.
        double screenSizeMod = 6;
        this.halfWidth = (int)ItemUtils.scaleX(screenSizeMod,this.battlefield);
        this.halfHeight = (int)ItemUtils.scaleY(screenSizeMod,this.battlefield);
        this.size = new ImageProperties();
        this.imageProperties = this.size;
        this.bodyRect = null;
        this.sweepRect = null;
        this.drawRect = null;
        this.clipRect = null;
        this.offset = null;
    }

    public int getCameraX() {
        return battlefield.getCameraCorrectedX();
    }

    public CreatureType getType() { return CreatureType.empty; }

    /**
     * A width of 0 falls back to the tileSize60 width of the screen positions.
     */
    public int getWidth() { return this.size.width == 0 ? this.battlefield.getScreenPositions().tileSize60.width : this.size.width; }

    public int getScreenX() {
        return this.currentX - this.getCameraX();
    }

    public int getTargetScreenX() { return this.targetX - this.getCameraX(); }

    /**
     * Both screen X values subtract the same camera X, so with an unchanged camera facingLeft is
     * true exactly when targetX is less than currentX.
     */
    public void setTarget(int x, int y) { this.targetX = x; this.targetY = y; this.facingLeft = this.getTargetScreenX() < this.getScreenX(); }

    public void setSpeed(int moveSpeed) {
        this.stepX = ItemUtils.scaleX(moveSpeed,this.battlefield);
        this.stepY = ItemUtils.scaleY(moveSpeed,this.battlefield);
    }

    /**
     * Moves one step along the line towards the target.
     */
    public void updateX() {
        // Example with stepX and stepY at 4 and the target 30 right and 40 down: cos is 0.6, so X
        // moves round(2.4) = 2; updateY then sees dx 28 and dy 40, sin is about 0.82, so Y moves
        // round(3.28) = 3.
        int dx = this.getTargetScreenX() - this.getScreenX();
        int dy = this.targetY - this.currentY;
        float angle = (float)Math.atan2(dy, dx);
        // Adding the camera X back turns screen X into world X, so this adds the rounded X part of
        // one step to currentX.
        this.currentX = (int)(this.getScreenX() + this.getCameraX() + Math.round(Math.cos(angle) * stepX));
        this.updateY();
    }

    public void updateY() {
        // dx is read after updateX has moved X, so the Y step uses a freshly computed angle.
        int dx = this.getTargetScreenX() - this.getScreenX();
        int dy = this.targetY - this.currentY;
        float angle = (float)Math.atan2(dy, dx);
        this.currentY = (int)(this.currentY + Math.round(Math.sin(angle) * stepY));
    }

    public abstract void draw(Canvas canvas);

    public void syncTarget() { this.setTarget(this.currentX, this.currentY); }

    public final Rect getDrawRect() {
        if(this.drawRect == null) {
            this.drawRect = new Rect();
        }

        // The rect is in world X, since screen X plus camera X is currentX; Math.max keeps its
        // height at least 1 when size.height is 0.
        this.drawRect.set(this.getScreenX() + this.getCameraX(), this.currentY,
                this.getScreenX() + this.getCameraX() + this.getWidth(),
                this.currentY + Math.max(1, this.size.height));
        return this.drawRect;
    }

    public boolean isVisibleInView() {
        // Returns false while the battlefield view or its battleEvents is null, before any bounds
        // are read.
        return this.battlefield.getBattlefieldView() != null && this.battlefield.getBattlefieldView().battleEvents != null &&
                Rect.intersects(this.battlefield.getBattlefieldView().battleEvents.bounds, this.getDrawRect());
    }

    public Rect getClipRect(boolean doCalculate) {
        if(this.clipRect == null) {
            this.clipRect = new Rect();
        }

        // When doCalculate is false the last computed rect comes back unchanged, or an all-zero
        // rect if none was computed yet.
        if(doCalculate) {
            // Non-hero types get the clip extended upward by spacing50; heroes start at currentY.
            int topOffset = this.getType().isHero() ? 0 : this.battlefield.getScreenPositions().spacing50;
            this.clipRect.set(this.getScreenX(), this.currentY - topOffset, this.getScreenX() + this.size.width, this.currentY + this.size.height);
        }

        return this.clipRect;
    }

    public boolean isCollidingWithPath() {
        if(this.bodyRect == null) {
            this.bodyRect = new Rect();
        }

        // The body box is centred on the current screen position.
        this.bodyRect.set(this.getScreenX() - this.halfWidth, this.currentY - this.halfHeight, this.getScreenX() + this.halfWidth, this.currentY + this.halfHeight);
        if(this.sweepRect == null) {
            this.sweepRect = new Rect();
        }

        // The sweep box is centred on the target and widened by one step; with half-extents 6 and
        // step 4 they intersect once X and Y are both less than 16 from the target.
        this.sweepRect.set(this.getTargetScreenX() - this.halfWidth - (int)this.stepX, this.targetY - this.halfHeight - (int)this.stepY,
                this.getTargetScreenX() + this.halfWidth + (int)this.stepX, this.targetY + this.halfHeight + (int)this.stepY);
        return Rect.intersects(this.bodyRect, this.sweepRect);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || this.getClass() != o.getClass()) {
            return false;
        } else {
            MovingObject that = (MovingObject)o;
            // Objects are equal when they share a class and getType result, whatever their
            // positions; hashCode uses the same type so the two stay consistent.
            return this.getType() == that.getType();
        }
    }

    @Override
    public int hashCode() {
        return this.getType().hashCode();
    }

    @Override
    public String toString() {
        return "MovingObject{" + "creaturType=" + this.getType() + '}';
    }
}
