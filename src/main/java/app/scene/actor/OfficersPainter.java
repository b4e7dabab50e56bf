/*
 * A painter actor whose draw paints a shadow bitmap first and then the actor over it through
 * super.draw. The shadow is shifted left by spacingX40. Its top sits two spacing20 steps above the
 * actor's bottom edge, which is currentY plus size.height.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class OfficersPainter extends ActorScene {

    public OfficersPainter(GameView game) {
        super(CreatureType.officers_painter, game);
    }

    @Override
    public String getAnimationName() {
        return "xy [393, 0]";
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(game.getBitmapGoodies().getShadowBitmap(), getScreenX() - game.getScreenPositions().spacingX40, currentY + size.height - game.getScreenPositions().spacing20 - game.getScreenPositions().spacing20, spritePaint);
        super.draw(canvas);
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }
}
