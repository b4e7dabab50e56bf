/*
 * Rod actor that, on a hit with a use-type item, picks one of three hero scripts from progress
 * flags, and whose idle pose depends on ch1_rod_good. Visibility is set at construction from
 * ch1_rod_removed.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class RodActor extends ActorScene {

    public RodActor(GameView game) {
        super(CreatureType.rod, game);
        this.visible = !game.hasCompleted(DoneType.ch1_rod_removed);
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventoryView.selectedItem.isUse()) {
            String script;
            // ch1_rod_needed_for_cart is tested first, so once it is completed the hero takes the
            // rod and adds it as an item whether or not ch1_rod_good was set.
            if (game.hasCompleted(DoneType.ch1_rod_needed_for_cart))
                script = new StringBuilder("dest xy [876, 144], dir [right], animate take times [1][1 1 2 2 3 3 4 4 5 5 5 5 5 4 4 3 3 2 2 1], done [")
                        .append(DoneType.ch1_rod_removed).append("], kill [").append(CreatureType.rod).append("], " +
                                "text [home_rod_use_for_cart_1], item add [").append(ItemType.rod.name()).append("]" +
                                ", dest xy backwards [740, 189]")
                        .toString();
            else if (!game.hasCompleted(DoneType.ch1_rod_good)) {
                // In the fixing case the rod gets its own script first, switching to the rod_good
                // pose at (997, 132); the hero script then holds proceed [rod].
                triggerEffect(creatureType, "wait, idle, xy [997, 132], movement idle [rod_good]");
                script = new StringBuilder("dest xy [875, 144], dir [right], proceed [").append(CreatureType.rod).append("], " +
                        "animate take times [1][1 2 3 4 4 4 4 4 4 4 4 4 4 4 4 3 2 1], done [").append(DoneType.ch1_rod_good)
                        .append("], move idle [hero_look], text [home_rod_use_fixed_it_good_1], unmove idle" +
                                ", dest xy backwards [740, 189]")
                        .toString();
            } else
                script = "dest x [860], dir [right], move idle [hero_look], text [home_rod_use_already_fixed_1]";
            // Every use-type hit ends here with one of the three scripts; other items trigger
            // nothing.
            triggerEffect(CreatureType.hero, script);
        }

    }

    @Override
    public String getAnimationName() {
        // Matches the pose the fixing script switches to, so a rebuilt scene after ch1_rod_good
        // shows the fixed rod.
        return game.hasCompleted(DoneType.ch1_rod_good) ?
                "xy [997, 132], movement idle [rod_good]" :
                "xy [1013, 133], movement idle [rod_idle]";
    }

}
