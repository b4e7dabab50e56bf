/*
 * Door to the store in the city scene. Tapping it with the use item selected gives the hero one
 * script: hide the battlefield buttons, walk to the door and look, load battlefield 2, stand at
 * 130, 141 with door and bell sounds, walk to 398, 141, then show the buttons again.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;

/**
 * De deur waarmee de speler naar de winkel gaat.
 */
public class CityGotoStoreActor extends ActorScene {
    public CityGotoStoreActor(GameView gameView) {
        super(CreatureType.city_goto_store, gameView);
    }

    @Override
    public void onHit() {
        // Only the use item starts the walk. With any other item selected, a tap does nothing.
        if (game.getInventoryView().itemBar.selectedItem.isUse()) {
            String script = "system show_battlefield_buttons [false], "
                + "dest xy [2674, 115], "
                + "dir [left], "
                + "animate look times [1][1 2 3], move idle [hero_look3], idle, "
                + "load battlefield [2], "
                + "xy [130, 141], "
                + "sound [door_close1], "
                + "sound [foe_store_bell1], "
                + "unmove idle, "
                + "dest xy [398 141], "
                + "system show_battlefield_buttons [true], "
                + "idle";
            triggerEffect(CreatureType.hero, script);
        }
    }

    @Override
    public String getAnimationName() {
        // The door is only placed at fixed scene coordinates; it gets no idle movement.
        return "xy [2684, 226]";
    }
}
