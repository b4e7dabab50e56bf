/*
 * Places the city_johnny creature at a fixed point and, when it is hit, picks a hero script from
 * the selected inventory item. The plain use action gives a locked-door line, keys walk the hero
 * through a door into battlefield 9, and any other item is ignored.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class CityJohnnyActor extends ActorScene {

    public CityJohnnyActor(GameView view) {
        super(CreatureType.city_johnny, view);
        // Visibility is read once here, from the ch1_access_johnny progress flag.
        visible = view.hasCompleted(DoneType.ch1_access_johnny);
    }

    @Override
    public String getAnimationName() {
        return "xy [317, 123]";
    }

    @Override
    public void onHit() {
        CreatureType selected;
        String script;

        // The use check comes first, so the keys branch is reached only when the selection is not
        // the plain use action.
        if (battlefield
                .getInventoryView()
                .inventory
                .selectedItem
                .isUse()) {
            selected = CreatureType.hero;
            script   = "text [hero_use_keys_locked_door_1], " +
                       "idle";
        }
        else
        if (
            battlefield
            .getInventoryView()
            .inventory
            .selectedItem
            .getInventoryItemType() == ItemType.keys
        )
        {
            selected = CreatureType.hero;
            script = "dest x [270], " +
                     "dest xy [270, 120], " +
                     "dir [right], " +
                     "animate look times [1][1 2 3], " +
                     "sound [door_open1], " +
                     "move idle [hero_look3], " +
                     "idle, " +
                     "load battlefield [9], " +
                     "xy [130, 141], " +
                     "sound [door_close1], " +
                     "unmove idle, " +
                     "xy [100, 150], " +
                     "idle";
        }
        else {
            // Returning before triggerEffect means the hit has no effect at all.
            return;
        }
        triggerEffect(selected, script);
    }
}
