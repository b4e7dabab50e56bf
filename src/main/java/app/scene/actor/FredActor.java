/*
 * Drives Fred's reactions and poses in the store and the basement during chapter one, the same way
 * Dirk's actor does. onHit picks a dialogue from the battlefield, the selected inventory entry and
 * progress flags, then hands one script string per creature to triggerEffect, with wait and
 * proceed commands stitching them into one exchange. Flags are shared with Dirk's actor:
 * ch1_fred_has_jumprow unlocks Dirk's logbook hand-over, and ch1_mission_completed_johnny, marked
 * by Dirk, changes Fred's basement use reaction. getAnimationName reads ch1_fred_has_gun and
 * ch1_dirk_fred_johnny_in_basement to redraw the store props. draw adds smoke puffs on top of the
 * base drawing.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.magic.MagicType;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

import static app.battlefield.Battlefield.battlefield2_store;
import static app.battlefield.Battlefield.battlefield7_basement;

public class FredActor extends ScriptedActor{

    public FredActor(GameView gameView) {
        super(CreatureType.fred, gameView);
    }

    /**
     * After the base drawing, it requests the smoking puff magic whenever isAnimation reports
     * fred_idle with argument 3 and frameIndex is 25 or less. The test runs on every draw call.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // start the smoking puffs in the store

        if (isAnimation(AnimationState.fred_idle, 3) && frameIndex <= 25) {
            onAnimationEvent(MagicType.smoking_puff_fred, AnimationState.magic_dust1);
        }
    }

    /**
     * Does nothing outside chapter one, or on any battlefield other than the store and the
     * basement. Most branches leave the hero's script in script and let the single hero
     * triggerEffect at the end run it. Branches that have already triggered every script they need
     * return early.
     */
    @Override
    public void onHit() {
        if (!gameView.getGameProgress().isChapter1()) {
            return;
        }

        final CreatureType fred = this.creatureType;
        String script;
        if (gameView.getBattlefieldView().battlefieldId == battlefield2_store.getId()) { // choose dialogue
            if (!gameView.getInventoryView().inventory.selectedItem.isUse()) {
                ItemType itemType = gameView.getInventoryView().inventory.selectedItem.getInventoryItemType();
                if (itemType == ItemType.basket_gun) {
                    script =
                            "animate whisper [1 2 3], " +                                                       //toon wat fluisterpuntjes
                                    "move idle [fred_whisper], " +                                                      //poppetje wordt gestaard ...

                                    "wait, " +

                                    "text [store_fred_use_basket_gun_give_gun_fred_3], " +

                                    "done [" + DoneType.ch1_fred_has_gun + "], " +

                                    "item remove [" + itemType.name() + "], " +

                                    "mergebackground [basket_gun_idle][610, 400][false], " +                            //toon een pistool

                                    "animate whisper [3 2 1], " +                                                       //toon wat fluisterpuntjes

                                    "proceed [hero], " +                                                                //toggle naar de held

                                    "move idle [fred_idle]";
                    triggerEffect(fred, script);

                    // The hero's half: it walks to x 597 facing right, and is run by the
                    // triggerEffect at the end of onHit.
                    script =
                            "dest x [597], dir [right], " +                                                     //beweeg held naar speelveld 2 en draai om ...

                                    "animate whisper [1 2 3], " +                                                       //toon wat fluisterpuntjes
                                    "move idle [hero_whisper], " +                                                      //poppetje wordt gestaard ...

                                    "text [store_fred_use_basket_gun_give_gun_hero_1], " +

                                    "text [store_fred_use_basket_gun_give_gun_hero_2], " +

                                    "proceed [" + fred + "], " +                                                        //toggle naar fred
                                    "wait, " +                                                                          // wait for user interaction

                                    "animate whisper [3 2 1], " +                                                       //toon wat fluisterpuntjes
                                    "unmove idle";
                } else if (itemType == ItemType.camera) {
                    script =
                            "move idle [fred_idle], " +
                                    "wait, " +                                                                          // wait for user interaction

                                    "animate whisper [1 2 3], " +                                                       //toon wat fluisterpuntjes
                                    "move idle [fred_whisper], " +                                                      //poppetje wordt gestaard ...

                                    "text [store_fred_use_camera_tell_fred_2], " +

                                    "proceed [hero], " +                                                                //toggle naar de held

                                    "animate whisper [3 2 1], " +                                                       //toon wat fluisterpuntjes

                                    "move idle [fred_idle]";
                    triggerEffect(fred, script);

                    script =
                            "dest x [597], dir [right], " +                                                     //beweeg held naar speelveld 2 en draai om ...

                                    "animate whisper [1 2 3], " +                                                       //toon wat fluisterpuntjes
                                    "move idle [hero_whisper], " +                                                      //poppetje wordt gestaard ...

                                    "text [store_fred_use_camera_tell_hero_1], " +

                                    "proceed [" + fred + "], " +                                                        //toggle naar fred
                                    "wait, " +                                                                          // wait for user interaction

                                    "animate whisper [3 2 1], " +                                                       //toon wat fluisterpuntjes
                                    "unmove idle, " +                                                                   // halt gestaar
                                    "idle";
                } else {
                    return; //what is it ?
                }
            } else if (gameView.hasCompleted(DoneType.ch1_fred_has_gun)) {
                script = "text [store_fred_use_1]"; //Fred gebruiken
            } else if (!gameView.hasCompleted(DoneType.ch1_fred_ask_for_gun)) {
                script =
                        "move idle [fred_idle], " +
                                "wait, " +                                                                          // wait for user interaction

                                "animate whisper [1 2 3], " +                                                       //toon wat fluisterpuntjes
                                "move idle [fred_whisper], " +                                                      //poppetje wordt gestaard ...

                                "text [store_fred_ask_for_gun_fred_1], " +

                                "text [store_fred_ask_for_gun_fred_2], " +

                                "proceed [hero], " +                                                                //toggle naar de held

                                "animate whisper [3 2 1], " +                                                       //toon wat fluisterpuntjes

                                "move idle [fred_idle]";

                triggerEffect(fred, script);

                script =
                        "dest x [597], dir [right], " +                                                     //beweeg held naar speelveld 2 en draai om ...

                                "proceed [" + fred + "], " +                                                        //toggle naar fred
                                "wait, " +                                                                          // wait for user interaction

                                "idle, " +
                                "animate whisper [1 2 3], " +                                                       //toon wat fluisterpuntjes
                                "move idle [hero_whisper], " +                                                      //poppetje wordt gestaard ...

                                "done [" + DoneType.ch1_fred_ask_for_gun + "], " +

                                "text [store_fred_ask_for_gun_hero_3], " +

                                "animate whisper [3 2 1], " +                                                       //toon wat fluisterpuntjes
                                "unmove idle";                                                                      // halt gestaar

            } else {
                // Asking again: Fred says one line, while the hero only walks up, proceeds to him
                // and waits.
                script =
                        "move idle [fred_idle], " +
                                "wait, " +                                                                          // wait for user interaction

                                "animate whisper [1 2 3], " +                                                       //toon wat fluisterpuntjes
                                "move idle [fred_whisper], " +                                                      //poppetje wordt gestaard ...

                                "text [store_fred_ask_for_gun_again_fred_1], " +

                                "animate whisper [3 2 1], " +                                                       //toon wat fluisterpuntjes

                                "proceed [hero], " +                                                                //toggle naar de held

                                "move idle [fred_idle]";
                triggerEffect(fred, script);

                script =
                        "dest x [597], dir [right], " +                                                     //beweeg held naar speelveld 2 en draai om ...

                                "proceed [" + fred + "], " +                                                        //toggle naar fred
                                "wait, " +                                                                          // wait for user interaction

                                "idle";

            }
        } else if (gameView.getBattlefieldView().battlefieldId == battlefield7_basement.getId()) { // choose dialogue
            if (!gameView.getInventoryView().inventory.selectedItem.isUse()) {
                ItemType itemType = gameView.getInventoryView().inventory.selectedItem.getInventoryItemType();
                if (itemType == ItemType.jumprow) {
                    script =
                            "wait, " +
                                    "idle, " +
                                    "text [basement_fred_use_jumprow_fred_2], " +

                                    "done [" + DoneType.ch1_fred_has_jumprow + "], " +

                                    "item remove [" + ItemType.jumprow.name() + "], " +

                                    "proceed [hero]";                                                                   //toggle naar de held
                    triggerEffect(fred, script);

                    // The hero walks to x 124 facing right; this script is run at the end of
                    // onHit.
                    script =
                            "dest x [124], dir [right], " +
                                    "text [basement_fred_use_jumprow_hero_1], " +
                                    "proceed [" + fred + "], " +
                                    "wait, " +
                                    "idle";
                } else if (itemType == ItemType.logbook) {
                    if (!gameView.hasCompleted(DoneType.ch1_fred_has_jumprow)) {
                        script = "text [basement_fred_want_jumprow_urgent_1]";
                    } else {
                        script = "text [basement_fred_give_logbook_cant_read_1]";
                    }
                    triggerEffect(fred, script);
                    return;
                } else {
                    return; //what is it ?
                }
            } else if (gameView.hasCompleted(DoneType.ch1_fred_has_jumprow)) {
                if (gameView.hasCompleted(DoneType.ch1_mission_completed_johnny)) {
                    // The warns frames run 3 to 1 into fred_warns, then 1 to 3 back into fred_gun.
                    script =
                            "animate warns [3 3 2 2 1 1], "
                                    + "move idle [fred_warns], "                                                    //Fred bedreigt ...
                                    + "text [basement_fred_use_leave_1], "
                                    + "animate warns [1 1 2 2 3 3], "
                                    + "move idle [fred_gun]";
                    triggerEffect(fred, script);
                    return;
                } else {
                    script = "text [basement_fred_angry_1]";
                }
            } else {
                script =
                        "wait, " +
                                "animate handsup [2 2 1 1], " +
                                "move idle [johnny_beg], " +
                                "text [basement_fred_want_jumprow_johnny_2], " +

                                "proceed [" + this.creatureType + "], " +

                                "animate handsup [1 1 2 2 3 3 3], " +
                                "move idle [johnny_handsup]";
                triggerEffect(CreatureType.johnny, script);

                script =
                        "animate warns [3 3 2 2 1 1], " +
                                "move idle [fred_warns], " +
                                "text [basement_fred_want_jumprow_fred_1], " +
                                "done [" + DoneType.ch1_fred_ask_for_jumprow + "], " +
                                "animate warns [1 1 2 2 3 3], " +
                                "move idle [fred_gun], " +

                                "proceed [" + CreatureType.johnny + "], " +

                                "wait, " +                                                                          // wait for user interaction

                                "animate warns [3 3 2 2 1 1], " +
                                "move idle [fred_warns], " +
                                "text [basement_fred_want_jumprow_fred_3], " +
                                "animate warns [1 1 2 2 3 3], " +
                                "move idle [fred_gun]";
                triggerEffect(fred, script);
                // Returns because both scripts are triggered and the hero has no part in this
                // exchange.
                return;
            }
        } else {
            return;
        }
        // Shared end point for the branches that left the hero's script in script.
        triggerEffect(CreatureType.hero, script);
    }


    /**
     * The bubble is shown only in chapter one, the same test onHit applies before reacting.
     */
    @Override
    public boolean hasBubble() {
        return gameView.getGameProgress().isChapter1();
    }

    /**
     * In the store, the props are chosen by flags in this order. Once
     * ch1_dirk_fred_johnny_in_basement is done, an empty basket and potatoes at two spots are
     * shown; otherwise, once Fred has the gun, the basket with the gun; otherwise no props. For
     * example, with the gun given but the basement flag not done, the result is "xy [650, 44],
     * move idle [fred_idle], mergebackground [basket_gun_idle][610, 400][false]". In the basement
     * the pose is a fixed fred_gun at (323, 100); any other battlefield throws
     * IllegalStateException.
     */
    @Override
    public String getAnimationName() {
        int currentBattlefield = gameView.getBattlefieldView().battlefieldId;
        if (currentBattlefield == battlefield2_store.getId()) {
            return
                    "xy [650, 44], " +
                    "move idle [fred_idle]" +
                    (gameView.hasCompleted(DoneType.ch1_dirk_fred_johnny_in_basement) ?

                    ", " +
                    "mergebackground [basket_empty][610, 400][false], " +
                    "mergebackground [potatoes_idle][800, 450][false], " +
                    "mergebackground [potatoes_idle][680, 452][true]"

                     :      gameView.hasCompleted(DoneType.ch1_fred_has_gun) ?

                    ", " +
                    "mergebackground [basket_gun_idle][610, 400][false]"

                     :      ""
                             );
        } else if (currentBattlefield == battlefield7_basement.getId()) {
            return
                    "xy [323, 100], " +
                    "move idle [fred_gun]";
        } else {
            throw new IllegalStateException("Fred kan alleen in store of basement zijn");
        }
    }
}
