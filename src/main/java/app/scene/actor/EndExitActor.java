/*
 * Exit actor that reacts only to walk-type items, sending the hero a script that hides the
 * battlefield buttons, walks to a set point and loads the scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class EndExitActor extends ExitBase {

    public EndExitActor(GameView game) {
        super(CreatureType.end_exit, game);
    }

    @Override
    public void onHit() {
        if (game.getInventoryView().inventoryView.selectedItem.isWalk())
            triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest xy [2950 89], load scene");
    }

    @Override
    public String getAnimationName() {
        return "xy [2816, 250]";
    }

}
