/*
 * Runs an execution cutscene as one long script returned from this soldier's animation name,
 * reports its own sprite as not visible, and paints a shadow under its position before the normal
 * drawing. The script interleaves several creatures by naming them in proceed steps built with
 * ScriptBuilder, and ends by sending the soldier left and killing it; hits are ignored.
 */
package app.scene.actor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import battlefield.ScriptBuilder;

public class ExecuteScene extends HeroActorScene {

    @Override
    public boolean isSpriteVisible() {
        // The sprite is reported as not visible regardless of game progress.
        return false;
    }

    public ExecuteScene(GameView view) {
        super(CreatureType.execute_soldier1, view);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap shadow;

        // drawn beneath the sprite, which is painted by super.draw
        shadow = battlefield.getBitmapGoodies().getShadowBitmap();
        // The shadow's y is the sprite bottom (currentY plus height) raised by the spacing30 and
        // spacing20 screen offsets, and its x adds offsetX to the screen x. Painting it before
        // super.draw keeps it under the sprite.
        canvas.drawBitmap(
             shadow,
             getScreenX() + battlefield.getScreenPositions().offsetX,
             currentY + size.height - battlefield.getScreenPositions().spacing30 - battlefield.getScreenPositions().spacing20,
             spritePaint
        );

        super.draw(canvas);
    }

    @Override
    public String getAnimationName() {
        // Creature names are appended between literal fragments, so each "proceed [" opened at the
        // end of one fragment is closed by the "]" that starts the next.
        StringBuilder b = ScriptBuilder.start("xy [1559, 160], dir [right], wait, " +
                "text [execute_soldier1_1], text [execute_soldier1_2], sound [gun_cock], proceed [");
        b.append(CreatureType.execute_soldier2);
        b.append("], proceed [");
        b.append(CreatureType.execute_soldier3);
        b.append("], text [execute_soldier1_3], proceed [");
        ScriptBuilder.appendAll(b, CreatureType.execute_officer1, "], wait, proceed [",
                CreatureType.execute_soldier2, "], proceed [");
        ScriptBuilder.appendAll(b, CreatureType.execute_soldier3,
                "], dest xy [2093 170], dest xy [2093 118], " +
                "animate untie times [1][default], animate loossen times [1][default], proceed [hero], " +
                "dest xy [2093 178], dest xy [1800 160], dest xy backwards [1600 160], dir [right], " +
                "text [execute_soldier1_8], proceed [hero], wait, " +
                "text [execute_soldier1_final_1a], sound [gun_cock], text [execute_soldier1_final_1b], " +
                "text [execute_soldier1_final_2], proceed [hero], wait, " +
                "sound [general_gun_shot1], pause [2], sound [general_gun_shot1], proceed [",
                CreatureType.execute_officer1, "], proceed [");
        ScriptBuilder.appendAll(b, CreatureType.dirk, "], pause [22], proceed [",
                CreatureType.execute_soldier2, "], proceed [");
        ScriptBuilder.appendAll(b, CreatureType.execute_soldier3,
                "], dest x [1810], animate dirk [default], sound [general_pistol1], proceed [",
                CreatureType.dirk,
                "], animate dirk [7 8 7 7 7 7 7 7 7 7 7 7 7 7 7], sound [general_pistol1], proceed [");

        // finish appends the last creature and the closing fragment and returns the completed
        // script text.
        return ScriptBuilder.finish(b, CreatureType.dirk,
                "], animate dirk [7 8 7 7 7 7 7 7 7 7 7 7 7 7 7], animate dirk [7 6 5 4 3 2 1], " +
                "pause [6], proceed [hero], pause [1], dest [left], kill [self]");
    }

    @Override
    public void onHit() {
    }
}
