/*
 * Tests four position rules in a fixed order and fires at most one per call: the guard's block,
 * the first sight of the tiger, the missing-photo reminder and the left map edge. Each matching
 * rule calls syncTarget, queues a scripted effect string and returns true. Only the tiger script
 * records its own progress flag.
 */
package game.battle.tutorial;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import app.battle.moving.Creature;
import game.progress.DoneType;

/**
 * Shows the hero's hints on the repair map in chapter 1.
 */
public class RepairChapterStep implements TutorialStep {
    public final GameView game;

    public RepairChapterStep(GameView game) {
        this.game = game;
    }

    @Override
    public boolean tryAdvance() {
        // Repair guard stops the hero until he is allowed to pass:

        if (game.getBattlefieldView().hero.getMapX() < 2372 &&
                !game.hasCompleted(DoneType.ch1_repair_guard_lets_pass) &&
                game.getBattlefieldView().hero.isWalkingLeft()) {

            // Fires for any leftward walk below x 2372 until the guard flag is set. For example, a
            // hero at 2300 walking left is stopped, but the same hero walking right is not.
            game.getBattlefieldView().hero.syncTarget();
            Creature hero = game.getActorSprite(CreatureType.hero);
            hero.triggerEffect(hero.creatureType, "wait, idle");
            Creature repairGuard = game.getActorSprite(CreatureType.repair_guard);
            repairGuard.triggerEffect(repairGuard.creatureType,
                    "animate idle [1 4 5], " +
                            "move idle [repair_guard_halt], " +
                            "text [repair_guard_no_pass_1], " +
                            "animate idle [5 4 1], unmove idle, " +
                            "idle, proceed [hero]");
            return true;
        }

        // Player sees the tiger:

        if (game.getBattlefieldView().hero.getMapX() < 1287 &&
                !game.hasCompleted(DoneType.ch1_hero_saw_tiger) &&
                game.getBattlefieldView().hero.isWalkingLeft()) {

            // Reached only when the guard rule failed. Since 1287 < 2372, a left-walking hero here
            // already has the guard flag set.
            game.getBattlefieldView().hero.syncTarget();
            Creature hero = game.getActorSprite(CreatureType.hero);

            // The concatenated DoneType value lets the script's done entry record this flag, which
            // stops the rule from firing again.
            hero.triggerEffect(hero.creatureType,
                    "move idle [hero_focus], idle, sound [general_drums1]," +
                    " text [repair_tiger_use_suprised_by_tiger_1], " +
                    "done [" + DoneType.ch1_hero_saw_tiger + "], " +
                    "unmove idle");
            return true;
        }

        // Hero walks away with the camera but without the tiger photo:

        if (game.getBattlefieldView().hero.getMapX() > 2000 &&
                game.getBattlefieldView().hero.isWalkingRight() &&
                !game.hasCompleted(DoneType.ch1_mission_completed_tiger) &&
                game.hasCompleted(DoneType.ch1_repair_guard_lets_pass) &&
                game.inventoryContains(ItemType.camera)) {

            // This script sets no flag, so it fires again on every check while the hero walks
            // right past 2000 with the camera and without the tiger-photo flag.
            game.getBattlefieldView().hero.syncTarget();
            Creature hero = game.getActorSprite(CreatureType.hero);
            hero.triggerEffect(hero.creatureType,
                    "move idle [hero_think], idle, " +
                            "text [repair_tiger_use_forgetting_tiger_photo_1], unmove idle");
            return true;
        }

        // Hero tries to walk off the left end of the map:

        if (game.getBattlefieldView().hero.getMapX() <= 0 &&
                game.getBattlefieldView().hero.isWalkingLeft()) {

            // Because this rule is checked last, the edge text shows at x 0 or less only after
            // both the guard flag and the tiger flag are set.
            game.getBattlefieldView().hero.syncTarget();
            Creature hero = game.getActorSprite(CreatureType.hero);
            hero.triggerEffect(hero.creatureType, "text [general_hero_end_of_map]");
            return true;
        }

        // No rule matched, for example when the hero is standing still or walking right below x
        // 2000.
        return false;
    }
}
