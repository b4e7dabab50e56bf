/*
 * While ch2_joined_friends is unset, a hero walking right past map x 750 is stopped. The
 * hideout_shots sprite plays three shots with pauses, and the hero kneels, speaks and walks
 * backwards to x 500. Returns true only in that case.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * plays the hideout shots and sends the hero back while he has not joined
 * his friends.
 */
public class ShotsFiredTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().hero.getMapX() > 750 &&
                game.getBattlefieldView().hero.isWalkingRight() &&
                !game.hasCompleted(DoneType.ch2_joined_friends)) {
            game.getBattlefieldView().hero.stop();

            Creature creature = game.getActorSprite(CreatureType.hideout_shots);
            creature.triggerEffect(creature.creatureType, "sound [spotter_shoot1], " +
                    "call [default], " +
                    "pause [11], " +
                    "sound [spotter_shoot2], " +
                    "call [default], " +
                    "pause [22], " +
                    "sound [spotter_shoot3], " +
                    "call [default]");

            // The first time, before ch2_stop_shooting, the hero says text 1 and his script
            // records that flag; on later passes he says text 2.
            String script = !game.hasCompleted(DoneType.ch2_stop_shooting)
                    ? ", text [hideout_shot_shooting_1], done [" + DoneType.ch2_stop_shooting + "]"
                    : ", text [hideout_shot_shooting_2]";

            Creature soldier = game.getActorSprite(CreatureType.hero);
            // The chosen part and the following literal both begin with a comma, so the pieces
            // join as move idle [fred_front_kneel], text [hideout_shot_shooting_2], animate kneel
            // ….
            soldier.triggerEffect(soldier.creatureType,
                    "animate kneel times [1][3 2 1], " +
                            "move idle [fred_front_kneel]" +
                            script +
                            ", animate kneel times [1][1 2 3], " +
                            "dest x backwards [500], " +
                            "idle");
            return true;
        }

        return false;
    }


    public ShotsFiredTrigger(GameView game)
    {
        this.game = game;
    }
}
