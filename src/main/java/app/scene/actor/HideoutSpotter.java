/*
 * Drives the hideout spotter across three battlefields, branching on the current battlefield id in
 * the constructor, onHit and getAnimationName. getAnimationName picks its pose from
 * ch2_joined_friends, ch2_brent_has_firstaid and ch2_access_escape, and onHit's first-aid scene
 * sets the last two, so after that scene the hideout pose is the hide entry. Interactions start
 * several actor scripts at once, and every wait in one script is matched by a proceed naming that
 * actor in another. Any battlefield outside the three makes getAnimationName throw.
 */
package app.scene.actor;

import app.game.ui.GameView;
import app.battlefield.Battlefield;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class HideoutSpotter extends HeroActorScene {
    public HideoutSpotter(GameView game) {
        super(CreatureType.hideout_spotter, game);
        // Only the escape battlefield changes this actor here: before ch2_access_end it gets a
        // moving-object height, afterwards it is hidden; on other battlefields the defaults stay.
        if (game.getBattlefieldView().battlefieldId == Battlefield.battlefield27_escape.getId()) {
            if (!game.hasCompleted(DoneType.ch2_access_end)) {
                size.setMovingObjectHeight(-500, game);
            } else {
                visible = false;
            }
        }
    }

    @Override
    public boolean isSpriteVisible() {
        // Returns false only on the escape battlefield; on the hideout and end battlefields the
        // sprite counts as visible.
        return battlefield.getBattlefieldView().battlefieldId != Battlefield.battlefield27_escape.getId();
    }

    @Override
    public int getOffsetX() {
        return size.halfWidth;
    }

    @Override
    public void onHit() {
        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield26_hideout.getId()) {
            if (!battlefield.getInventoryView().bar.selectedItem.isUse()) {
                if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.firstaid) {
                    // First aid starts three scripts together: the hero's speaks and marks
                    // progress, pieter walks to x 2400 and talks, and the spotter answers. Both
                    // pieter and the spotter end by becoming uncheckable, walking left and killing
                    // themselves.
                    triggerEffect(CreatureType.pieter, new StringBuilder(
                            "wait, dest x [2400], move idle [pieter_talk], dir [right], " +
                                    "text [hideout_use_firstaid_on_spotter_pieter_3], text [hideout_use_firstaid_on_spotter_pieter_4], text [hideout_use_firstaid_on_spotter_pieter_5], proceed [")
                            .append(creatureType)
                            .append("], wait, creature [self][checkable][false], dest [left], kill [self]")
                            .toString());
                    triggerEffect(creatureType, "wait, dir [left], text [hideout_use_firstaid_on_spotter_spotter_2], proceed [" + CreatureType.pieter + "], wait, move idle [hideout_spotter_idle], xy [2510 199], text [hideout_use_firstaid_on_spotter_spotter_6], proceed [" + CreatureType.pieter + "], proceed [hero], creature [self][checkable][false], dest [left], kill [self]");
                    // The hero script hides the battlefield buttons for the whole scene and
                    // restores them at the end; the two done flags it sets switch getAnimationName
                    // to the hide entry.
                    triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest x [2299], dir [right], text [hideout_use_firstaid_on_spotter_hero_1], item " + "remove [" + ItemType.firstaid + "], done [" + DoneType.ch2_access_escape + "], done [" + DoneType.ch2_brent_has_firstaid + "], proceed [" + creatureType + "], wait, system show_battlefield_buttons [true], idle");
                }
            } else if (battlefield.hasCompleted(DoneType.ch2_joined_friends) && !battlefield.hasCompleted(DoneType.ch2_brent_has_firstaid)) {
                // Reached only for a plain use after ch2_joined_friends but before
                // ch2_brent_has_firstaid, the same state in which getAnimationName shows the
                // wounded pose.
                triggerEffect(creatureType, "dir [left], text [hideout_use_spotter_do_you_have_medicine_1]");
            }
        } else if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield27_escape.getId()) {
            // no interaction allowed
        } else if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield28_end.getId()) {
            // On the end battlefield only a plain use starts the talk; any held item returns
            // without a reaction.
            if (!battlefield.getInventoryView().bar.selectedItem.isUse()) {
                return;
            }
            // The hero proceeds the spotter and waits; the spotter stands, speaks and proceeds the
            // hero; the hero's two lines follow, and a final proceed lets the spotter sit.
            triggerEffect(CreatureType.hero, new StringBuilder("dest x [2170], dir [left], move idle [fred_sol_down], proceed [")
                    .append(creatureType)
                    .append("], wait, text [end_talk_spotter_fred_2], text [end_talk_spotter_fred_3], proceed [").append(creatureType).append("]")
                    .toString());
            triggerEffect(creatureType, "wait, move idle [hideout_spotter_up], text [end_talk_spotter_spoter_1], proceed [hero], wait, move idle [hideout_spotter_sit], idle");
        }
    }

    @Override
    public String getAnimationName() {
        if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield26_hideout.getId()) {
            if (battlefield.hasCompleted(DoneType.ch2_access_escape)) {
                return "hide";
            } else if (!battlefield.hasCompleted(DoneType.ch2_joined_friends) ||
                    battlefield.hasCompleted(DoneType.ch2_brent_has_firstaid)) {
                // Example: before joining friends, or after ch2_brent_has_firstaid, the spotter
                // stands at 2000, 205; only the window between those flags gives the wounded pose
                // at 2435, 195.
                return "xy [2000, 205], dir [left], idle";
            } else {
                return "xy [2435, 195], move idle [hideout_spotter_wounded], dir [left], idle";
            }
        } else if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield27_escape.getId()) {
            return "xy [200, 217], move idle [hideout_spotter_hide], dir [right], wait, text [escape_intro_spotter_1], text [escape_intro_spotter_2], text [escape_intro_spotter_3], proceed [hero], wait, text [escape_intro_spotter_5], proceed [hero], wait, idle, text [escape_intro_spotter_8], proceed [hero], idle";
        } else if (battlefield.getBattlefieldView().battlefieldId == Battlefield.battlefield28_end.getId()) {
            return "move idle [hideout_spotter_sit], xy [1850, 249], dir [right], wait, dir [left], idle";
        }

        // Any battlefield other than hideout, escape or end ends here with an exception naming the
        // creature type.
        throw new IllegalStateException(creatureType.name() + " kan niet voorkomen in huidige battlefield.");
    }
}
