/*
 * Outlined menu label inv_menu_info, placed in grid row 5.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class InfoButton extends OutlinedLabel {
    public InfoButton(GameView game) {
        super("inv_menu_info", 3, game);
    }
}
