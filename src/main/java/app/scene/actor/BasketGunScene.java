/*
 * A basket_gun creature that appears only between two chapter 1 flags. Using it makes the hero
 * kneel, sets ch1_basket_gun_found, kills this creature type and adds the basket_gun item.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class BasketGunScene extends ActorScene {

    public BasketGunScene(GameView battlefield) {
        super(CreatureType.basket_gun, battlefield);
        // Visibility is fixed at construction: with has_gun done and gun_found not yet done it
        // shows, and once the pickup script marks gun_found a newly built instance stays hidden.
        this.visible = battlefield.hasCompleted(DoneType.ch1_basket_has_gun) && !battlefield.hasCompleted(DoneType.ch1_basket_gun_found);
    }

    @Override
    public String getAnimationName() {
        return"xy [1800, 415]";
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            String script = ScriptBuilder.begin("dest x [1650], dir [right], animate kneel times [1][5 4 3 3 3 3 3], move idle [hero_kneel], done [")
                    .append(DoneType.ch1_basket_gun_found)
                    .append("], kill [")
                    .append(creatureType.name())
                    .append("], item add [")
                    .append(ItemType.basket_gun.name())
                    .append("], animate kneel times [1][3 3 3 3 4 5 5], unmove idle")
                    .toString();
            triggerEffect(CreatureType.hero, script);
        }
    }

}
