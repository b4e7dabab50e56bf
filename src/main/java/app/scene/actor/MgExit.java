/*
 * Exit on the left, shown only after ch2_thomas_dead; a walk action on it hides the battlefield
 * buttons, walks the hero left and runs the scene load.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

public class MgExit extends ExitBase {
    public MgExit(GameView game) {
        super(CreatureType.mg_exit, game);
        visible = game.hasCompleted(DoneType.ch2_thomas_dead);
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().bar.selectedItem.isWalk()) {
            triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest [left], load scene");
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [10, 270]";
    }
}
