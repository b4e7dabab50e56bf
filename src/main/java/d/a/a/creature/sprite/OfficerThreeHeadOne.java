/*
 * Binds BaseIndicator to the officers_officer3_head1_idle animation state with fixed arguments,
 * including 1.0.
 */
package d.a.a.creature.sprite;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.indicator.BaseIndicator;

public class OfficerThreeHeadOne extends BaseIndicator {
    public OfficerThreeHeadOne(GameView game) {
        super(AnimationState.officers_officer3_head1_idle, 0, 0, true, false, 1.0, game);
    }
}
