package app.scene.actor;

import android.graphics.Rect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.Gson;

import app.battle.indicator.SceneIndicator;
import app.battlefield.Battlefield;
import app.game.ui.GameView;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import game.progress.GameProgress;
import velvora.studios.occupation.GameHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The exit of the hero's home: closed until the mother's talk opens the city, then it leads to the scene map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class ExitTest {
    GameHost host;

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theHomeExitLeadsToTheSceneMapOnceTheCityIsOpen() {
        // The save must be stored before the host is built, because the game reads it at start.
        GameHost.storeSave("{\"chapter\":1,\"completed\":{\"completedIds\":[33]},\"events\":[],\"name\":\"flag_en\"}");
        host = new GameHost();
        GameView view = host.view;
        host.runUntil(() -> view.tutorialView != null && view.tutorialView.loading, 10000);
        host.tap(1250, 690);
        host.runUntil(() -> view.tutorialView == null && view.sceneView.spawnTable != null, 10000);
        for (SceneIndicator point : view.sceneView.spawnTable.elements) {
            // updateBounds() is called for each coordinate, so the tap goes to the point's current
            // bounds.
            if (point.sceneEntry == Battlefield.battlefield5_home) host.tap(point.updateBounds().centerX(), point.updateBounds().centerY());
        }
        // Waits until no inventory fade runs, so that the next tap is not taken during a
        // transition.
        host.runUntil(() -> view.isBattlefieldActive() && view.getBattlefieldView().loaded && !view.getBattlefieldView().updateInventoryFade(), 20000);
        HomeExitActor exit = (HomeExitActor) view.getBattlefieldView().actionManager.find(CreatureType.home_exit);
        Rect door = exit.getClipRect(true);

        // before the mother's talk the hero only walks to the door
        host.tap(door.centerX(), door.centerY());
        // Runs first so that the fade the tap starts has begun. Otherwise the wait below could end
        // at once.
        host.run(300);
        host.runUntil(() -> !view.getBattlefieldView().updateInventoryFade(), 20000);
        assertEquals(Battlefield.battlefield5_home.getId(), view.getBattlefieldView().battlefieldId);
        assertFalse(view.hasCompleted(DoneType.ch1_exit_home));

        // the mother's talk opens the city: now the exit leads out to the scene map, and the game is saved there
        view.getGameProgress().completed.markCompleted(DoneType.ch1_access_city);
        // The rectangle is read again once the flag is set, and the tap goes to it as it is now.
        Rect open = exit.getClipRect(true);
        host.tap(open.centerX(), open.centerY());
        // A null battlefield view means the scene map is shown.
        host.runUntil(() -> view.getBattlefieldView() == null, 20000);
        assertTrue(view.hasCompleted(DoneType.ch1_exit_home));
        // The exit wrote the save itself. The test calls no save method here.
        GameProgress saved = new Gson().fromJson(view.getActivity().dataPrefs.getString("json", ""), GameProgress.class);
        assertTrue(saved.completed.completedIds.contains(DoneType.ch1_exit_home.getId()));
    }
}
