/*
 * Handles the home chalk drawing, whose look and reactions hinge on ch1_finished_art. A plain use
 * only triggers a hero remark that differs before and after the drawing is finished. Chalk before
 * that flag starts a joint scene with Merel, and chalk afterwards repeats the finished remark.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class HomeArt extends ActorScene {
    public HomeArt(GameView game) {
        super(CreatureType.home_art, game);
        size.setMovingObjectHeight(-999, game);
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().bar.selectedItem.isUse()) {
            if (!battlefield.hasCompleted(DoneType.ch1_finished_art)) {
                triggerEffect(CreatureType.hero, "dest x [1220], dir [right], move idle [hero_down], text [home_art_use_can_finish_1]");
            } else {
                triggerEffect(CreatureType.hero, "dest x [1220], dir [right], move idle [hero_down], text [home_art_use_is_finish_1]");
            }
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.chalk) {
            if (!battlefield.hasCompleted(DoneType.ch1_finished_art)) {
                // Chalk runs three scripts at once. The drawing waits for the hero to proceed it,
                // then switches to its finished pose. Merel waits, reacts and hands back to the
                // hero. The hero kneels, draws, talks and finally sets ch1_finished_art.
                triggerEffect(creatureType, "wait, move idle [home_art_finished]");
                triggerEffect(CreatureType.merel, new StringBuilder(
                        "wait, move idle [merel_art], idle, text [home_art_use_chalk_merel_2], " +
                                "move idle [merel_talk], proceed [hero]"
                ).toString());
                // The chalk item is not removed here, so it stays in the inventory for MerelNpc,
                // which only accepts chalk once ch1_finished_art is set.
                triggerEffect(CreatureType.hero, new StringBuilder(
                        "dest x [1260], dir [right], " +
                                "animate kneel times [1][5 4], move idle [hero_art], animate art times [1][1 2 1 1 2 1 2 2 1 2 1 2 1 2 1], proceed [").append(creatureType).append("], " +
                        "animate kneel times [1][4 5], unmove idle, text [home_art_use_chalk_hero_1], proceed [").append(CreatureType.merel).append("], wait, done [").append(DoneType.ch1_finished_art)
                        .append("], idle").toString());
            } else {
                triggerEffect(CreatureType.hero, "dest x [1220], dir [right], move idle [hero_down], text [home_art_use_is_finish_1]");
            }
        }
    }

    @Override
    public String getAnimationName() {
        // Picks the finished or idle pose at the same spot from the flag the chalk scene sets.
        if (battlefield.hasCompleted(DoneType.ch1_finished_art)) {
            return "xy [1363, 379], " + "movement idle [home_art_finished]";
        } else {
            return "xy [1363, 379], " + "movement idle [home_art_idle]";
        }
    }
}
