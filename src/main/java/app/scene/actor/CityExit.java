/*
 * Exit at the left edge of the city scene: walking into it hides the battlefield buttons, sends
 * the hero off-screen to x -200 and loads the next scene.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

public class CityExit extends ExitBase {

    public CityExit(GameView battlefield) {
        super(CreatureType.city_exit, battlefield);
    }

    @Override
    public String getAnimationName() {
        return "xy [10, 250]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isWalk()) {
            triggerEffect(CreatureType.hero, "system show_battlefield_buttons [false], dest xy [-200 217], load scene");
        }
    }

}
