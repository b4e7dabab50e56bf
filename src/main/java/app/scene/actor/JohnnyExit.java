/*
 * An exit spot that reacts only to a plain use. It walks the hero to the exit, loads battlefield 1
 * and plays a door sound. The hero is then placed there and walks to a spot facing left.
 * getSurfaceType reports use mode for this actor.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.hero.HeroMode;

public class JohnnyExit extends ActorScene {

    public JohnnyExit(GameView g) {
        super(CreatureType.johnny_exit, g);
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            triggerEffect(CreatureType.hero, "dest xy [100 142], load battlefield [1], sound [door_close1], xy [317, 115], dest xy [297, 217], dir [left]");
        }
    }

    @Override
    public HeroMode getSurfaceType() {
        return HeroMode.use;
    }

    @Override
    public String getAnimationName() {
        return "xy [90, 250]";
    }
}
