/*
 * Scripted figure of Fred in the execution scene that idles, waits and hides, and draws a shadow
 * under itself whenever its sprite is not fully transparent.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class ExecuteFredDummy extends BasicScriptActor {

    public ExecuteFredDummy(GameView battlefield) {
        super(CreatureType.execute_fred_dummy, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [2234, 98], dir [left], idle, wait, hide";
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The shadow uses the sprite's own paint, so it fades with the sprite and is skipped at
        // alpha 0; it sits spacing50 above the sprite's bottom edge.
        if (spritePaint.getAlpha() > 0) {
            canvas.drawBitmap(battlefield.getBitmapGoodies().getShadowBitmap(),
                    getScreenX(),
                    currentY + size.height - battlefield.getScreenPositions().spacing50,
                    spritePaint);
        }
    }

    @Override
    public boolean hasBubble() {
        return spritePaint.getAlpha() > 0;
    }

}
