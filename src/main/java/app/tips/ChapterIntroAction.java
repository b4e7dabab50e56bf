/*
 * Fade listener for the intro panel: when the fade ends it hides the panel and starts the current
 * chapter's post-intro battlefield as a scene.
 */
package app.tips;

import app.hud.FadeTransition;
import game.progress.SceneKind;
import app.ui.chapter.ChapterType;
import app.util.ItemUtils;

public final class ChapterIntroAction implements FadeTransition.FadeListener {
    public final IntroPanel intro;

    public ChapterIntroAction(IntroPanel intro) {
        this.intro = intro;
    }

    @Override
    public final void onFadeComplete() {
        intro.visible = false;
        // The battlefield id is taken from the chapter's starting battlefield after the intro and
        // passed through ItemUtils.resolveBattlefieldId with the game. The third argument is true
        // here, while GameLoader passes false.
        intro.game.startBattlefield(
                ItemUtils.resolveBattlefieldId(
                        ChapterType.getChapterType(intro.game)
                                .getStartingBattlefieldAfterIntro()
                                .getId(),
                        intro.game),
                SceneKind.scene, true);
    }
}
