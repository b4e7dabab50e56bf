/*
 * Medic map checks: a hero walking left below map x 132 is stopped. Otherwise, the first walk left
 * below x 1570 before ch2_thomas_introduced starts Thomas's introduction. Returns true when either
 * acts.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * position checks on the medic map.  Returns true when a scene was started
 * or the hero was stopped.
 */
public class ThomasIntroTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        // The boundary comes first, so a hero at x 100 walking left before the introduction is
        // just stopped.
        if (game.getBattlefieldView().hero.getMapX() < 132 && game.getBattlefieldView().hero.isWalkingLeft()) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        else if (!game.hasCompleted(DoneType.ch2_thomas_introduced) &&
                game.getBattlefieldView().hero.getMapX() < 1570 &&
                game.getBattlefieldView().hero.isWalkingLeft()) {
            // The hero is not stopped; his script walks him to x 1160 facing left and names thomas
            // in a proceed entry, while Thomas's script names hero.
            Creature doctor = game.getActorSprite(CreatureType.thomas);
            // Thomas's script gives the uniform through item add and records ch2_thomas_introduced
            // through its done entry, so the flag comes from the script rather than from
            // tryAdvance.
            doctor.triggerEffect(doctor.creatureType,
                    "wait, " +
                            "dir [right], " +
                            "move idle [thomas_cool], " +
                            "idle, " +
                            "text [medic_firsttime_thomas_1], " +
                            "text [medic_firsttime_thomas_2], " +
                            "animate cool [1 2 3], " +

                            "move idle [thomas_side], " +
                            "text [medic_firsttime_thomas_3a], " +
                            "text [medic_firsttime_thomas_3b], " +
                            "animate talk [1 2 3], " +

                            "move idle [thomas_talk], " +
                            "idle, " +
                            "text [medic_firsttime_thomas_4], " +
                            "animate talk [3 2 1], " +

                            "move idle [thomas_side], " +
                            "text [medic_firsttime_thomas_5], " +
                            "item add [" + ItemType.uniform + "], " +
                            "animate cool [3 2 1], " +
                            "move idle [thomas_cool], " +
                            "done [" + DoneType.ch2_thomas_introduced + "], " +
                            "proceed [hero]");

            Creature hero = game.getActorSprite(CreatureType.hero);
            // Battlefield buttons are shown again after the hero's wait entry; neither of these
            // scripts hides them.
            hero.triggerEffect(hero.creatureType,
                    "dest x [1160], " +
                            "dir [left], " +
                            "idle, " +
                            "proceed [" + CreatureType.thomas + "], " +
                            "wait, " +
                            "system show_battlefield_buttons [true], " +
                            "idle");
            return true;
        }

        return false;
    }


    public ThomasIntroTrigger(GameView game)
    {
        this.game = game;
    }
}
