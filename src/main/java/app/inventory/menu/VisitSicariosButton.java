/*
 * An outlined label for the inv_visit_sicarios string, placed at base position 30, 650 scaled to
 * the screen.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class VisitSicariosButton extends OutlinedLabel {

    public VisitSicariosButton(GameView game) {
        super("inv_visit_sicarios", 4, game);
        setPosition(game.scaleX(30), game.scaleY(650));
    }
}
