/*
 * Runs the officers map checks in else-if order: the guard blocking the way past x 480, a reminder
 * when the hero walks left with the hammer not yet handed over, a plain stop past x 2777 before
 * ch1_officers_and_repair_gone, and the end-of-map text. The first match stops the hero and
 * returns true.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;
import app.battle.moving.Creature;

/**
 * position checks on the officers map.  Returns true when a scene was started
 * or the hero was stopped.
 */
public class OfficersGuardTrigger implements TutorialStep
{
    public final GameView game;


    @Override
    public boolean tryAdvance() {
        // Nothing in this class records ch1_officers_guard_lets_pass, so while it is unset, every
        // walk right past x 480 replays the scene.
        if (game.getBattlefieldView().hero.getMapX() > 480 &&
                game.getBattlefieldView().hero.isWalkingRight() &&
                !game.hasCompleted(DoneType.ch1_officers_guard_lets_pass)) {
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            // The hero's script waits and then walks him back to x 389, while the guard's script
            // names hero in its proceed entry.
            soldier.triggerEffect(soldier.creatureType, "wait, dest x [389], idle");

            Creature guard = game.getActorSprite(CreatureType.officers_guard);
            guard.triggerEffect(guard.creatureType,
                    "animate idle [1 4 2], " +
                            "move idle [officers_guard_point], " +
                            "text [officers_guard_no_pass_1], " +
                            "proceed [hero], " +
                            "pause [5], " +
                            "animate idle [2 4 1], " +
                            "move idle [officers_guard_idle]");
            return true;
        }

        else if (game.getBattlefieldView().hero.getMapX() < 800 &&
                game.getBattlefieldView().hero.isWalkingLeft() &&
                game.inventoryContains(ItemType.hammer) &&
                !game.hasCompleted(DoneType.ch1_repair_crew_received_hammer)) {
            // Any walk left below x 800 (for example at 700) while holding the hammer and before
            // ch1_repair_crew_received_hammer lands here.
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType, "move idle [hero_focus], " +
                    "idle, " +
                    "text [officers_hero_forgets_to_give_hammer_1], " +
                    "unmove idle");
            return true;
        }

        else if (game.hasCompleted(DoneType.ch1_repair_crew_received_hammer) &&
                !game.hasCompleted(DoneType.ch1_officers_and_repair_gone) &&
                game.getBattlefieldView().hero.getMapX() > 2777 &&
                game.getBattlefieldView().hero.isWalkingRight()) {
            game.getBattlefieldView().hero.stop();
            return true;
        }

        else if (game.getBattlefieldView().background.isAtRightEnd(game.getBattlefieldView().hero)) {
            // As the last check, this runs only when the guard, hammer and x 2777 checks all fail.
            game.getBattlefieldView().hero.stop();

            Creature soldier = game.getActorSprite(CreatureType.hero);
            soldier.triggerEffect(soldier.creatureType, "text [general_hero_end_of_map]");
            return true;
        }

        return false;
    }


    public OfficersGuardTrigger(GameView game)
    {
        this.game = game;
    }
}
