/*
 * Guard in the execution scene that, on the use action, plays a two-actor exchange. The hero walks
 * to x 1128 and speaks, then proceeds the guard; the guard, held by its leading wait, turns right,
 * speaks, turns left, speaks again and returns to idle.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class ExecuteGuard extends HeroActorScene {

    public ExecuteGuard(GameView battlefield) {
        super(CreatureType.execute_guard, battlefield);
        size.setMovingObjectHeight(-999, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [833, 130], dir [left]";
    }

    @Override
    public int getOffsetX() {
        return battlefield.getScreenPositions().offsetX;
    }

    @Override
    public int getOffsetY() {
        // Vertical offset is the sprite height minus the spacing20 and spacing30 screen spacings.
        return size.height - battlefield.getScreenPositions().spacing20 - battlefield.getScreenPositions().spacing30;
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // Both scripts are queued on the same hit; the guard's begins with wait, so it runs
            // only after the hero's script reaches proceed on this creature type.
            triggerEffect(creatureType, "wait, dir [right], move idle [execute_guard_right], idle, "
                    + "text [execute_guard_3], move idle [execute_guard_left], idle, text [execute_guard_4], unmove idle");
            triggerEffect(CreatureType.hero, "dest x [1128], dir [left], text [execute_guard_hero_1], idle, proceed ["
                    + creatureType + "]");
        }
    }
}
