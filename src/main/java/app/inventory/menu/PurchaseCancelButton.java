/*
 * Outlined menu label inv_menu_purchase_cancel, placed in grid row 5.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class PurchaseCancelButton extends OutlinedLabel {
    public PurchaseCancelButton(GameView game) {
        super("inv_menu_purchase_cancel", 3, game);
    }
}
