/*
 * Chapter card bound to chapter_frank, which takes the first slot.
 */
package app.ui.chapter;

import app.game.ui.GameView;

public class FrankChapterCard extends ChapterCard {
    public FrankChapterCard(GameView game) {
        super(ChapterType.chapter_frank, game);
    }
}
