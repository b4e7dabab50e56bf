/*
 * Officer creature whose own sprite is off but which paints two head renderers over its base draw.
 * Both heads are created only while ch1_officers_and_repair_gone is not completed.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.Creature;
import d.a.a.creature.sprite.OfficerThreeHeadOne;
import d.a.a.creature.sprite.OfficerThreeHeadTwo;

import static d.a.a.creature.CreatureType.officers_officer3;
import static game.progress.DoneType.ch1_officers_and_repair_gone;

public class OfficerThreeActor extends Creature {

    /**
     * The two renderers are assigned together in the constructor, so both are null or both are
     * set; draw therefore tests only the first.
     */
    public final OfficerThreeHeadOne firstRenderer;
    public final OfficerThreeHeadTwo secondRenderer;

    public OfficerThreeActor(GameView gameView) {
        super(officers_officer3, gameView);
        visible = !gameView.hasCompleted(ch1_officers_and_repair_gone);
        if (visible) {
            firstRenderer = new OfficerThreeHeadOne(gameView);
            secondRenderer = new OfficerThreeHeadTwo(gameView);
        } else {
            firstRenderer = null;
            secondRenderer = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Base drawing comes first so both heads are painted over it.
        super.draw(canvas);
        if (firstRenderer != null) {
            // Each frame the heads are placed relative to screen x and currentY: the first at 148,
            // -121 and the second at 363, -168 scaled units.
            firstRenderer.posX = getScreenX() + game.scaleX(148);
            firstRenderer.posY = currentY + game.scaleY(-121);
            secondRenderer.posX = getScreenX() + game.scaleX(363);
            secondRenderer.posY = currentY + game.scaleY(-168);
            firstRenderer.draw(canvas);
            secondRenderer.draw(canvas);
        }
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [1957, 336]";
    }
}
