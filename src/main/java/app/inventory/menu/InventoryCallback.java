/*
 * Runs when a fade transition ends. It closes the inventory menu through onBack, then resets the
 * inventory view, and only after that starts the new chapter.
 */
package app.inventory.menu;

import app.hud.FadeTransition;
import app.game.state.GameStateManager;

public final class InventoryCallback implements FadeTransition.FadeListener {
    public final InventoryMenu owner;

    public InventoryCallback(InventoryMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void onFadeComplete() {
        InventoryMenu inventoryMenu = owner;
        inventoryMenu.game.getInventoryView().menu.onBack();
        owner.game.getInventoryView().reset();
        GameStateManager.startNewChapter(inventoryMenu.game);
    }
}
