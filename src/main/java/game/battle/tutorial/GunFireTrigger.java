/*
 * Guards the gate map with two checks on a hero walking right. Past map x 1315 without
 * ch2_helmet_tube_on_gate, he is stopped and gets the sniper death script. Past x 2959 he is only
 * stopped. Either case returns true.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * kills the hero when he walks past the gate unprotected; stops him at the
 * end of the map.
 */
public class GunFireTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        // The gate test comes first, so a hero at x 3000 without the gate flag still gets the
        // death script rather than the plain stop.
        if (game.getBattlefieldView().hero.isWalkingRight() &&
                game.getBattlefieldView().hero.getMapX() > 1315 &&
                !game.hasCompleted(DoneType.ch2_helmet_tube_on_gate)) {
            game.getBattlefieldView().hero.stop();
            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType,
                    "sound [general_sniper1], " +
                            "animate die times [1][default], " +
                            "move idle [fred_front_dead], " +
                            "system interrupt_youre_dead [true], " +
                            "idle");
            return true;
        }
        else if (game.getBattlefieldView().hero.isWalkingRight() &&
                game.getBattlefieldView().hero.getMapX() > 2959) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        return false;
    }


    public GunFireTrigger(GameView game)
    {
        this.game = game;
    }
}
