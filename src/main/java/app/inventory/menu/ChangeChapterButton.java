/*
 * Outlined menu label change_chapter, which OutlinedLabel places in grid row 3.
 */
package app.inventory.menu;

import app.game.ui.GameView;
import app.ui.hud.OutlinedLabel;

public class ChangeChapterButton extends OutlinedLabel {
    public ChangeChapterButton(GameView game) {
        super("change_chapter", 1, game);
    }
}
