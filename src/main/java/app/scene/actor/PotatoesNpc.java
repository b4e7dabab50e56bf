/*
 * Places the potatoes on the farm until ch1_basket_has_potatoes is set, after which the
 * constructor hides them. A plain use makes the hero note he has no basket; holding the basket
 * runs one long hero script that fills it.
 */
package app.scene.actor;

import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class PotatoesNpc extends ActorScene {
    public PotatoesNpc(GameView game) {
        super(CreatureType.potatoes, game);
        visible = !game.hasCompleted(DoneType.ch1_basket_has_potatoes);
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().bar.selectedItem.isUse()) {
            triggerEffect(CreatureType.hero, new StringBuilder(
                    "dir [")
                    .append(creatureType)
                    .append("], move idle [hero_focus], idle, " +
                            "text [farm_potatoes_use_no_basket_1], text [farm_potatoes_use_no_basket_2]" +
                            ", unmove idle").toString());
        } else if (battlefield.getInventoryView().bar.selectedItem.getInventoryItemType() == ItemType.basket) {
            // The script kneels and scoops at three sub-destinations, each followed by a basket
            // animation. It then kills the potatoes, sets the flag, removes the basket item and
            // brings the basket_potatoes creature alive before the closing kneel and text.
            triggerEffect(CreatureType.hero, new StringBuilder("dest x [2010], dir [left], animate kneel [5 4], animate basket [default], " +
                    "move walk [hero_basket_walk], dest sub [85 0], animate basket [default], dest sub [125 0], animate basket [default], dest sub [110 0], " +
                    "animate basket [default], " +
                    "kill [").append(CreatureType.potatoes).append("], done [").append(DoneType.ch1_basket_has_potatoes).append("], " +
                    "item remove [").append(ItemType.basket.name()).append("], " +
                    "alive [").append(CreatureType.basket_potatoes.name()).append("], " +
                    "move idle [hero_kneel], text [farm_potatoes_use_basket_1], animate kneel [4 4 5], unmove idle, unmove walk").toString());
        }
    }

    @Override
    public String getAnimationName() {
        return "xy [1800, 415]";
    }
}
