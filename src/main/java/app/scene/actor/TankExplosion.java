/*
 * Stages a big explosion at 800, 0 with a sound and two magic effects, present until
 * ch2_tankcrew_checkpoint_reached. It is never alive, never shows its own sprite and has no
 * surface type, so only its script's effects appear.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;
import game.progress.DoneType;

public class TankExplosion extends ActorScene {
    public TankExplosion(GameView game) {
        super(CreatureType.tankcrew_explosion_big, game);
        visible = !game.hasCompleted(DoneType.ch2_tankcrew_checkpoint_reached);
        size.setMovingObjectHeight(9999, game);
    }

    @Override
    public HeroMode getSurfaceType() {
        return HeroMode.none;
    }

    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public boolean isSpriteVisible() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [800, 0], wait, ambiance [start][panzer_explode][once], magic [magic_explosion_big1][magic_explosion_big1], pause [1], magic [magic_explosion_big2][magic_explosion_big1]";
    }
}
