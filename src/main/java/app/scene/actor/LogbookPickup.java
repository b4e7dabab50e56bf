/*
 * Logbook in the opened suitcase, picked up directly on a use action without any hero script: the
 * found flag and the inventory are updated right away, the selection goes back to the use item and
 * the logbook is hidden.
 */
package app.scene.actor;

import app.game.ui.GameView;
import game.hero.HeroMode;
import app.inventory.InventoryView;
import app.inventory.ItemType;
import game.progress.DoneType;
import d.a.a.creature.CreatureType;

public class LogbookPickup extends ActorScene {

    public LogbookPickup(GameView battlefield) {
        super(CreatureType.logbook, battlefield);
        // Visible between the suitcase being opened and the logbook being found.
        visible = battlefield.hasCompleted(DoneType.ch1_suitcase_open) && !battlefield.hasCompleted(DoneType.ch1_logbook_found);
    }

    @Override
    public String getAnimationName() {
        return "xy [490, 107]";
    }

    @Override
    public HeroMode getSurfaceType() {
        return HeroMode.use;
    }

    @Override
    public void onHit() {
        if (battlefield.getInventoryView().inventory.selectedItem.isUse()) {
            battlefield.getGameProgress().completed.markCompleted(DoneType.ch1_logbook_found);
            battlefield.getInventoryView().inventory.addItem(ItemType.logbook);
            InventoryView inventoryView = battlefield.getInventoryView().inventory;
            // After the pickup, the selected action returns to the plain use item.
            inventoryView.selectedItem = inventoryView.useItem;
            // Hidden here directly, since no kill step in a script removes it.
            visible = false;
        }
    }
}
