/*
 * Willem dialogue actor in the city, present until ch1_pieter_has_camera is completed, placed and
 * scripted according to whether ch1_willem_at_bushes is done. Before the bushes, using him plays a
 * short exchange about Karel. At the bushes, the first use runs a cutscene of four scripts that
 * coordinates Willem, city_soldier3, city_karel and the hero through wait and proceed. Later uses
 * ask about the camera, and showing the camera gives a reply. Each exchange triggers Willem's
 * script first, then the hero's.
 */
package app.scene.actor;

import app.game.ui.GameView;

import static d.a.a.creature.CreatureType.betty;
import static d.a.a.creature.CreatureType.city_bush1;
import static d.a.a.creature.CreatureType.city_bush2;
import static d.a.a.creature.CreatureType.city_karel;
import static d.a.a.creature.CreatureType.city_soldier3;
import static d.a.a.creature.CreatureType.hero;
import static d.a.a.creature.CreatureType.willem;
import static app.inventory.ItemType.camera;
import static game.progress.DoneType.ch1_camera_found;
import static game.progress.DoneType.ch1_city_search_started;
import static game.progress.DoneType.ch1_pieter_has_camera;
import static game.progress.DoneType.ch1_soldier1_had_searched;
import static game.progress.DoneType.ch1_soldier3_left_with_karel;
import static game.progress.DoneType.ch1_willem_at_bushes;
import static game.progress.DoneType.ch1_willem_talked_about_camera;

public class WillemDialogActor extends HeroActorScene {

    public WillemDialogActor(GameView gameView) {
        super(willem, gameView);
        imageProperties.setMovingObjectHeight(-999, gameView);
        // Visibility is fixed at construction from progress.
        visible = !gameView.hasCompleted(ch1_pieter_has_camera);
    }

    @Override
    public void onHit() {
        String effect;
        if (game.hasCompleted(ch1_willem_at_bushes)) {
            if (game.getInventoryView().itemBar.selectedItem.isUse()) {
                if (!game.hasCompleted(ch1_willem_talked_about_camera)) {
                    // Willem's script: after his first line the horn sounds and he proceeds
                    // soldier3 and Karel, then waits again before his next two lines and finally
                    // proceeds the hero.
                    effect = "wait, pause [1], dir [left]"
                           + ", text [city_willem_talk_about_camera_0_willem]"
                           + ", sound [general_horn1]"
                           + ", proceed [" + city_soldier3 + "]"
                           + ", proceed [" + city_karel + "]"
                           + ", wait, dir [right], idle, pause [5]"
                           + ", text [city_willem_talk_about_camera_1_willem]"
                           + ", text [city_willem_talk_about_camera_2_willem]"
                           + ", proceed [hero]";
                    triggerEffect(creatureType, effect);
                    // Soldier3 and Karel each wait, are placed, head right and remove themselves
                    // with kill [self]; soldier3 also proceeds the hero.
                    effect = "wait, xy [1990 245], idle, dest [right], proceed [hero], kill [self]";
                    triggerEffect(city_soldier3, effect);
                    effect = "wait, xy [2180 200], idle, dest [right], kill [self]";
                    triggerEffect(city_karel, effect);
                    // The hero script hides the battlefield buttons and shows them again at the
                    // end. It marks four flags at once, makes both city bushes alive and kills
                    // betty; because ch1_willem_talked_about_camera is now done, later uses take
                    // the other branches.
                    effect = "system show_battlefield_buttons [false]"
                           + ", dest xy [3345, 164], dir [right], move idle [hero_front]"
                           + ", proceed [" + creatureType + "]"
                           + ", wait, proceed [" + creatureType + "]"
                           + ", unmove idle, wait, text [city_willem_talk_about_camera_3_hero]"
                           + ", done [" + ch1_willem_talked_about_camera + "]"
                           + ", done [" + ch1_soldier3_left_with_karel + "]"
                           + ", done [" + ch1_city_search_started + "]"
                           + ", done [" + ch1_soldier1_had_searched + "]" 
                           + ", alive " + city_bush1 + ", alive " + city_bush2
                           + ", kill [" + betty + "]"
                           + ", dir [right], system show_battlefield_buttons [true], idle";
                    triggerEffect(hero, effect);
                } else if (!game.hasCompleted(ch1_camera_found)) {
                    // Camera not yet found: Willem repeats his question alone, with no hero
                    // script.
                    effect = "dir [hero], text [city_willem_did_you_found_camera_willem_1]";
                    triggerEffect(creatureType, effect);
                } else {
                    // Camera found but not selected: Willem asks again and then proceeds the hero,
                    // who answers.
                    effect = "wait, dir [hero], text [city_willem_did_you_found_camera_willem_1]"
                           + ", proceed [hero]";
                    triggerEffect(creatureType, effect);
                    effect = "dest xy [3345, 164], dir [right], move idle [hero_look], proceed [" +creatureType + "]"
                           + ", wait, text [city_willem_did_you_found_camera_hero_2]";
                    triggerEffect(hero, effect);
                }
            } else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == camera) {
                // Showing the camera works only at the bushes; other items give no script.
                effect = "wait, idle, text [city_willem_found_about_camera_willem_2], proceed [hero]";
                triggerEffect(creatureType, effect);
                effect = "dest xy [3345, 164], dir [right], move idle [hero_look]"
                       + ", text [city_willem_found_about_camera_hero_1], proceed [" + creatureType + "]"
                       + ", wait, idle";
                triggerEffect(hero, effect);
            }
        } else {
            // Before the bushes, only the use action reacts.
            if (game.getInventoryView().itemBar.selectedItem.isUse()) {
                effect = "wait, idle, text [city_willem_about_karel_willem_1], proceed [hero]";
                triggerEffect(creatureType, effect);
                effect = "dest x [2093], dir [left], move idle [hero_focus]"
                       + ", proceed [" + creatureType + "], wait, idle";
                triggerEffect(hero, effect);
            }
        }
    }

    @Override
    public boolean hasBubble() {
        return false;
    }

    @Override
    public String getAnimationName() {
        // Two fixed spots: x 3512 at the bushes, x 2064 before.
        if (game.hasCompleted(ch1_willem_at_bushes)) {
            return "xy [3512, 141]";
        }
        return "xy [2064, 141]";
    }
}
