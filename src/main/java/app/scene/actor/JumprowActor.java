/*
 * A pickup spot for the jumprow item, visible only after ch1_chalk_given_to_merel is set and
 * before ch1_jumprow_found is set. Tapping it with the use action either gives the item or, if
 * ch1_fred_ask_for_jumprow is not yet set, plays merel refusing.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.progress.DoneType;
import app.inventory.ItemType;
import d.a.a.creature.CreatureType;

public class JumprowActor extends ActorScene {

    public JumprowActor(GameView game) {
        super(CreatureType.jumprow, game);
        // Computed once from the two flags when the object is built.
        visible = game.hasCompleted(DoneType.ch1_chalk_given_to_merel) && !game.hasCompleted(DoneType.ch1_jumprow_found);
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventory.selectedItem.isUse()) {
            boolean fredAskedForJumprow = game.hasCompleted(DoneType.ch1_fred_ask_for_jumprow);
            // With the flag set, the hero's script alone sets ch1_jumprow_found, kills this
            // creature and adds the item, in that order, between two kneel animations.
            if (fredAskedForJumprow) {
                triggerEffect(CreatureType.hero,
                        "dest x [1080], dir [right], " +
                                "move idle [hero_think], idle, " +
                                "text [home_jumprow_use_1], " +
                                "animate kneel times [1][5 4], " +
                                "move idle [hero_kneel], idle, " +
                                "text [home_jumprow_use_2], " +
                                "done [" + DoneType.ch1_jumprow_found + "], " +
                                "kill [" + creatureType + "], " +
                                "item add [" + ItemType.jumprow.name() + "], " +
                                "animate kneel times [1][4 5], " +
                                "unmove idle");
            }
            else {
                // Without the flag, two scripts run together. Merel's opens with wait and speaks
                // once the hero's script proceeds it, then proceeds the hero, which stands and
                // says its own line. Nothing is added or marked done.
                triggerEffect(CreatureType.merel, "wait, " +
                        "move idle [merel_refuse], idle, " +
                        "text [home_jumprow_use_merel_refuses_mereL_1], " +
                        "proceed [hero], " +
                        "move idle [merel_draw]");
                triggerEffect(CreatureType.hero,
                        "dest x [1110], dir [right], " +
                                "animate kneel times [1][5 4], " +
                                "move idle [hero_kneel], " +
                                "proceed [" + CreatureType.merel + "], " +
                                "wait, " +
                                "animate kneel times [1][4 5], " +
                                "unmove idle, " +
                                "text [home_jumprow_use_merel_refuses_hero_2]");
            }
        }
    }

    @Override
    public String getAnimationName() {
        return  "xy [1290, 437]";
    }
}
