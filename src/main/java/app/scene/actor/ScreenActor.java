/*
 * A base creature for screen actors. It draws its speech bubble before the sprite, so the sprite
 * paints over it, and only while the actor is visible and in view. advanceFrame and the step sound
 * run only while the actor is in view, so an off-screen actor's animation does not move on. Every
 * subclass except BettyScene reports having a bubble.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.Creature;
import d.a.a.creature.CreatureType;

public class ScreenActor extends Creature {

    @Override
    public boolean hasBubble() {
        return !(this instanceof BettyScene);
    }

    public ScreenActor(CreatureType type, GameView game) {
        super(type, game);
    }

    @Override
    public void draw(Canvas canvas) {
        if (visible && isVisibleInView()) {
            drawBubbleIfNeeded(canvas);
        }

        super.draw(canvas);
    }

    @Override
    public void advanceFrame() {
        if (isVisibleInView()) {
            super.advanceFrame();
            playStepSound();
        }
    }
}
