/*
 * Tank on the front whose position and pose follow chapter 2 progress. Until the tank is
 * destroyed, every 38th draw while it is in view raises a dust-tracks effect. The countdown lives
 * in this instance and is reset each time the effect fires.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.magic.MagicType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class FrontSherman extends HeroActorScene {

    /**
     * Draw calls left until the next dust effect; starts at and resets to 38.
     */
    public int dustCountdown;

    public FrontSherman(GameView battlefield) {
        super(CreatureType.front_sherman, battlefield);
        size.setMovingObjectHeight(-999, battlefield);
        dustCountdown = 38;
    }

    @Override
    public String getAnimationName() {
        // Three states: not yet seen at x 1300, seen but intact at x 721, destroyed and showing
        // ashes at x 721.
        if (!battlefield.hasCompleted(DoneType.ch2_fred_sees_sherman)) {
            return "xy [1300, 181], dir [left], wait, idle";
        } else if (battlefield.hasCompleted(DoneType.ch2_fred_sees_sherman) && !battlefield.hasCompleted(DoneType.ch2_sherman_destroyed)) {
            return "xy [721, 181], dir [left], wait, idle";
        } else {
            return "xy [721, 181], dir [left], move idle [front_sherman_ashes], idle";
        }
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The decrement runs only after the first two checks pass, so the countdown pauses
        // off-screen and stops once destroyed; from 38 it fires on the 38th visible draw.
        if (!battlefield.hasCompleted(DoneType.ch2_sherman_destroyed) && isVisibleInView() && --dustCountdown == 0) {
            dustCountdown = 38;
            onAnimationEvent(MagicType.sherman_dust_tracks, AnimationState.magic_sherman_dust1);
        }
    }
}
