/*
 * Outlined menu label inv_menu_new_game, placed in grid row 4.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class NewGameButton extends OutlinedLabel {
    public NewGameButton(GameView game) {
        super("inv_menu_new_game", 2, game);
    }
}
