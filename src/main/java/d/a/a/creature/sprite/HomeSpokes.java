/*
 * Binds BaseIndicator to the home_spokes_walk animation state with fixed arguments, including
 * 0.75.
 */
package d.a.a.creature.sprite;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.indicator.BaseIndicator;

public class HomeSpokes extends BaseIndicator {
    public HomeSpokes(GameView game) {
        super(AnimationState.home_spokes_walk, 0, 0, true, false, 0.75, game);
    }
}
