/*
 * Officer in the execution scene who ignores taps. It is drawn through its parent with a shadow
 * bitmap beneath it. Its intro script makes the officer halt, point and speak, hand over to the
 * first soldier, then walk left and remove itself.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import battlefield.ScriptBuilder;
import d.a.a.creature.CreatureType;

/**
 * Officier 1 in de executiescène.
 */
public class ExecuteOfficerActor extends HeroActorScene {
    public ExecuteOfficerActor(GameView gameView) {
        super(CreatureType.execute_officer1, gameView);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow sits spacingX40 right of the screen X and near the bottom of the sprite
        // image, raised by spacing20 plus the bottom margin. It is drawn before super.draw so the
        // officer paints over it.
        canvas.drawBitmap(game.getBitmapGoodies().getShadowBitmap(), getScreenX() + game.getScreenPositions().spacingX40,
                currentY + imageProperties.height - game.getScreenPositions().spacing20 - game.getScreenPositions().bottomMargin, spritePaint);
        super.draw(canvas);
    }

    @Override
    public void onHit() {
    }

    @Override
    public String getAnimationName() {
        String successGoToExecuteScript = "xy [1300, 133], "
            + "dir [right], "
            + "wait, "
            + "move idle [execute_officer1_halt], "
            + "text [execute_officer1_4], "
            + "dest x [1700], "
            + "move idle [execute_officer1_point], "
            + "text [execute_officer1_5], "
            + "text [execute_officer1_6], "
            + "unmove idle, "
            + "text [execute_officer1_7], proceed [";
        // The prefix ends with an open proceed bracket, which the suffix closes. The soldier's
        // creature type therefore lands inside proceed [...], before the officer waits, walks left
        // and kills itself.
        return ScriptBuilder.finish(ScriptBuilder.start(successGoToExecuteScript), CreatureType.execute_soldier1,
                "], wait, dest [left], kill [self]");
    }
}
