/*
 * Runs a scene creature that stays visible until the ch1_soldier3_left_with_karel flag is set.
 * When tapped with the use action, it plays a knocking script alongside the hero. While knocking
 * is set, draw floats a knock caption upward.
 */
package velvora.studios.occupation.foes.types;

import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import d.a.a.creature.Creature;
import game.progress.DoneType;
import app.drawing.TextRenderer;
import app.util.ItemUtils;

public class FoeCityKarel extends Creature {
    /**
     * The caption stays up until frameCount passes 55, so it is drawn 56 times. On the last draw
     * it sits 165 units above its start (55 × 3).
     */
    private static final int ANIMATION_END_FRAMES = 55;
    public final Rect textBounds;
    public final int textSize;
    /**
     * Only callStartKnocking sets this, and the knock script reaches that method through its call
     * entry. onHit ignores taps while it is true, so a second tap cannot start an overlapping run.
     */
    public boolean knocking;
    public final String knockText;
    public int textOffsetY;
    public int frameCount;

    public FoeCityKarel(GameView game) {
        super(CreatureType.city_karel, game);
        this.visible = !game.hasCompleted(DoneType.ch1_soldier3_left_with_karel);
        this.textSize = game.scaleY(34);
        this.textBounds = new Rect();
        this.textOffsetY = 0;
        this.frameCount = 0;
        this.knocking = false;
        this.knockText = ItemUtils.getString("city_karel_knock_1", game.getResources());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (this.knocking) {
            // The box is rebuilt on every frame from the current screen position, so the caption
            // follows the creature. textOffsetY then lifts the caption 3 units for each frame
            // drawn.
            this.textBounds.set(getScreenX() - this.game.scaleX(150), this.currentY - this.game.scaleY(100), getScreenX() + this.game.scaleX(400), this.currentY - this.game.scaleY(200));
            TextRenderer.drawTopText(this.knockText, this.textBounds.left, this.textBounds.top - this.textOffsetY, this.textBounds.width(), this.textBounds.height(), this.textSize, Color.BLACK, this.game.getFontAssets().defaultTypeface, canvas);
            this.textOffsetY += 3;
            this.frameCount++;
            if (this.frameCount > ANIMATION_END_FRAMES) {
                this.knocking = false;
                // frameCount is not cleared here; callStartKnocking zeroes it before the next run.
                this.textOffsetY = 0;
            }
        } else if (isSpriteVisible()) {
            drawBubbleIfNeeded(canvas);
        }
    }

    @Override
    public void onHit() {
        if (this.game.getInventoryView().inventory.selectedItem.isUse() && !this.knocking) {
            // Karel's script opens with wait and ends with proceed [hero]. The hero script walks
            // to x 659, sends proceed to Karel and then waits, so the knocks play only after the
            // hero arrives, and the hero is released at the end.
            triggerEffect(this.creatureType, "wait, animate idle times 8 [2], call [callStartKnocking], sound [karel_knock], animate idle times 1 [3 4 5], sound [karel_knock], animate idle times 1 [3 4 5], animate idle times 1 [3 3 3 3], sound [karel_knock], animate idle times 1 [3 4 5], sound [karel_knock], animate idle times 1 [3 4 5], sound [karel_knock], animate idle times 1 [3 4 5], animate idle times 1 [3 3 3 3], sound [karel_knock], animate idle times 1 [3 4 5], proceed [hero]");
            triggerEffect(CreatureType.hero, new StringBuilder().append("dest x [").append(659).append("], ").append("move idle [hero_look]").append(", ").append("dir [right]").append(", ").append("idle").append(", ").append("proceed [").append(this.creatureType).append("]").append(", ").append("wait").append(", ").append("unmove idle").toString());
        }
    }

    public void callStartKnocking() {
        this.knocking = true;
        this.textOffsetY = 0;
        this.frameCount = 0;
    }

    @Override
    public boolean hasBubble() {
        return isSpriteVisible();
    }

    @Override
    public String getAnimationName() {
        return "xy [1065, 171]";
    }
}
