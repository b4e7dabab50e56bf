/*
 * Binds BaseIndicator to the home_soldier5_bike_walk animation state with fixed arguments,
 * including 0.75.
 */
package d.a.a.creature.sprite;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.indicator.BaseIndicator;

public class HomeSoldier5Bike extends BaseIndicator {
    public HomeSoldier5Bike(GameView game) {
        super(AnimationState.home_soldier5_bike_walk, 0, 0, true, false, 0.75, game);
    }
}
