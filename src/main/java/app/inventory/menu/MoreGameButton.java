/*
 * Outlined menu label inv_more_game, placed in grid row 6.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class MoreGameButton extends OutlinedLabel {
    public MoreGameButton(GameView game) {
        super("inv_more_game", 4, game);
    }
}
