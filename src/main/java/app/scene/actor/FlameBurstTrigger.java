package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.magic.MagicType;
import d.a.a.creature.CreatureType;

/**
 * Invisible trigger that draws the flame frame over the front MG and fires the sandstorm event on
 * a fixed cycle.
 */
public class FlameBurstTrigger extends FrontCheckpointScene {

    // The front MG actor, looked up lazily from the battlefield.
    // The flames are drawn while it shoots, and the sandstorm effect is triggered periodically while it is visible
    public FrontMgActor frontMg;

    /**
     * Countdown in draw calls. It only runs while the front MG is visible and pauses otherwise.
     */
    public int flameFrames;

    @Override public String getAnimationName() {
        return "xy [1547, 286]";
    }
    @Override public boolean hasBubble() {
        return false;
    }
    @Override public boolean isSpriteVisible() {
        return false;
    }

    public FlameBurstTrigger(GameView game) {
        super(CreatureType.mg_mg42_flames, game);
        
        size.setMovingObjectHeight(-520, game);
        
        flameFrames = 60;
        frontMg = null;
    }
    
    @Override public void draw(Canvas canvas) {

        // Looked up on each draw until found. A failed lookup or cast leaves it null, so it is
        // retried next frame.
        if (this.frontMg == null) {
            try {
                this.frontMg = (FrontMgActor) this.game.getBattlefieldView().actionManager.find(CreatureType.front_mg);
            } catch (Exception e) {
            }
        }
        
        // Draw the flames only on frame 1 of the front MG's shoot animation
        if (this.frontMg != null && this.frontMg.visible && this.frontMg.getCurrentAnimationName().equals(AnimationState.front_mg_shoot.getResourceKey())) {
            if (this.frontMg.size.animation.frames != null && this.frontMg.getFrameIndexOrMinusOne() == 1) {
                super.draw(canvas);
            }
        }
        
        if (this.frontMg != null && this.frontMg.visible) {
            // Starting at 60, the event fires on the 61st visible draw, then the count restarts.
            if (this.flameFrames == 0) {
                this.flameFrames = 60;
                this.onAnimationEvent(MagicType.mg_mg42_flames, AnimationState.magic_sandstorm1);
            }
            else {
                this.flameFrames--;
            }            
        }
    }
}
