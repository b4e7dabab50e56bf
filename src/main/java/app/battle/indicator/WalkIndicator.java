/*
 * A swaying indicator for the walk animation at half scale, started on a random frame.
 */
package app.battle.indicator;

import app.game.ui.GameView;
import animation.AnimationState;

public class WalkIndicator extends SwayIndicator {

    public WalkIndicator(GameView game) {
        super(AnimationState.walk_indicator, 0.5, game);
        drawInfo.animation.randomizeFrame();
    }

}
