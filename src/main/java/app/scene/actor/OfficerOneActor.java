/*
 * Officer creature whose own sprite is off but which paints a separate head renderer; the head
 * exists only while ch1_officers_and_repair_gone is not completed.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.Creature;
import d.a.a.creature.sprite.OfficerOneHead;

import static d.a.a.creature.CreatureType.officers_officer1;
import static game.progress.DoneType.ch1_officers_and_repair_gone;

public class OfficerOneActor extends Creature {

    /**
     * Null when the officer starts hidden; draw checks for this before use.
     */
    public final OfficerOneHead renderer;

    public OfficerOneActor(GameView gameView) {
        super(officers_officer1, gameView);
        visible = !gameView.hasCompleted(ch1_officers_and_repair_gone);
        if (visible) {
            renderer = new OfficerOneHead(gameView);
        } else {
            renderer = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Base drawing comes first so the head is painted over it.
        super.draw(canvas);
        if (renderer != null) {
            // The head is repositioned every frame from the current screen x and currentY, offset
            // by 280 and -128 scaled units.
            renderer.posX = getScreenX() + game.scaleX(280);
            renderer.posY = currentY + game.scaleY(-128);
            renderer.draw(canvas);
        }
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1587, 293]";
    }
}
