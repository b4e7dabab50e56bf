/*
 * Rate-this-game label that replaces OutlinedLabel's position and width with its own.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;
import app.util.ItemUtils;

public class RateGameButton extends OutlinedLabel {
    public final int width;

    public RateGameButton(GameView context) {
        super("rate_this_game", 3, context);
        // The label is moved to row 5 plus spacing20, and its bounds are recomputed once both this
        // position and the 500-unit width are set.
        setPosition(ItemUtils.getColumnX(2.0, context), ItemUtils.getRowY(5.0, context) + context.getScreenPositions().spacing20);
        width = (int) ItemUtils.scaleX(500, context);
        updateBounds();
    }

    @Override
    public int getWidth() {
        return width;
    }
}
