package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class RateGameButton extends OutlinedLabel {
    public final int width;

    public RateGameButton(GameView context) {
        super("rate_this_game", 3, context);
        setPosition(c.b.b.b.a_2.m0(2.0, context), c.b.b.b.a_2.q0(5.0, context) + context.getScreenPositions().rateOffsetY);
        width = (int) c.b.b.b.a_2.p(500, context);
        updateBounds();
    }

    @Override
    public int getWidth() {
        return width;
    }
}
