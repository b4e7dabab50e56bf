package app.tips;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.battlefield.Battlefield;
import app.battlefield.Interruption;
import app.game.ui.GameView;
import velvora.studios.occupation.GameHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** GameLoader after the opening screen: a finished chapter resumes at its ending scene, a broken save starts anew. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class GameLoaderTest {
    GameHost host;

    @After
    public void close() {
        if (host != null) host.close();
    }

    /** Starts the game on the given save and taps the opening screen. */
    GameView load(String save) {
        // The test loads twice, so an earlier host is closed before the next save is stored.
        if (host != null) host.close();
        // Stored before the host starts, because the game reads the save at start.
        GameHost.storeSave(save);
        host = new GameHost();
        host.runUntil(() -> host.view.tutorialView != null && host.view.tutorialView.loading, 10000);
        host.tap(1250, 690);
        // A null tutorialView means the opening screen is gone and the save has been acted on.
        host.runUntil(() -> host.view.tutorialView == null, 10000);
        return host.view;
    }

    @Test
    public void finishedChaptersResumeAtTheirEndingScene() {
        // chapter 1 ended with ch1_end_of_game (68)
        GameView view = load("{\"chapter\":1,\"completed\":{\"completedIds\":[33,29,68]},\"events\":[]}");
        host.runUntil(() -> view.isBattlefieldActive() && view.getBattlefieldView().loaded, 10000);
        assertEquals(Battlefield.battlefield1_city.getId(), view.getBattlefieldView().battlefieldId);
        // Reaching the city is not enough: the ending must also be interrupted as end_of_game.
        host.runUntil(() -> view.getBattlefieldView().state == Interruption.end_of_game, 10000);

        // chapter 2 ended with ch2_end_of_game (259)
        GameView view2 = load("{\"chapter\":2,\"completed\":{\"completedIds\":[200,201,259]},\"events\":[]}");
        host.runUntil(() -> view2.isBattlefieldActive() && view2.getBattlefieldView().loaded, 10000);
        assertEquals(Battlefield.battlefield28_end.getId(), view2.getBattlefieldView().battlefieldId);
    }

    @Test
    public void aBrokenSaveStartsANewGameWithAMessage() {
        // Truncated JSON that cannot be parsed.
        GameView view = load("{\"chapter\":");
        host.run(100);
        // The toast text is also the failure message, so an unexpected or missing toast is shown.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().startsWith("Game error at 2"));
        // A visible intro with chapter 1 means a new game began in place of the broken save.
        assertTrue(view.introView.visible);
        assertEquals(1, view.getGameProgress().getChapter());
        // The broken save is overwritten with an empty value. "?" would show the key had been
        // removed.
        assertEquals("", view.getActivity().dataPrefs.getString("json", "?"));
    }
}
