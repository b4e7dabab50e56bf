/*
 * Starts the Frank greeting the first time the hero, walking left, passes below map x 1430 before
 * ch2_greet_frank is recorded. It gives Frank and the hero each a command script and returns true
 * only when it does.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * starts the greeting scene with Frank the first time the hero walks left
 * past him.
 */
public class FrankGreetTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        // The hero is not stopped here, unlike the stops on other maps; his own script moves him
        // instead.
        if (!game.hasCompleted(DoneType.ch2_greet_frank) &&
                game.getBattlefieldView().hero.getMapX() < 1430 &&
                game.getBattlefieldView().hero.isWalkingLeft()) {

            Creature frank = game.getActorSprite(CreatureType.end_frank);
            // Frank's script opens with wait and names hero in its proceed entries, while the
            // hero's script names end_frank, so each refers to the other.
            frank.triggerEffect(frank.creatureType,
                    "wait, " +
                            "dir [right], " +
                            "text [end_greet_frank_frank_2], " +
                            "text [end_greet_frank_frank_3], " +
                            "proceed [hero], " +
                            "wait, " +
                            "text [end_greet_frank_frank_7], " +
                            "text [end_greet_frank_frank_8], " +
                            "text [end_greet_frank_frank_9], " +
                            "proceed [hero], " +
                            "idle");

            // The hero's script walks him to x 1080 facing left, and its done entry is what
            // records ch2_greet_frank, not tryAdvance.
            Creature hero = game.getActorSprite(CreatureType.hero);
            hero.triggerEffect(hero.creatureType,
                    "dest x [1080], " +
                            "dir [left], " +
                            "text [end_greet_frank_fred_1], " +
                            "proceed [" + CreatureType.end_frank + "], " +
                            "wait, " +
                            "text [end_greet_frank_fred_4], " +
                            "text [end_greet_frank_fred_5], " +
                            "text [end_greet_frank_fred_6], " +
                            "proceed [" + CreatureType.end_frank + "], " +
                            "wait, " +
                            "done [" + DoneType.ch2_greet_frank + "], " +
                    "idle");
            return true;
        }

        return false;
    }


    public FrankGreetTrigger(GameView game)
    {
        this.game = game;
    }
}
