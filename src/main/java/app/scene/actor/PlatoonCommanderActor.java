/*
 * Places the platoon commander, adds a smoke puff effect on one frame of its idle animation, and
 * answers hits according to the selected item. The use action either gives a short hero line or,
 * once the poster is brushed and while no memo has been received, runs a paired scene in which the
 * commander hands over the memo and sets ch1_access_repair. The hammer, memo and gun give fixed
 * hero lines, and other items do nothing.
 */
package app.scene.actor;

import android.graphics.Canvas;
import app.game.ui.GameView;
import animation.AnimationState;
import app.battle.magic.MagicType;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;
import battlefield.ScriptBuilder;

public class PlatoonCommanderActor extends HeroActorScene {

    public PlatoonCommanderActor(GameView view) {
        super(CreatureType.platoon_commander, view);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The puff is raised while platoon_commander_idle is at index 3, after super.draw has
        // painted the sprite.
        if (isAnimation(AnimationState.platoon_commander_idle, 3)) {
            onAnimationEvent(MagicType.smoking_puff_commander, AnimationState.magic_dust1);
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [2033, 216]";
    }

    @Override
    public void onHit() {
        CreatureType selected;
        String script;

        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // The memo scene runs only when the memo is not yet received and the poster was
            // brushed; every other use gives a single line.
            if (battlefield.hasCompleted(DoneType.ch1_memo_received) ||
                !battlefield.hasCompleted(DoneType.ch1_poster_was_brushed))
            {
                // Within that case, a received memo without ch1_repair_crew_received_hammer
                // prompts the hammer hint; otherwise the hero gets the generic commander line.
                if (
                    battlefield.hasCompleted(DoneType.ch1_memo_received) &&
                    !battlefield.hasCompleted(DoneType.ch1_repair_crew_received_hammer)
                )
                {
                    selected = CreatureType.hero;
                    script = "text [platoon_commander_use_get_hammer_1]";
                }
                else {
                    selected = CreatureType.hero;
                    script = "text [platoon_commander_use_commander_1]";
                }
            }
            else {
                triggerEffect(creatureType, "animate idle last [1], " +
                        "text [platoon_commander_use_commander_2], " +
                        "text [platoon_commander_use_commander_3], " +
                        "text [platoon_commander_use_commander_4], " +
                        "proceed [hero], " +
                        "animate idle last [1], " +
                        "text [platoon_commander_use_commander_5], " +
                        "done [" + DoneType.ch1_memo_received + "], " +
                        "done [" + DoneType.ch1_access_repair + "], " +
                        "item add [" + ItemType.memo.name() + "], " +
                        "proceed [hero]");

                selected = CreatureType.hero;
                script = ScriptBuilder.start("dest x [2175], dir [left], text [platoon_commander_use_hero_1], proceed [")
                        .append(creatureType)
                        .append("], wait, idle, text [platoon_commander_use_hero_4], proceed [")
                        .append(creatureType)
                        .append("], wait, idle")
                        .toString();
            }
        }
        else
        if (
            battlefield
            .getInventoryView()
            .inventory
            .selectedItem
            .getInventoryItemType() == ItemType.hammer
        )
        {
            selected = CreatureType.hero;
            script = "text [platoon_commander_use_hammer_no_need_1]";
        }
        else
        if (
            battlefield
            .getInventoryView()
            .inventory
            .selectedItem
            .getInventoryItemType() == ItemType.memo
        )
        {
            selected = CreatureType.hero;
            script = "text [platoon_commander_use_already_have_memo_1]";
        }
        else
        if (
            battlefield
            .getInventoryView()
            .inventory
            .selectedItem
            .getInventoryItemType() == ItemType.gun
        )
        {
            selected = CreatureType.hero;
            script = ScriptBuilder.start("dir [")
                    .append(creatureType)
                    .append("], idle, text [general_hero_use_gun_no_way]")
                    .toString();
        }
        else {
            return;
        }
        triggerEffect(selected, script);
    }
}
