/*
 * Contract the battle code uses to attach, scroll, draw and query an effect sprite tied to a magic
 * target.
 */
package app.battle.magic;

import android.graphics.Canvas;

import animation.AnimationState;
import game.hero.Direction;

public interface MagicSprite {

    void advance(double screenScrollSpeed);

    void draw(Canvas canvas);

    MagicTarget getOwner();

    AnimationState getType();

    boolean isDrawnInBack();

    boolean isVisible();

    void setOwner(MagicTarget magicTarget);

    Direction getMovementDirection();

    MagicType getMagicType();

}
