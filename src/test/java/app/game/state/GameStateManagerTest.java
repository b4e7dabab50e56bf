package app.game.state;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.Gson;

import java.util.Collections;

import app.battlefield.Battlefield;
import app.game.ui.GameView;
import app.inventory.ItemType;
import game.progress.DoneType;
import game.progress.GameProgress;
import game.progress.Trigger;
import velvora.studios.occupation.GameHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The save in the "bonumangameoccupationdata" preferences: written by saveGame, read back by loadGame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class GameStateManagerTest {
    GameHost host = new GameHost();
    GameView view = host.view;

    @After
    public void close() {
        host.close();
    }

    GameProgress stored() {
        // Reads the same "json" key that the game writes. The default "" is what an absent save
        // reads as.
        return new Gson().fromJson(view.getActivity().dataPrefs.getString("json", ""), GameProgress.class);
    }

    @Test
    public void saveGameWritesTheProgressItemsAndLanguageAndLoadGameReadsThemBack() {
        // A tap in the lower right corner leaves the opening screen. The wait then allows up to
        // 10000 ms for the intro.
        host.tap(1250, 690);
        host.runUntil(() -> view.introView != null && view.introView.visible, 10000);
        view.getInventoryView().bar.addItem(ItemType.flowers);
        view.getGameProgress().completed.markCompleted(DoneType.ch1_access_city);
        // Setting the label directly stands in for choosing a language in the menu. saveGame
        // stores it as the save's name.
        view.getInventoryView().menu.label = "flag_fr";
        GameStateManager.saveGame(view);

        GameProgress saved = stored();
        assertEquals(1, saved.getChapter());
        assertEquals(Collections.singleton(ItemType.flowers), saved.events);
        assertTrue(saved.completed.completedIds.contains(DoneType.ch1_access_city.getId()));
        assertEquals("flag_fr", saved.name);

        // read back into a game that has moved on: the bar, the language and the flags are the save's again
        view.getInventoryView().bar.items.clear();
        view.getInventoryView().bar.addItem(ItemType.hammer);
        view.getInventoryView().menu.label = "flag_en";
        // Any trigger will do. The save holds none, so loading must empty the set.
        view.getGameProgress().triggers.triggered.add(Trigger.values()[0]);
        GameStateManager.loadGame(view, saved);
        assertTrue(view.inventoryContains(ItemType.flowers));
        assertFalse(view.inventoryContains(ItemType.hammer));
        assertEquals("flag_fr", view.getInventoryView().menu.label);
        // The label "flag_fr" also switches the resources' locale to "fr".
        assertEquals("fr", view.getResources().getConfiguration().locale.getLanguage());
        assertTrue(view.getGameProgress().triggers.triggered.isEmpty());
        assertTrue(view.hasCompleted(DoneType.ch1_access_city));

        // a new chapter start forgets the chapter's flags and items, and the save
        GameStateManager.startNewChapter(view);
        assertFalse(view.hasCompleted(DoneType.ch1_access_city));
        // Starting the chapter again marks its first flag, as a new game does.
        assertTrue(view.hasCompleted(DoneType.ch1_access_home));
        assertFalse(view.inventoryContains(ItemType.flowers));
        // The default "?" proves the key is kept with an empty value, not removed.
        assertEquals("", view.getActivity().dataPrefs.getString("json", "?"));
    }

    @Test
    public void saveGameWaitsWhileAScriptRuns() {
        host.tap(1250, 690);
        host.runUntil(() -> view.introView != null && view.introView.visible, 10000);
        host.tap(1250, 690);
        // the hero walks into his home: a script in progress
        host.runUntil(() -> view.isBattlefieldActive() && view.getBattlefieldView().loaded
                && view.getBattlefieldView().battlefieldId == Battlefield.battlefield5_home.getId()
                && view.getBattlefieldView().hasActiveAction(), 10000);
        // Saving while an action runs writes nothing, and it leaves the script running.
        GameStateManager.saveGame(view);
        assertTrue(view.getBattlefieldView().hasActiveAction());
        assertEquals("", view.getActivity().dataPrefs.getString("json", "?"));

        // Scripts may take longer than loading, hence 20000 ms.
        host.runUntil(() -> !view.getBattlefieldView().hasActiveAction(), 20000);
        GameStateManager.saveGame(view);
        // The finished act is stored by its battlefield's id.
        assertEquals(Collections.singleton(Battlefield.battlefield5_home.getId()), stored().startedActs);
    }
}
