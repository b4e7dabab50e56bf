/*
 * The third soldier of the escape scene, the one the hero gives chocolate to. Like soldier 2, its
 * starting script depends on ch2_soldier3_has_choco. onHit picks the hero's commands by the
 * selected item. A plain use gives one of two lines depending on ch2_access_end. Rope or jumprow2
 * gives a refusal line. Any other item returns without queuing. Chocolate starts one sequence that
 * drives five other creatures alongside the hero.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class EscapeSoldier3 extends HeroActorScene {

    public EscapeSoldier3(GameView g) {
        super(CreatureType.escape_soldier3, g);
    }

    @Override
    public String getAnimationName() {
        return game.hasCompleted(DoneType.ch2_soldier3_has_choco) ?
                "xy [1661, 198], dir [right], move idle [escape_soldier3_pills], idle" :
                "xy [1624, 171], dir [right], mark [1], idle, pause [66], animate stand times [1][1 2 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 2 1], pause [22], go [1]";
    }

    @Override
    public boolean isSpriteVisible() {
        return true;
    }

    @Override
    public void onHit() {
        CreatureType player = CreatureType.hero;
        String commands;

        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            if (game.hasCompleted(DoneType.ch2_access_end)) {
                commands = "dir [" + creatureType + "], text [escape_use_soldier3_dont_wanna_talk_1], idle";
            }
            else {
                commands = "dir [" + creatureType + "], text [escape_use_soldier3_need_chocolate_1], idle";
            }
        }
        else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == ItemType.chocolate) {
            // Each of these five scripts begins with wait. The hero's commands later name them in
            // proceed in the order escape_soldier3, escape_soldier2, escape_soldier1, pieter,
            // hideout_spotter, so they start one after another once the hero has spoken his first
            // line.
            triggerEffect(CreatureType.hideout_spotter, "wait, move walk [hideout_spotter_crawl], creature [self][checkable][false], dest [right], kill [self]");
            triggerEffect(CreatureType.pieter, "wait, move walk [pieter_crawl], creature [self][checkable][false], dest x [1900], dest [right], kill [self]");
            triggerEffect(CreatureType.escape_soldier1, "wait, pause [33], animate stand times [1][1 2 3], xy [1767, 184], dir [left], move idle [escape_soldier1_pills], idle");
            triggerEffect(CreatureType.escape_soldier2, "wait, pause [25], dir [left], move idle [escape_soldier2_pills], idle");

            // This script ends with proceed [hero], which matches the wait in the hero's commands
            // after the item removal. The hero's last two lines therefore follow this soldier's
            // two lines.
            triggerEffect(CreatureType.escape_soldier3, "wait, animate stand times [1][1 2 3], dir [left], move idle [escape_soldier3_pills], idle, text [escape_use_give_chocolate_soldier3_2], text [escape_use_give_chocolate_soldier3_3], proceed [hero], dir [right], idle");

            // The battlefield buttons are hidden at the start and shown again at the very end.
            // Both done flags are set here, so the next getAnimationName call returns the pills
            // variant and plain use gives the other line. The chocolate is also taken from the
            // inventory.
            commands = "system show_battlefield_buttons [false], dest xy [1479, 156], idle, dir [right], text [escape_use_give_chocolate_hero_1], idle" +
                    ", proceed [" + CreatureType.escape_soldier3 +
                    "], proceed [" + CreatureType.escape_soldier2 +
                    "], proceed [" + CreatureType.escape_soldier1 +
                    "], proceed [" + CreatureType.pieter +
                    "], proceed [" + CreatureType.hideout_spotter +
                    "], done [" + DoneType.ch2_soldier3_has_choco +
                    "], done [" + DoneType.ch2_access_end +
                    "], alive [" + CreatureType.escape_goto_end +
                    "], item remove [" + ItemType.chocolate + "]" +
                    ", wait, text [escape_use_give_chocolate_hero_4]" +
                    ", text [escape_use_give_chocolate_hero_5]" +
                    ", idle" +
                    ", dest xy backwards [1300 192]" +
                    ", system show_battlefield_buttons [true]" +
                    ", idle";
        }
        else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == ItemType.jumprow2 || game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == ItemType.rope) {
            commands = "dir [" + creatureType + "], text [escape_use_rope_or_jumprow_soldier3_1], idle";
        }
        else {
            return;
        }

        triggerEffect(player, commands);
    }
}
