/*
 * Platoon map checks for a hero walking right. The x 2234 stop is tested first. Then, before
 * ch1_poster_was_brushed, a walk past x 1387 stops him, plays a text and sends him back to x 1180.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * position checks on the platoon map.  Returns true when the hero was stopped.
 */
public class PlatoonNervousTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        if (game.getBattlefieldView().hero.getMapX() > 2234 && game.getBattlefieldView().hero.isWalkingRight()) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        else if (game.getBattlefieldView().hero.getMapX() > 1387 &&
                game.getBattlefieldView().hero.isWalkingRight() &&
                !game.hasCompleted(DoneType.ch1_poster_was_brushed)) {
            // At x 1500 this branch applies; at x 2300 the first branch wins even without the
            // poster flag.
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType,
                    "text [platoon_use_nervous_1], dest x backwards [1180], idle");
            return true;
        }

        return false;
    }


    public PlatoonNervousTrigger(GameView game)
    {
        this.game = game;
    }
}
