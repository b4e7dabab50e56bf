/*
 * Wheel indicator whose animation is chosen once at construction: thing_idle after
 * ch2_front_checkpoint_reached, otherwise front_halftrack_wheels, placed at -1000, -1000 with
 * fixed remaining BaseIndicator arguments.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.battle.indicator.BaseIndicator;

import static animation.AnimationState.front_halftrack_wheels;
import static animation.AnimationState.thing_idle;
import static game.progress.DoneType.ch2_front_checkpoint_reached;

/**
 * Wielen van de halftrack.
 */
public class HalftrackWheels extends BaseIndicator {

    public HalftrackWheels(GameView gameView) {
        super(gameView.hasCompleted(ch2_front_checkpoint_reached) ? thing_idle : front_halftrack_wheels, -1000, -1000, true, false, 1.0, gameView);
    }
}
