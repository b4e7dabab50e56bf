/*
 * A searchable bush that reacts to the use action by scripting the hero to kneel at it and either
 * find the camera or find nothing. It extends CameraActor, so its visibility comes from the
 * camera-talk flag at construction. Each hit picks one creature and one script and hands them to a
 * single triggerEffect call.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class CityBushSearch extends CameraActor {

    public CityBushSearch(GameView battlefield) {
        super(CreatureType.city_bush2, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [3220, 202]";
    }

    @Override
    public void onHit() {
        // Only the use action reacts; any other selected item leaves the bush untouched.
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            CreatureType type;
            String script;
            // The camera can be found once: the script's done step marks ch1_camera_found, so
            // later searches take the else branch.
            if (battlefield.hasCompleted(DoneType.ch1_willem_talked_about_camera)
                    && !battlefield.hasCompleted(DoneType.ch1_camera_found)) {
                type = CreatureType.hero;
                script = "dest xy [3300 96], dir [left], animate kneel times [1][5 4], move idle [hero_cabin], idle, text [city_bush_use_finds_camera_1], done ["
                        + DoneType.ch1_camera_found + "], item add [" + ItemType.camera.name()
                        + "], animate kneel times [1][4 5], dest xy backwards [3350, 217], unmove idle";
            } else {
                type = CreatureType.hero;
                // Same kneel and return sequence, but with a no-find text and no done or item
                // steps, so it can repeat.
                script = "dest xy [3300, 96], dir [left], animate kneel times [1][5 4], move idle [hero_cabin], text [city_bush_use_finds_nothing_1], animate kneel times [1][4 5], dest xy backwards [3400, 217], unmove idle";
            }
            triggerEffect(type, script);
        }
    }

}
