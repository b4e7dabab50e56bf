/*
 * Actor for escape_soldier1 that draws no sprite; its placement script depends on
 * ch2_soldier3_has_choco.
 */
package app.scene.actor;

import app.game.ui.GameView;

import static d.a.a.creature.CreatureType.escape_soldier1;
import static game.progress.DoneType.ch2_soldier3_has_choco;

public class EscapeSoldierActor extends ScreenActor {

    public EscapeSoldierActor(GameView gameView) {
        super(escape_soldier1, gameView);
        imageProperties.setMovingObjectHeight(-90, gameView);
    }

    @Override
    public boolean isSpriteVisible() { 
        return false;
    }

    @Override
    public String getAnimationName() {
        // Once that flag is done, the soldier stands at a different spot with the
        // escape_soldier1_pills idle and no loop.
        if (game.hasCompleted(ch2_soldier3_has_choco)) {
            return "xy [1767, 184], dir [left]"
                    + ", move idle [escape_soldier1_pills], idle";
        }
        // Otherwise it loops: mark [1] and go [1] bracket a pause, one idle pass through the
        // listed frame sequence, and a longer pause.
        return "xy [1794, 201], dir [right], mark [1], pause [10]"
                + ", animate idle times [1]"
                + "[3 2 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 1 2 3]"
                + ", pause [20], go [1]";
    }
}
