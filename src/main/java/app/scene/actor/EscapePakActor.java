/*
 * Actor for escape_pak40 with a fixed placement facing right, no sprite and no chat bubble.
 */
package app.scene.actor;

import app.game.ui.GameView;

import static d.a.a.creature.CreatureType.escape_pak40;

public class EscapePakActor extends ScreenActor {

    public EscapePakActor(GameView gameView) {
        super(escape_pak40, gameView);
        imageProperties.setMovingObjectHeight(-100, gameView);
    }

    @Override
    public boolean isSpriteVisible() { 
        return false;
    }

    @Override
    public boolean hasBubble() {
        // Heeft geen chat
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1799, 301], dir [right]";
    }
}
