/*
 * Handles the second jumprow, visible until ch2_jumprow2_found is set. Tapping it with the use
 * action or with the rope runs paired scripts for the hero and escape_soldier3, and
 * ch2_soldier3_has_choco decides whether the soldier objects. Only the rope with that flag set
 * takes the item, and other items do nothing.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;

public class JumprowTwoActor extends ActorScene {

    public JumprowTwoActor(GameView game) {
        super(CreatureType.jumprow2, game);
        visible = !game.hasCompleted(DoneType.ch2_jumprow2_found);
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventory.selectedItem.isUse()) {
            // With the flag set, the soldier's script only hands control back to the hero.
            // Otherwise the soldier turns, speaks, turns back and clears its talk idle. The hero's
            // part is the same in both cases.
            boolean soldierHasChoco = game.hasCompleted(DoneType.ch2_soldier3_has_choco);
            triggerEffect(CreatureType.escape_soldier3,
                    soldierHasChoco ? "wait, proceed [hero]" :
                    "wait, " +
                            "dir [left], " +
                            "animate stand [1 2 3], move idle [escape_soldier3_talk], " +
                            "text [escape_use_jumprow_soldier_3], " +
                            "proceed [hero], " +
                            "dir [right], " +
                            "animate stand [3 2 1], " +
                            "unmove idle");
            // The hero kneels at x 1231, says two lines, then proceeds the soldier and waits
            // before standing, so the soldier's reply comes after the hero's lines.
            triggerEffect(CreatureType.hero,
                    "dest x [1231], dir [right], " +
                            "animate kneel [3 2 1], move idle [fred_sol_kneel], " +
                            "text [escape_use_jumprow_hero_1], " +
                            "text [escape_use_jumprow_hero_2], " +
                            "proceed [" + CreatureType.escape_soldier3 + "], " +
                            "wait, " +
                            "animate kneel [1 2 3], " +
                            "unmove idle, " +
                            "idle");
        } else if (game.getInventoryView().inventory.selectedItem.getInventoryItemType() == ItemType.rope) {
            boolean soldierHasChoco = game.hasCompleted(DoneType.ch2_soldier3_has_choco);
            // On the success path one hero script sets ch2_jumprow2_found, kills the jumprow2
            // creature, swaps the rope for the jumprow2 item and brings rope_kar to life, in that
            // order. No soldier script runs here.
            if (soldierHasChoco) {
                triggerEffect(CreatureType.hero,
                        "dest x [1231], dir [right], " +
                                "animate kneel [3 2 1], move idle [fred_sol_kneel], " +
                                "text [escape_use_rope_on_jumprow_hero_1], " +
                                "animate rope [1 2 3 3 4 3 3 3 4 4 4 4 3 4 3 4 3 4 4 3 3 4 3 4 4 3 2 1], " +
                                "done [" + DoneType.ch2_jumprow2_found + "], " +
                                "kill [" + CreatureType.jumprow2 + "], " +
                                "item add [" + ItemType.jumprow2 + "], " +
                                "item remove [" + ItemType.rope + "], " +
                                "alive [" + CreatureType.rope_kar + "], " +
                                "text [escape_use_rope_on_jumprow_hero_2], " +
                                "animate kneel [1 2 3], " +
                                "unmove idle, " +
                                "idle");
            } else {
                // Without the flag, the soldier gives the same objection as under the use action,
                // the hero kneels without speaking, and the rope stays in the inventory.
                triggerEffect(CreatureType.escape_soldier3,
                        "wait, " +
                                "dir [left], " +
                                "animate stand [1 2 3], move idle [escape_soldier3_talk], " +
                                "text [escape_use_jumprow_soldier_3], " +
                                "proceed [hero], " +
                                "dir [right], " +
                                "animate stand [3 2 1], " +
                                "unmove idle");
                triggerEffect(CreatureType.hero,
                        "dest x [1231], dir [right], " +
                                "animate kneel [3 2 1], move idle [fred_sol_kneel], " +
                                "proceed [" + CreatureType.escape_soldier3 + "], " +
                                "wait, " +
                                "animate kneel [1 2 3], " +
                                "unmove idle, " +
                                "idle");
            }
        }
    }

    @Override
    public String getAnimationName() {
        return  "xy [1435, 248]";
    }
}
