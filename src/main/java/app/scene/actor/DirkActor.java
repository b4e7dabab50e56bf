/*
 * Drives Dirk's reactions when he is tapped, and his position and pose, from which battlefield is
 * loaded, which inventory entry is selected and which chapter-one progress flags are done. Each
 * reaction is built as comma-separated script strings and handed to triggerEffect, one string per
 * creature taking part. The strings are written to interleave: a wait in one script is paired with
 * a proceed naming that creature in another, so the text keys play in their numbered order across
 * speakers. Flags marked by these scripts, such as ch1_access_ausweis, are read back by
 * getAnimationName, so the pose it picks follows what the dialogues have done. Visibility per
 * battlefield comes from the ScriptedActor constructor.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

import static app.battlefield.Battlefield.battlefield20_execution;
import static app.battlefield.Battlefield.battlefield2_store;
import static app.battlefield.Battlefield.battlefield7_basement;

public class DirkActor extends ScriptedActor {

    public DirkActor(GameView gameView) {
        super(CreatureType.dirk, gameView);
    }

    /**
     * Splits first on battlefield, then on whether the selected inventory entry is the use action
     * or an item, then on progress flags. Items without a reaction end the method with nothing
     * played. Basement paths that need only one text line fall through to the single triggerEffect
     * for Dirk at the end of that branch. On the execution battlefield, and on any other
     * battlefield, nothing is triggered.
     */
    @Override
    public void onHit() {
        // Kept in a local because it serves both as the triggerEffect target and inside proceed
        // commands of the other creatures' scripts.
        final CreatureType dirk = this.creatureType;
        String script;
        if (gameView.getBattlefieldView().battlefieldId == battlefield2_store.getId()) { // choose dialogue
            // An item is selected rather than the use action; in the store only the camera gets a
            // reaction.
            if (!gameView.getInventoryView().inventory.selectedItem.isUse()) {
                ItemType itemType = gameView.getInventoryView().inventory.selectedItem.getInventoryItemType();
                if (itemType == ItemType.camera) {
                    script =
                            "wait, " +
                                    "animate whisper [1 2 3], "                                                 //toon wat fluisterpuntjes
                                    + "move idle [dirk_whisper], "                                              //poppetje wordt gestaard ...

                                    + "text [store_dirk_use_camera_tell_dirk_2], "
                                    + "proceed [hero], "                                                        //toggle naar de held

                                    + "animate whisper [3 2 1], "                                               //toon wat fluisterpuntjes
                                    + "move idle [dirk_idle], "                                                 //poppetje wordt gestaard ...
                                    + "idle";                                                                   // wait for user interaction
                    triggerEffect(dirk, script);

                    // The hero walks to x 359 and faces right before speaking, so the exchange
                    // starts from the same spot wherever the hero stood.
                    script =
                            "dest x [359], dir [right], " +                                                     //beweeg held naar speelveld 2 en draai om ...

                                    "animate whisper [1 2 3], "                                                 //toon wat fluisterpuntjes
                                    + "move idle [hero_whisper], "                                              //poppetje wordt gestaard ...

                                    + "text [store_dirk_use_camera_tell_hero_1], "

                                    + "proceed [" + dirk + "], "                                                //toggle naar dirk

                                    + "wait, " +

                                    "animate whisper [3 2 1], "                                                 //toon wat fluisterpuntjes
                                    + "unmove idle";                                                            // halt gestaar

                    // Triggered after Dirk's script, yet it speaks first, because it is the only
                    // one of the two that does not open with wait.
                    triggerEffect(CreatureType.hero, script);
                } else { //wat is het ding dan ?
                    return;
                }
            } else { //use
                // Use action: the first talk, while ch1_access_farm is not yet done, is a
                // three-way exchange that also involves Fred.
                if (!gameView.hasCompleted(DoneType.ch1_access_farm)) {
                    script =
                            "wait, " +
                                    "animate whisper [1 2 3], " +                                               //toon wat fluisterpuntjes
                                    "move idle [dirk_whisper], " +                                              //poppetje wordt gestaard ...

                                    "text [store_dirk_use_seek_pieter_dirk_2], " +

                                    "proceed [fred], " +                                                        //toggle naar de fred

                                    "wait, " +

                                    "text [store_dirk_use_seek_pieter_dirk_5], " +

                                    "text [store_dirk_use_seek_pieter_dirk_6], " +

                                    "animate whisper [3 2 1], " +                                               //toon wat fluisterpuntjes
                                    "unmove idle";                                                              // halt gestaar

                    triggerEffect(dirk, script);

                    script =
                            "wait, " +
                                    "animate whisper [1 2 3], " +                                               //toon wat fluisterpuntjes
                                    "move idle [fred_whisper], " +                                              //poppetje wordt gestaard ...

                                    "text [store_dirk_use_seek_pieter_fred_3], " +

                                    "proceed [hero], " +                                                        //toggle naar de held

                                    "animate whisper [3 2 1], " +                                               //toon wat fluisterpuntjes
                                    "unmove idle";                                                              // halt gestaar

                    triggerEffect(CreatureType.fred, script);

                    script =
                            "dest x [359], dir [right], " +                                                     //beweeg held naar speelveld 2 en draai om ...

                                    "text [store_dirk_use_seek_pieter_hero_1], " +

                                    "proceed [dirk], " +                                                        //toggle naar dirk

                                    "wait, " +

                                    "animate whisper [1 2 3], " +                                               //toon wat fluisterpuntjes
                                    "move idle [hero_whisper], " +                                              //poppetje wordt gestaard ...

                                    "text [store_dirk_use_seek_pieter_hero_4], " +

                                    "proceed [dirk], " +                                                        //toggle naar dirk

                                    "done [" + DoneType.ch1_access_farm + "], " +
                                    "done [" + DoneType.ch1_dirk_find_pieter + "], " +
                                    "done [" + DoneType.ch1_access_officers + "], " +

                                    "animate whisper [3 2 1], " +                                               //toon wat fluisterpuntjes
                                    "unmove idle";                                                              // halt gestaar

                    triggerEffect(CreatureType.hero, script);
                } else {
                    // Farm access is done but Pieter's mission is not: Dirk repeats his hint in
                    // two lines, while the hero only walks into place and hands him the turn.
                    if (!gameView.hasCompleted(DoneType.ch1_pieter_has_mission_geo)) {
                        script =
                                "wait, " +
                                        "animate whisper [1 2 3], "                                                 //toon wat fluisterpuntjes
                                        + "move idle [dirk_whisper], "                                              //poppetje wordt gestaard ...

                                        + "text [store_dirk_use_seek_again_pieter_1], "

                                        + "text [store_dirk_use_seek_again_pieter_2], "

                                        + "animate whisper [3 2 1], "                                               //toon wat fluisterpuntjes
                                        + "move idle [dirk_idle], "                                                 //poppetje wordt gestaard ...
                                        + "idle";                                                                   // wait for user interaction
                        triggerEffect(dirk, script);

                        script =
                                "dest x [359], dir [right], " +                                                     //beweeg held naar speelveld 2 en draai om ...

                                        "proceed [" + dirk + "]";                                                   //toggle naar dirk
                        triggerEffect(CreatureType.hero, script);
                    } else { //pieter's mission
                        // Once ch1_pieter_has_mission_geo is done, the hero says one generic line
                        // and Dirk runs no script.
                        triggerEffect(CreatureType.hero, "text [store_dirk_use_1]"); //dirk gebruiken
                    }
                }
            }
        } else if (gameView.getBattlefieldView().battlefieldId == battlefield7_basement.getId()) { // choose dialogue
            // Basement item branch: only the logbook gets a reaction, and it leads to the
            // hand-over only after Fred has the jumprow.
            if (!gameView.getInventoryView().inventory.selectedItem.isUse()) {
                ItemType itemType = gameView.getInventoryView().inventory.selectedItem.getInventoryItemType();
                if (itemType == ItemType.logbook) {
                    if (gameView.hasCompleted(DoneType.ch1_fred_has_jumprow)) {
                        script =
                                "wait, " +
                                        "text [basement_dirk_give_logbook_fred_4], " +

                                        "done [" + DoneType.ch1_dirk_ask_to_leave + "], " +

                                        "proceed [hero], " +                                                        //toggle naar de held

                                        "idle";
                        triggerEffect(CreatureType.fred, script);

                        script =
                                "wait, " +
                                        "item remove [" + ItemType.logbook.name() + "], " +

                                        "move idle [dirk_logbook], " +
                                        "idle, " +                                                                  // wait for user interaction

                                        "text [basement_dirk_give_logbook_dirk_2], " +

                                        "text [basement_dirk_give_logbook_dirk_3a], " +

                                        "text [basement_dirk_give_logbook_dirk_3b], " +

                                        "done [" + DoneType.ch1_dirk_has_logbook + "], " +

                                        "done [" + DoneType.ch1_mission_completed_johnny + "], " +

                                        "proceed [" + CreatureType.fred + "], " +                                   //toggle naar de fred

                                        "idle";
                        // Marks ch1_mission_completed_johnny. That flag sends later basement use
                        // taps on Dirk to the leave line, and switches Fred's basement use
                        // reaction to his warning.
                        triggerEffect(dirk, script);

                        script =
                                "dest x [739], dir [right], " +
                                        "text [basement_dirk_give_logbook_hero_1], " +
                                        "proceed [" + dirk + "], " +
                                        "wait, " +
                                        "idle";
                        triggerEffect(CreatureType.hero, script);
                        // Returns here because all three scripts are already triggered; falling
                        // through would also hand the hero's script to Dirk.
                        return;
                    } else {
                        // Logbook shown before Fred has the jumprow: a single line, played by Dirk
                        // at the end of the branch.
                        script = "text [basement_dirk_want_jumprow_urgent_1]";
                    }
                } else {
                    return; //what is it ?
                }
            } else { //use in basement
                if (!gameView.hasCompleted(DoneType.ch1_mission_completed_johnny)) {
                    // The ausweis is handed out only while the keys are held and neither the
                    // logbook nor an ausweis is in the inventory, so a second one is not given
                    // while the first is held.
                    if (gameView.inventoryContains(ItemType.keys) && !gameView.inventoryContains(ItemType.logbook) && !gameView.inventoryContains(ItemType.ausweis)) {
                        // Dirk adds the ausweis, marks ch1_access_ausweis and switches to
                        // dirk_nocart, the same pose getAnimationName picks once that flag is
                        // done.
                        script =
                                "wait, " +
                                        "text [basement_dirk_shows_ausweis_1], " +

                                        "done [" + DoneType.ch1_access_ausweis + "], " +

                                        "item add [" + ItemType.ausweis + "], " +

                                        "move idle [dirk_nocart], " +

                                        "idle";
                        triggerEffect(dirk, script);

                        script =
                                "dest x [739], dir [right], " +
                                        "proceed [" + dirk + "]";
                        triggerEffect(CreatureType.hero, script);
                        return;
                    } else if (!gameView.hasCompleted(DoneType.ch1_fred_has_jumprow)) {
                        script = "text [basement_dirk_want_jumprow_1]";
                    } else {
                        triggerEffect(CreatureType.hero, "text [store_dirk_use_1]");//dirk gebruiken
                        return;
                    }
                } else {
                    // After Johnny's mission is complete, every basement use tap on Dirk gives the
                    // leave line.
                    script = "text [basement_use_dirk_leave_1]";//dirk gebruiken
                }
            }
            // Every single-line path of the basement branch ends here, with Dirk speaking the
            // chosen text.
            triggerEffect(dirk, script);
        } else if (gameView.getBattlefieldView().battlefieldId == battlefield20_execution.getId()) {
            //do not feel responsive in execution
        }
    }

    /**
     * Dirk is drawn only while the game is in chapter one; hasBubble below applies the same test
     * to his speech bubble.
     */
    @Override
    public boolean isSpriteVisible() {
        return gameView.getGameProgress().isChapter1();
    }

    @Override
    public boolean hasBubble() {
        return gameView.getGameProgress().isChapter1();
    }

    /**
     * Returns a pose script for the current battlefield: a start position followed by an idle
     * animation. In the basement, the cart pose becomes dirk_nocart once ch1_access_ausweis is
     * done. On the execution battlefield, the script plays a whole sequence instead of holding one
     * pose. Any other battlefield throws IllegalStateException.
     */
    @Override
    public String getAnimationName() {
        /*
        * We need to position Dirk on several battlefields
        * */
        int currentBattlefield = gameView.getBattlefieldView().battlefieldId;
        if (currentBattlefield == battlefield2_store.getId()) {
            // The concatenation yields "xy [550, 69], move idle [dirk_idle]".
            return
                    "xy [550, " + 69 + "], " +
                            "move idle [dirk_idle]";
        } else if (currentBattlefield == battlefield7_basement.getId()) {
            if (gameView.hasCompleted(DoneType.ch1_access_ausweis)) {
                return
                        "xy [840, " + 80 + "], " +
                                "move idle [dirk_nocart]";
            } else {
                return
                        "xy [840, " + 80 + "], " +
                                "move idle [dirk_cart]";
            }
        } else if (currentBattlefield == battlefield20_execution.getId()) {
            // Starts at x 2030. It runs the execute pose, one round of magic dust, the dead pose
            // and two more rounds of dust, then idles.
            return
                    "xy [" + 2030+ ", 154], " +
                            "move idle [dirk_execute], " +
                            "wait, magic [magic_execution_dust][magic_execution_dust], " +

                            "move idle [dirk_dead], " +
                            "wait, magic [magic_execution_dust][magic_execution_dust], " +

                            "wait, magic [magic_execution_dust][magic_execution_dust], " +

                            "idle";
        } else {
            throw new IllegalStateException("Dirk kan alleen in store of basement zijn");
        }
    }
}
