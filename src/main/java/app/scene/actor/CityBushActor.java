/*
 * Ties a fixed camera-scene spot to a reaction: when the player taps it with the use action, the
 * hero walks over, kneels, says a line and backs away.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class CityBushActor extends CameraActor {

    public CityBushActor(GameView game) {
        super(CreatureType.city_bush1, game);
    }

    @Override
    public String getAnimationName() {
        return  "xy [3001, 202]";
    }

    @Override
    public void onHit() {
        // Any selected item other than the use action falls through, and no script runs.
        if (game.getInventoryView().inventory.selectedItem.isUse()) {
            triggerEffect(CreatureType.hero, "dest xy [3000, 96], dir [left], " +
                    "animate kneel times [1][5 4], move idle [hero_cabin], " +
                    "text [city_bush_use_finds_nothing_1], " +
                    "animate kneel times [1][4 5], " +
                    "dest xy backwards [3200, 217], " +
                    "unmove idle");
        }
    }
}
