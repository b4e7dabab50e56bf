/*
 * Handles the store map in three else-if checks, earliest first: Johnny's greeting when the hero
 * walks right past x 1803, a stop at either end of the walkable area, and a logbook reminder past
 * x 1400. Each check that matches stops the hero and returns true; when none matches, the method
 * returns false.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * position checks on the store map.  Returns true when a scene was started
 * or the hero was stopped.
 */
public class JohnnyGreetTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        // Both flags must be unset, so after the greeting, or once the basement flag is recorded,
        // this branch never runs again.
        if (game.getBattlefieldView().hero.isWalkingRight() &&
                game.getBattlefieldView().hero.getMapX() > 1803 &&
                !game.hasCompleted(DoneType.ch1_johnny_greets_hero) &&
                !game.hasCompleted(DoneType.ch1_dirk_fred_johnny_in_basement)) {
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType,
                    "wait, " +
                            "dir [right], " +
                            "text [store_johnny_greets_hero_2], " +
                            "done [" + DoneType.ch1_johnny_greets_hero + "], " +
                            "proceed [" + CreatureType.johnny + "], " +
                    "idle");

            // After the talk, Johnny's script moves him to xy 1415, 75 and makes him not
            // checkable. Its go [1] entry names the same label as the earlier mark [1], which
            // surrounds the idle and listen animations.
            Creature johnny = game.getActorSprite(CreatureType.johnny);
            johnny.triggerEffect(johnny.creatureType,
                    "sound [general_horn1], " +
                            "move idle [johnny_talk], " +
                            "idle, " +
                            "text [store_johnny_greets_johnny_1], " +
                            "proceed [hero], " +
                            "wait, " +
                            "unmove idle, " +
                            "xy [1415, 75], " +
                            "creature [self][checkable][false], " +
                            "mark [1], " +
                            "move idle [johnny_idle], " +
                            "animate idle times [70][default], " +
                            "animate listen [1 1 1 1 1 2 2 2 3], " +
                            "animate listen times [50][default], " +
                            "animate listen [3 2 2 1 1 1 1 1], " +
                            "go [1]");
            return true;
        }

        else if ((game.getBattlefieldView().hero.getMapX() < 90 && game.getBattlefieldView().hero.isWalkingLeft()) ||
                game.getBattlefieldView().background.isAtRightEnd(game.getBattlefieldView().hero) &&
                        game.getBattlefieldView().hero.isWalkingRight()) {
            // && binds tighter than ||, so the condition reads as (x below 90 and walking left) or
            // (at the right end and walking right).
            game.getBattlefieldView().hero.stop();
            return true;
        }

        else if (game.getBattlefieldView().hero.getMapX() > 1400 &&
                game.getBattlefieldView().hero.isWalkingRight() &&
                game.inventoryContains(ItemType.logbook) &&
                !game.hasCompleted(DoneType.ch1_logbook_read)) {
            // This comes after the greeting check, so at x 1900 walking right before the greeting,
            // the greeting wins. Afterwards, a hero with an unread logbook past x 1400 is stopped
            // with this text.
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType,
                    "move idle [hero_focus], " +
                    "idle, " +
                    "text [hero_use_logbook_forgetting_1], " +
                    "unmove idle");
            return true;
        }

        return false;
    }


    public JohnnyGreetTrigger(GameView game)
    {
        this.game = game;
    }
}
