/*
 * Repair guard that blocks the hero until ch1_repair_guard_lets_pass is completed; onHit picks a
 * response from the selected item. Use gives a go-away line, or a hurry line once the guard lets
 * the hero pass. The memo, or the hammer once the crew has received it, sets the pass flag, and
 * the gun gets a refusal. Two-party branches first trigger a guard script that starts with wait,
 * then a hero script that contains proceed for the guard.
 */
package app.scene.actor;

import app.game.ui.GameView;

import static d.a.a.creature.CreatureType.hero;
import static d.a.a.creature.CreatureType.repair_guard;
import static app.inventory.ItemType.gun;
import static app.inventory.ItemType.hammer;
import static app.inventory.ItemType.memo;
import static game.progress.DoneType.ch1_repair_crew_received_hammer;
import static game.progress.DoneType.ch1_repair_guard_lets_pass;

public class RepairGuardActor extends HeroActorScene {

    public RepairGuardActor(GameView gameView) {
        super(repair_guard, gameView);
        imageProperties.setMovingObjectHeight(-999, gameView);
    }

    @Override
    public void onHit() {
        String effect;
        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            if (game.hasCompleted(ch1_repair_guard_lets_pass)) {
                effect = "text [general_hero_hurry_up]";
            } else {
                effect = "wait, text [repair_guard_go_away_1]";
                // The guard script waits; the proceed assigned next is run on the hero by the
                // final triggerEffect.
                triggerEffect(creatureType, effect);
                effect = "proceed [" + creatureType + "]";
            }
        } else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == memo) {
            // In the memo branch the guard's script plays the memo and point animations with text,
            // marks the pass flag and removes the memo from the inventory.
            effect = "wait, animate memo [1 1 1 1 1 1 1 1 1 1 1 1 1 2 3]"
                        + ", move idle [repair_guard_memo]"
                        + ", text [repair_guard_show_memo_guard_2]"
                        + ", animate memo [3 2 2 1 1 1 1 1], unmove idle"
                        + ", animate idle [1 2 3], move idle [repair_guard_point]"
                        + ", text [repair_guard_show_memo_guard_3]"
                        + ", done [" + ch1_repair_guard_lets_pass + "]"
                        + ", item remove [" + memo.name() + "]"
                        + ", animate idle [3 2 1], unmove idle";
            triggerEffect(creatureType, effect);
            // The hero walks to x 2280, starts the give animation and says a line, then proceeds
            // the guard and finishes the give animation.
            effect = "dest x [2280], dir [left], animate give [1 1 1 1 1 2 3 3]"
                    + ", move idle [hero_give], text [repair_guard_show_memo_hero_1]"
                    + ", proceed [" + creatureType + "]"
                    + ", animate give [3 3 3 3 3 3 3 3 3 3 3 3 3 3 3 2 2 2 1 1 1 1 1 1 1 1], unmove idle";
        } else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == hammer) {
            // The hammer only works after ch1_repair_crew_received_hammer; before that the hero
            // only says a line.
            if (game.hasCompleted(ch1_repair_crew_received_hammer)) {
                effect = "wait, text [repair_guard_show_hammer_guard_2]"
                        + ", done [" + ch1_repair_guard_lets_pass + "]";
                triggerEffect(creatureType, effect);
                effect = "dest x [2313], dir [left], text [repair_guard_show_hammer_hero_1], proceed [" + creatureType + "]";
            } else {
                effect = "text [repair_guard_show_hammer_I_need_it_1]";
            }
        } else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == gun) {
            effect = "dir [" + creatureType + "], idle, text [general_hero_use_gun_no_way]";
        } else {
            // Other items give no reaction.
            return;
        }
        triggerEffect(hero, effect);
    }

    @Override
    public boolean hasBubble() {
        return false;
    }

    @Override
    public String getAnimationName() {
        return "xy [2052, 190], direction [right]";
    }
}
