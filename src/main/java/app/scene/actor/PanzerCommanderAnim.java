/*
 * Panzer commander indicator that starts open at -1000, -1000, switches once to closing when its
 * panzer walks past a screen x of scaleX(130), then to closed when the closing animation reaches
 * frame code 4; draw checks both after drawing.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.indicator.BaseIndicator;

public class PanzerCommanderAnim extends BaseIndicator {

    public final PanzerActor panzer;
    public final int closeThreshold;
    public boolean closing;

    public PanzerCommanderAnim(PanzerActor panzer, GameView battlefield) {
        super(AnimationState.mg_panzer_commander_open, -1000, -1000, true, false, 1.0, battlefield);
        this.panzer = panzer;
        closeThreshold = battlefield.scaleX(130);
        closing = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (!closing && panzer.isWalking() && panzer.getScreenX() > closeThreshold) {
            closing = true;
            changeImage(AnimationState.mg_panzer_commander_closing);
        }

        if (closing && drawInfo.animation.frameCode == 4) {
            changeImage(AnimationState.mg_panzer_commander_closed);
        }
    }

}
