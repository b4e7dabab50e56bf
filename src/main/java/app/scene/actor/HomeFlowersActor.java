/*
 * Lets the hero pick up the home flowers with the use action; any other selection is ignored.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class HomeFlowersActor extends ActorScene {

    public HomeFlowersActor(GameView gameView) {
        super(CreatureType.home_flowers, gameView);
    }

    @Override
    public void onHit() {
        if (!gameView.getInventoryView().inventory.selectedItem.isUse()) {
            return;
        }
        String script;
        // Until ch1_basket_flowers_removed is done, the hero walks to (2557, 129), faces left,
        // plays the take animation once, receives the flowers, then walks to (2100, 189). After
        // that, only a text line plays.
        if (!gameView.hasCompleted(DoneType.ch1_basket_flowers_removed)) {
            script =
                    "dest xy [2557, 129], " +
                            "dir [left], "
                            + "animate take times [1]"
                            + "[2 2 3 3 4 4 5 5 4 4 3 3 2 2 1 1], "                                         //pakken
                            + "item add [" + ItemType.flowers.name() + "], "
                            + "dest xy [2100 189]";
        } else {
            script = "text [home_flowers_use_again_no_need_1]";                 // voorlopig is dit niet nodig
        }
        triggerEffect(CreatureType.hero, script );
    }

    @Override
    public String getAnimationName() {
        return "xy [" + 2503+ ", 258]";
    }
}
