/*
 * Chapter card bound to chapter_fred, which takes the second slot.
 */
package app.ui.chapter;

import app.game.ui.GameView;

public class FredChapterCard extends ChapterCard {
    public FredChapterCard(GameView game) {
        super(ChapterType.chapter_fred, game);
    }
}
