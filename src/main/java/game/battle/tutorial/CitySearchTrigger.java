/*
 * Runs the city map checks in a fixed else-if order, so at most one acts per call: the soldier
 * search scene, the hero's gun texts, the end of the map, a one-time line after the basket gun,
 * and marking the basement flag. Flags read through game.hasCompleted decide which scenes still
 * apply. Scenes are comma-separated command strings handed to creature sprites through
 * triggerEffect, and a started scene makes tryAdvance return true.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * position checks on the city map.  Returns true when a scene was started
 * or the hero was stopped.
 */
public class CitySearchTrigger implements TutorialStep
{
    public final GameView game;
    /**
     * Set by the basket-gun branch so its text plays once per instance; it is not a saved progress
     * flag and starts false with each new trigger.
     */
    public boolean done;


    @Override
    public boolean tryAdvance() {
        // Search scene: the search must have started and the soldier must not have searched yet;
        // the hero must be between x 700 and 833 walking right, without the gun, with the soldier
        // visible. The flag that closes this branch is named in the done entry of the hero's
        // script rather than marked here.
        if (game.hasCompleted(DoneType.ch1_city_search_started) &&
                !game.hasCompleted(DoneType.ch1_soldier1_had_searched) &&
                game.getBattlefieldView().hero.getMapX() > 700 &&
                game.getBattlefieldView().hero.getMapX() < 833 &&
                game.getBattlefieldView().hero.isWalkingRight() &&
                !game.inventoryContains(ItemType.gun) &&
                game.getBattlefieldView().actionManager.findByCreatureType(
                        CreatureType.city_soldier1).visible) {
            game.getBattlefieldView().hero.stop();

            // Despite the variable name this is the hero's sprite. Its script names city_soldier1
            // in a proceed entry, and the soldier's script names hero, so each script refers to
            // the other.
            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType, "wait, " +
                    "dest x [769], " +
                    "dir [right], " +
                    "move idle [hero_search], " +
                    "proceed [" + CreatureType.city_soldier1 + "], " +
                    "done [" + DoneType.ch1_soldier1_had_searched + "], " +
                    "wait, " +
                    "unmove idle, " +
                    "dest x [1400]");

            Creature searchingSoldier = game.getActorSprite(CreatureType.city_soldier1);
            searchingSoldier.triggerEffect(searchingSoldier.creatureType,
                    "move idle [city_soldier1_waiting], " +
                            "text [city_soldier1_no_pass_1], " +
                            "proceed [hero], " +
                            "wait, " +
                            "animate search times [1][default], " +
                            "text [city_soldier1_no_pass_2], " +
                            "proceed [hero]");
            return true;
        }

        else if (game.hasCompleted(DoneType.ch1_city_search_started) &&
                game.getInventoryView().inventoryView.containsItemType(ItemType.gun) &&
                game.getBattlefieldView().hero.getMapX() > 420 &&
                game.getBattlefieldView().hero.isWalkingRight()) {
            // Checked only after the search branch fails, so a hero holding the gun who walks
            // right past x 420 (for example at 750) lands here. No flag guards this branch, so it
            // acts on each such call.
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType, "move idle [hero_think], " +
                    "idle, " +
                    "text [city_soldier1_hero_has_gun_1], " +
                    "text [city_soldier1_hero_has_gun_2], " +
                    "unmove idle");
            return true;
        }

        else if (game.getBattlefieldView().background.isAtRightEnd(game.getBattlefieldView().hero)) {
            // The end-of-map check comes before the last two checks, so at the right end those
            // never run.
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType, "text [general_hero_end_of_map]");
            return true;
        }

        else if (!done &&
                game.getInventoryView().inventoryView.containsItemType(ItemType.basket_gun) &&
                game.getBattlefieldView().hero.getMapX() > 1410 &&
                game.getBattlefieldView().hero.getMapX() < 1560 &&
                game.getBattlefieldView().hero.isWalkingRight()) {
            done = true;

            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType, "text [city_soldier1_hero_yes_it_worked_1]");
            return true;
        }

        else if (!game.hasCompleted(DoneType.ch1_dirk_fred_johnny_in_basement) &&
                game.hasCompleted(DoneType.ch1_pieter_has_camera) &&
                game.hasCompleted(DoneType.ch1_fred_has_gun) &&
                game.getBattlefieldView().hero.getMapX() > 1700 &&
                game.getBattlefieldView().hero.getMapX() < 1900) {
            // Marks the basement flag once camera and gun are both done and the hero is between x
            // 1700 and 1900. It does not stop him and still returns false.
            game.getGameProgress().completed.markCompleted(DoneType.ch1_dirk_fred_johnny_in_basement);

        }

        return false;
    }


    public CitySearchTrigger(GameView game)
    {
        this.game = game;
        done = false;
    }
}
