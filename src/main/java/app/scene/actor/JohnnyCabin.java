/*
 * A cabin the hero kneels into. getAnimationName shows it open or closed according to
 * ch1_johnny_cabin_open. In onHit, using it while closed only gives a line of text. Using it while
 * open marks ch1_access_suitcase and loads the suitcase battlefield. Keys open a closed cabin, and
 * on an open one they only give text. Other items do nothing. Each walking sequence moves the hero
 * to x 1113, facing right, and into the hero_cabin pose.
 */
package app.scene.actor;

import app.game.ui.GameView;
import animation.AnimationState;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class JohnnyCabin extends ActorScene {

    public JohnnyCabin(GameView g) {
        super(CreatureType.johnny_cabin, g);
    }

    // the kneel animation is skipped when the hero already sits in the cabin
    public final String getKneelCommand() {
        return game.getBattlefieldView().hero.getCurrentAnimationName().equals(AnimationState.hero_cabin.name()) ?
                "" :
                ", animate kneel times [1][5 4 3]";
    }

    @Override
    public void onHit() {
        CreatureType player = CreatureType.hero;
        String commands;

        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            if (!game.hasCompleted(DoneType.ch1_johnny_cabin_open)) {
                commands = "dest x [1113], dir [right]" +
                        getKneelCommand() +
                        ", move idle [" +
                        AnimationState.hero_cabin.name() +
                        "]" +
                        ", idle, text [johnny_cabin_use_1]";
            }
            else {
                commands = "dest x [1113], dir [right]" +
                        getKneelCommand() +
                        ", move idle [" +
                        AnimationState.hero_cabin.name() +
                        "]" +
                        ", idle, done [" +
                        DoneType.ch1_access_suitcase +
                        "], load battlefield [" +
                        Battlefield.battlefield11_suitcase.getId() +
                        "]";
            }
        }
        else if (game.getInventoryView().itemBar.selectedItem.getInventoryItemType() == ItemType.keys) {
            if (!game.hasCompleted(DoneType.ch1_johnny_cabin_open)) {
                // The cabin waits until the hero's proceed, which comes once the hero is in the
                // cabin pose. The cabin therefore opens in front of him, before the done flag is
                // set.
                triggerEffect(creatureType,
                        "wait, move idle [johnny_cabin_open], idle");

                commands = "dest x [1113], dir [right]" +
                        getKneelCommand() +
                        ",  move idle [" +
                        AnimationState.hero_cabin.name() +
                        "]" +
                        ", idle, proceed [" +
                        creatureType +
                        "]" +
                        ", done [" +
                        DoneType.ch1_johnny_cabin_open +
                        "], text [johnny_cabin_use_keys_opens_1]";
            }
            else {
                // Once the cabin is already open, keys give only text, with no walk or kneel.
                commands = "text [johnny_cabin_use_keys_already_open_1]";
            }
        }
        else {
            return;
        }

        triggerEffect(player, commands);
    }

    @Override
    public String getAnimationName() {
        if (game.hasCompleted(DoneType.ch1_johnny_cabin_open)) {
            return "xy [1287, 260], move idle [johnny_cabin_open]";
        }
        else {
            return "xy [1287, 260], move idle [johnny_cabin_idle]";
        }
    }
}
