/*
 * A TextLayoutBase whose width and height are fixed at 340 and 170, not scaled to the screen.
 */
package app.ui.floatingtext;

import app.game.ui.GameView;

public class LargeTextLayout extends TextLayoutBase {

    public int width;

    public int height;

    public LargeTextLayout(GameView game) {
        super(game);
        this.width = 170 * 2;
        this.height = 170;
    }

}
