/*
 * Runs on every call and always returns false. While the halftrack is known and the hero is left
 * of map x 1614, falling more than limit screen pixels behind it triggers the death script.
 * Otherwise, passing x 2892 records ch2_front_checkpoint_reached once.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import app.battle.moving.Creature;
import app.util.ItemUtils;

/**
 * kills the hero when he falls too far behind the halftrack, and marks the
 * front checkpoint once it is passed.  Never stops the other checks.
 */
public class SniperDeathTrigger implements TutorialStep
{
    public final GameView game;
    /**
     * 800 passed through ItemUtils.scaleX for this game and truncated to int, computed once at
     * construction.
     */
    public final int limit;

    public Creature watched;


    @Override
    public boolean tryAdvance() {
        // With limit 800, the hero at screen x 100 and the halftrack at 950, 900 < 950, so the
        // script runs. No flag is set, so each call that meets this condition triggers it again.
        if (watched != null &&
                game.getBattlefieldView().hero.getMapX() < 1614 &&
                game.getBattlefieldView().hero.getScreenX() + limit < watched.getScreenX()) {

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType,
                    "sound [general_sniper1], " +
                            "animate die times [1][default], " +
                            "move idle [fred_front_dead], " +
                            "system interrupt_youre_dead [true], " +
                            "idle");
        }

        else if (!game.hasCompleted(DoneType.ch2_front_checkpoint_reached) &&
                game.getBattlefieldView().hero.getMapX() > 2892) {
            game.getGameProgress().completed.markCompleted(DoneType.ch2_front_checkpoint_reached);
        }

        // The halftrack is looked up after the checks, so the first call never runs the death
        // check.
        if (watched == null) {
            watched = game.getActorSprite(CreatureType.front_halftrack);
        }

        return false;
    }


    public SniperDeathTrigger(GameView game)
    {
        this.game = game;

        this.limit = (int)ItemUtils.scaleX(800, game);
        watched = null;
    }
}
