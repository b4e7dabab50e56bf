/*
 * A soldier in the escape scene that has no interaction of its own. Its script depends on
 * ch2_soldier3_has_choco. Once soldier 3 has the chocolate, it starts at the pills position and
 * idles. Before that, it loops between mark [1] and go [1], playing a long idle animation with
 * pauses before and after.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class EscapeSoldier2 extends ScreenActor {

    public EscapeSoldier2(GameView g) {
        super(CreatureType.escape_soldier2, g);
    }

    @Override
    public String getAnimationName() {
        return game.hasCompleted(DoneType.ch2_soldier3_has_choco) ?
                "xy [1782, 211], move idle [escape_soldier2_pills], idle" :
                "xy [1694, 201], dir [right], mark [1], pause [20], animate idle times [1][1 2 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 2 1], pause [24], go [1]";
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }
}
