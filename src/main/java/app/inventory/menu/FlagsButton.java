/*
 * Outlined menu label inv_menu_flags, placed in grid row 3.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class FlagsButton extends OutlinedLabel {
    public FlagsButton(GameView game) {
        super("inv_menu_flags", 1, game);
    }
}
