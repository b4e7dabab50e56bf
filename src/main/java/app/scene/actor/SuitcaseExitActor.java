/*
 * An exit point that reports the use surface type. Tapping it with the use action loads
 * battlefield 9 and places the hero in a cabin pose at a fixed spot.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.hero.HeroMode;
import d.a.a.creature.CreatureType;

public class SuitcaseExitActor extends ActorScene {

    public SuitcaseExitActor(GameView game) {
        super(CreatureType.suitcase_exit, game);
    }

    @Override
    public HeroMode getSurfaceType() {
        return HeroMode.use;
    }

    @Override
    public String getAnimationName() {
        return  "xy [5, 55]";
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventory.selectedItem.isUse()) {
            // Unlike the other use spots, the hero is not walked to this spot first; the script
            // opens with the battlefield load.
            triggerEffect(CreatureType.hero, "load battlefield [9], dir [right], " +
                    "move idle [hero_cabin], xy [1190, 147], " +
                    "animate cabin times [11][1], " +
                    "animate kneel [3 4 5], " +
                    "unmove idle");
        }
    }
}
