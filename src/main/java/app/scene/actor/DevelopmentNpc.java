/*
 * Sets up the development creature as a hero-style actor whose script places it at x 2300 facing
 * left.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class DevelopmentNpc extends HeroActorScene {
    public DevelopmentNpc(GameView game) {
        super(CreatureType.development, game);
    }

    @Override
    public String getAnimationName() {
        return "xy [2300, 100], dir [left]";
    }
}
