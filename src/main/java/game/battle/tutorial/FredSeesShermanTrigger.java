/*
 * Starts the Sherman scene the first time the hero walks right past map x 470 before
 * ch2_fred_sees_sherman is recorded. It stops the hero and hands command scripts to three sprites:
 * the hero, front_leader and front_sherman. Their proceed entries form a chain: hero to leader,
 * leader to sherman and later to hero, and sherman back to leader.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * starts the Sherman scene the first time the hero walks right past it.
 */
public class FredSeesShermanTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        // The flag test comes first, so once the scene's done entry has recorded the flag, the
        // position checks no longer matter.
        if (!game.hasCompleted(DoneType.ch2_fred_sees_sherman) &&
                game.getBattlefieldView().hero.isWalkingRight() &&
                game.getBattlefieldView().hero.getMapX() > 470) {
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            // Battlefield buttons are hidden at the start of the hero's script and shown again at
            // its end, after the done entry and the final wait.
            soldier.triggerEffect(soldier.creatureType,
                    "system show_battlefield_buttons [false], " +
                            "dest xy [948, 234], " +
                            "move idle [fred_front_strafing], " +
                            "dir [right], " +
                            "proceed [" + CreatureType.front_leader + "], " +
                            "done [" + DoneType.ch2_fred_sees_sherman + "], " +
                            "wait, " +
                            "system show_battlefield_buttons [true], " +
                            "idle");

            Creature leader = game.getActorSprite(CreatureType.front_leader);
            leader.triggerEffect(leader.creatureType,
                    "wait, " +
                            "animate points [3 2 1] move idle [front_leader_points], " +
                            "text [front_leader_sherman_in_the_open_1], " +
                            "animate points [1 2 3], " +
                            "unmove idle, " +
                            "proceed [" + CreatureType.front_sherman + "], " +
                            "wait, " +
                            "animate points [3 2 1] move idle [front_leader_points], " +
                            "text [front_leader_sherman_in_the_open_2], " +
                            "text [front_leader_sherman_in_the_open_3], " +
                            "proceed [hero], " +
                            "unmove idle, " +
                            "idle");

            Creature sherman = game.getActorSprite(CreatureType.front_sherman);
            // The sherman_walk ambiance starts just before the move to x 721, and a purge entry
            // follows that move.
            sherman.triggerEffect(sherman.creatureType,
                    "wait, " +
                            "ambiance [start][sherman_walk][once], " +
                            "dest x [721], " +
                            "ambiance [purge], " +
                            "proceed [" + CreatureType.front_leader + "], " +
                            "idle");
            return true;
        }

        return false;
    }


    public FredSeesShermanTrigger(GameView game)
    {
        this.game = game;
    }
}
