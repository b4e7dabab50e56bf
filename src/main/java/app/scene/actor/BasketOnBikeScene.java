/*
 * Runs a chapter 1 basket puzzle through progress flags. Giving flowers sets
 * ch1_basket_on_bike_has_flowers; a later use clears it and sets ch1_basket_flowers_removed; a use
 * after that sets ch1_basket_found and adds the basket item. The basket and platoon_soldier7 get
 * scripts that begin with wait, while the hero's script names them in proceed steps.
 */
package app.scene.actor;

import battlefield.ScriptBuilder;
import app.game.ui.GameView;
import animation.AnimationState;
import d.a.a.creature.CreatureType;
import app.inventory.ItemType;
import game.progress.DoneType;

public class BasketOnBikeScene extends ActorScene {

    public BasketOnBikeScene(GameView battlefield) {
        super(CreatureType.basket_on_bike, battlefield);
        // Stays shown until ch1_basket_found is set by the pickup branch of onHit.
        this.visible = !battlefield.hasCompleted(DoneType.ch1_basket_found);
    }

    @Override
    public void onHit() {
        String script = null;

        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            // has_flowers is tested before flowers_removed, so with flowers in the basket a use
            // always takes this removal path.
            if (battlefield.hasCompleted(DoneType.ch1_basket_on_bike_has_flowers)) {

                // Switches the basket to its plain idle animation, the one getAnimationName
                // returns once has_flowers is cleared.
                triggerEffect(creatureType, "wait, move idle [basket_on_bike_idle], idle");

                script = "wait, dest x [800], dir [left], move idle [platoon_soldier7_talk], text [platoon_soldier7_remove_basket_1], dest x [1330], xy [1330, 185], move idle [platoon_soldier7_idle], dir [left], system show_battlefield_buttons [true], idle";
                triggerEffect(CreatureType.platoon_soldier7, script);

                // The hero script clears has_flowers, merges flowers_idle into the background at
                // 400, 480, sets flowers_removed, then names the basket and the soldier in proceed
                // steps, in that order.
                script = new StringBuilder()
                        .append("system show_battlefield_buttons [false], dest x [295], dir [right], animate take times [1][default], undone [")
                        .append(DoneType.ch1_basket_on_bike_has_flowers)
                        .append("], mergebackground [flowers_idle][400, 480][false], done [")
                        .append(DoneType.ch1_basket_flowers_removed)
                        .append("], proceed [")
                        .append(creatureType)
                        .append("], text [platoon_basket_removed_flowers_1], proceed [")
                        .append(CreatureType.platoon_soldier7)
                        .append("]")
                        .toString();
                triggerEffect(CreatureType.hero, script);
            } else if (battlefield.hasCompleted(DoneType.ch1_basket_flowers_removed)) {
                // Final pickup: sets ch1_basket_found, kills this creature type and re-shows the
                // battlefield buttons itself, which the other hero scripts leave to the soldier's
                // script.
                script = ScriptBuilder.begin("system show_battlefield_buttons [false], dest x [295], dir [right], animate take times [1][default], done [")
                        .append(DoneType.ch1_basket_found)
                        .append("], kill [")
                        .append(creatureType)
                        .append("], ")
                        .append("item add [")
                        .append(ItemType.basket.name())
                        .append("], system show_battlefield_buttons [true]")
                        .toString();
                triggerEffect(CreatureType.hero, script);
            } else {
                // Use before any flowers were given only queues dest foe on this creature and a
                // text line.
                script = ScriptBuilder.begin("dest foe [")
                        .append(creatureType)
                        .append("], text [platoon_basket_use_no_need_1]")
                        .toString();
                triggerEffect(CreatureType.hero, script);
            }

        } else {
            ItemType type = battlefield.getInventoryView().inventory.selectedItem.getInventoryItemType();
            // Any selected item other than flowers leaves the scene unchanged.
            if (type == ItemType.flowers) {

                triggerEffect(creatureType, "wait, move idle [basket_on_bike_flowers]");

                triggerEffect(CreatureType.platoon_soldier7, "wait, dest x [800], dir [left], move idle [platoon_soldier7_talk], text [platoon_soldier7_remove_flowers_1], dest x [1330], xy [1330, 185], move idle [platoon_soldier7_idle], dir [left], system show_battlefield_buttons [true], idle");

                // Sets has_flowers and removes the flowers item, so getAnimationName then returns
                // the basket_on_bike_flowers idle.
                script = ScriptBuilder.begin("system show_battlefield_buttons [false], dest x [295], dir [right], animate take times [1][default], done [")
                        .append(DoneType.ch1_basket_on_bike_has_flowers)
                        .append("], proceed [")
                        .append(creatureType)
                        .append("], item remove [")
                        .append(ItemType.flowers.name())
                        .append("], text [platoon_basket_has_flowers_1], proceed [")
                        .append(CreatureType.platoon_soldier7)
                        .append("]")
                        .toString();
                triggerEffect(CreatureType.hero, script);
            }
        }
    }

    @Override
    public String getAnimationName() {
        // Besides choosing the script, this draws flowers_idle on the background at 400, 480 on
        // every call while flowers_removed is set, the same spot the removal script merges them
        // into.
        if (battlefield.hasCompleted(DoneType.ch1_basket_flowers_removed)) {
            battlefield.getBattlefieldView().background.drawAnimation(400, 480, AnimationState.flowers_idle, false);
        }
        if (battlefield.hasCompleted(DoneType.ch1_basket_on_bike_has_flowers)) {
            return "xy [421, 229], move idle [basket_on_bike_flowers]";
        } else {
            return "xy [421, 229], move idle [basket_on_bike_idle]";
        }
    }

}
