/*
 * Outlined menu label inv_menu_purchased_yes, placed in grid row 4.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class PurchaseYesButton extends OutlinedLabel {
    public PurchaseYesButton(GameView game) {
        super("inv_menu_purchased_yes", 2, game);
    }
}
