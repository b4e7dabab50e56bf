package app.ui.floatingtext;

import app.game.ui.GameView;

public class LargeTextLayout extends TextLayoutBase {

    public int boxWidth;

    public int boxHeight;

    public LargeTextLayout(GameView game) {
        super(game);
        this.boxWidth = 170 * 2;
        this.boxHeight = 170;
    }

}
