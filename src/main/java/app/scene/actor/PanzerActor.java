/*
 * Scene actor for mg_panzer that draws a commander sprite over itself and emits dust effects while
 * walking. Each draw first draws the panzer, then places and draws the commander relative to it,
 * then, if walking, counts down two timers that fire wheel and track dust animation events.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.battle.magic.MagicType;
import app.game.ui.GameView;
import animation.AnimationState;
import app.util.ItemUtils;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class PanzerActor extends HeroActorScene {

    public final PanzerCommanderAnim commanderSprite;
    public int wheelDustCountdown;
    public int trackDustCountdown;
    public int offsetX;
    public int offsetY;

    @Override
    public boolean isVisible() {
        return false;
    }

    public PanzerActor(GameView game) {
        super(CreatureType.mg_panzer, game);
        size.setMovingObjectHeight(-1200, game);
        this.visible = !game.hasCompleted(DoneType.ch2_thomas_dead);
        commanderSprite = new PanzerCommanderAnim(this, game);
        wheelDustCountdown = 10;
        trackDustCountdown = 18;
        offsetX = (int) ItemUtils.scaleX(580, game);
        offsetY = (int) ItemUtils.scaleY(-64, game);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Recomputed on every draw with game.scaleX/scaleY, replacing the ItemUtils values set in
        // the constructor.
        offsetX = game.scaleX(520);
        offsetY = game.scaleY(-169);
        commanderSprite.posX = getScreenX() + offsetX;
        commanderSprite.posY = this.currentY + offsetY;
        commanderSprite.draw(canvas);
        // Counters advance only while walking and keep their value when it stops; from 10 and 18,
        // wheel dust fires on walking draws 10, 20, 30 and track dust on 18, 36.
        if (isWalking()) {
            wheelDustCountdown--;
            trackDustCountdown--;
            if (wheelDustCountdown == 0) {
                wheelDustCountdown = 10;
                onAnimationEvent(MagicType.mg_panzer_dust_wheel, AnimationState.magic_sandstorm1);
            }
            if (trackDustCountdown == 0) {
                trackDustCountdown = 18;
                onAnimationEvent(MagicType.mg_panzer_dust_tracks, AnimationState.magic_sandstorm1);
            }
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [-1340, 62]";
    }

    @Override
    public boolean hasBubble() {
        return false;
    }
}
