/*
 * A basement entry reached with the use action. It hides the battlefield buttons, walks the hero
 * to the door, loads battlefield 7 and places the hero there before showing the buttons again.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class StoreBasementActor extends ActorScene {

    public StoreBasementActor(GameView game) {
        super(CreatureType.store_goto_basement, game);
    }

    @Override
    public String getAnimationName() {
        return  "xy [2155, 251]";
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventory.selectedItem.isUse()) {
            // The extra sound carries its own leading comma, so the script stays well formed
            // either way. With both conditions met it reads "sound [door_close1], sound
            // [general_horn1], xy ...", otherwise "sound [door_close1], xy ...".
            String crashSound = (game.hasCompleted(DoneType.ch1_dirk_fred_johnny_in_basement) && !game.hasCompleted(DoneType.ch1_fred_ask_for_jumprow))? ", sound [general_horn1]" : "";
            triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest x [2091], dir [left], " +
                    "move idle [hero_look], idle, " +
                    "load battlefield [7], " +
                    "unmove idle, " +
                    "sound [door_close1]" + crashSound +
                    ", xy [423, -133], dest xy [100, 133], direction [right], " +
                    "system show_battlefield_buttons [true], " +
                    "creature hero zindex [1500], " +
                    "idle");
        }
    }
}
