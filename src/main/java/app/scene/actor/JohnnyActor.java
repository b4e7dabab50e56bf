/*
 * Johnny actor used in two battlefields, the store and the basement, with behaviour switched on
 * the current battlefield id. onHit reacts only to the use action. In the store it gives a single
 * line; in the basement it hands out the keys once, then gives a line that depends on
 * ch1_mission_completed_johnny. getAnimationName returns a looping idle script in the store and a
 * pose chosen by ch1_fred_has_jumprow in the basement, and any other battlefield throws.
 */
package app.scene.actor;

import app.game.ui.GameView;

import static app.battlefield.Battlefield.battlefield2_store;
import static app.battlefield.Battlefield.battlefield7_basement;
import static d.a.a.creature.CreatureType.hero;
import static d.a.a.creature.CreatureType.johnny;
import static app.inventory.ItemType.keys;
import static game.progress.DoneType.ch1_access_johnny;
import static game.progress.DoneType.ch1_fred_has_jumprow;
import static game.progress.DoneType.ch1_keys_found;
import static game.progress.DoneType.ch1_mission_completed_johnny;

public class JohnnyActor extends ScriptedActor {

    public JohnnyActor(GameView gameView) {
        super(johnny, gameView);
    }

    @Override
    public boolean hasBubble() {
        // The chat bubble appears only in the store.
        return game.getBattlefieldView().battlefieldId == battlefield2_store.getId();
    }

    @Override
    public void onHit() {
        String effect;
        // Read once so both branch tests compare the same id.
        int battlefieldId = game.getBattlefieldView().battlefieldId;
        if (battlefieldId == battlefield2_store.getId()) {
            if (game.getInventoryView().itemBar.selectedItem.isUse()) {
                effect = "dir [" + creatureType + "], text [store_johnny_use_1]";
            } else {
                return;
            }
        } else if (battlefieldId == battlefield7_basement.getId()) {
            if (game.getInventoryView().itemBar.selectedItem.isUse()) {
                // First basement use: the hero kneels, and the script marks ch1_keys_found and
                // ch1_access_johnny and adds the keys, so every later use takes one of the other
                // branches.
                if (!game.hasCompleted(ch1_keys_found)) {
                    effect = "dest x [560], dir [right]"
                           + ", text [basement_johnny_use_find_keys_1]"
                           + ", animate kneel [5 5 4 4], move idle [hero_kneel]"
                           + ", idle, text [basement_johnny_use_find_keys_2]"
                           + ", done [" + ch1_keys_found + "], done [" + ch1_access_johnny + "]"
                           + ", item add [" + keys.name() + "]"
                           + ", animate kneel [3 3 4 4 5 5]"
                           + ", unmove idle, idle";
                } else if (game.hasCompleted(ch1_mission_completed_johnny)) {
                    // After the mission a closing line is given; before it, the generic basement
                    // line.
                    effect = "dir [" + creatureType + "], text [basement_johnny_use_mission_completed_1]";
                } else {
                    effect = "dir [" + creatureType + "], text [basement_johnny_use_1]";
                }
            } else {
                return;
            }
        } else {
            // Any other battlefield returns without a script.
            return;
        }
        triggerEffect(hero, effect);
    }

    @Override
    public String getAnimationName() {
        if (game.getBattlefieldView().battlefieldId == battlefield2_store.getId()) {
            // Between mark [1] and go [1] the store script repeats the idle animation and the
            // listen in, hold and out sequence.
            return "xy [1415, 75], creature [self][checkable][false]"
                    + ", mark [1], move idle [johnny_idle], animate idle times [70][default]"
                    + ", animate listen [1 1 1 1 1 2 2 2 3], animate listen times [50][default], animate listen [3 2 2 1 1 1 1 1], go [1]";
        } else if (game.getBattlefieldView().battlefieldId == battlefield7_basement.getId()) {
            // Side effect: every call in the basement sets the moving height to 2000 before the
            // pose is returned.
            imageProperties.setMovingObjectHeight(2000, game);
            if (game.hasCompleted(ch1_fred_has_jumprow)) {
                return "xy [653, 203], move idle [johnny_rope]";
            }
            return "xy [653, 203], move idle [johnny_handsup]";
        }
        // Placement in any battlefield other than the two handled ones is treated as an error.
        throw new IllegalStateException("Fred kan alleen in store of basement zijn");
    }
}
