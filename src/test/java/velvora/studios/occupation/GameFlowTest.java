package velvora.studios.occupation;

import android.graphics.Color;
import android.graphics.Rect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.battle.indicator.SceneIndicator;
import app.battle.moving.Creature;
import app.battlefield.Battlefield;
import app.battlefield.BattlefieldController;
import app.battlefield.Interruption;
import app.hud.SpawnTable;
import app.inventory.ItemType;
import app.inventory.menu.FlagLanguage;
import app.inventory.menu.InventoryMenu;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;
import game.progress.GameProgress;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of JOBS.md that start the game, load and save it, and lead between its scenes, each run from GameActivity
 * as a player runs it: taps on the opening screen, the intro, the scene map and the battlefields, a pause, a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class GameFlowTest {
    /** A chapter 1 save after the mother's talk: home and the city are open. */
    static final String CITY_OPEN = "{\"chapter\":1,\"completed\":{\"completedIds\":[33,29]},\"events\":[],\"name\":\"flag_en\"}";
    /** A chapter 2 save with the mg nest open and its way to the tank crew known. */
    static final String MG_OPEN = "{\"chapter\":2,\"completed\":{\"completedIds\":[200,201,203,204,219,229]},\"events\":[],\"name\":\"flag_en\"}";
    static final int CORNER_X = 1250, CORNER_Y = 690;

    GameHost host;

    /** Starts the game with the given save on the device (none when null) and waits for the opening screen. */
    GameHost start(String save) {
        // null stores nothing, so the game sees what is already there. The second start in the
        // save test relies on this to resume the first run's save.
        if (save != null) GameHost.storeSave(save);
        host = new GameHost();
        host.runUntil(() -> host.view.tutorialView != null && host.view.tutorialView.loading, 10000);
        return host;
    }

    @After
    public void close() {
        if (host != null) host.close();
    }

    void tap(Rect r) {
        host.tap(r.centerX(), r.centerY());
    }

    /** The battlefield that is shown, or null on the scene map and the panels. */
    Battlefield shown() {
        BattlefieldController b = host.view.battlefieldView;
        // A battlefield still loading counts as none.
        return host.view.isBattlefieldActive() && b.loaded ? Battlefield.getById(b.battlefieldId) : null;
    }

    /** Taps the point of the scene map that opens the given battlefield. */
    void tapScenePoint(Battlefield target) {
        host.runUntil(() -> host.view.sceneView.spawnTable != null && host.view.tutorialView == null, 10000);
        for (SceneIndicator point : host.view.sceneView.spawnTable.elements) {
            if (point.sceneEntry == target) tap(point.updateBounds());
        }
        // Waits past the entry fade, so the next tap is not taken during it.
        host.runUntil(() -> shown() == target && !host.view.battlefieldView.updateInventoryFade(), 20000);
    }

    String storedSave() {
        return host.activity.dataPrefs.getString("json", "");
    }

    GameProgress saved() {
        return new Gson().fromJson(storedSave(), GameProgress.class);
    }

    static boolean onScreen(Rect r) {
        // Partly or fully inside the 1280 px width: right must be under 1280.
        return r.width() > 0 && r.left >= 0 && r.right < 1280;
    }

    /** Taps the right edge whenever the hero stands still, until the condition holds. */
    void walkRightUntil(BooleanSupplier done, long millis) {
        host.runUntil(() -> {
            if (done.getAsBoolean()) return true;
            // Taps only once no fade runs. A tap at 1270 is near the right edge of the screen.
            if (!host.view.battlefieldView.updateInventoryFade()) host.tap(1270, 400);
            return false;
        }, millis);
    }

    Creature actor(CreatureType type) {
        return host.view.battlefieldView.actionManager.find(type);
    }

    @Test
    public void start_showsTheOpeningScreenBehindTheLicenceCheck() {
        start(null);
        // The activity is finishing, yet the next steps expect drawing to go on.
        assertTrue("the licence check refused", host.activity.isFinishing());
        host.runUntil(() -> {
            // Holds the lock on shown while scanning it. Every 4th pixel in each direction is
            // sampled for anything not black.
            synchronized (GameHost.shown) {
                for (int x = 0; x < 1280; x += 4)
                    for (int y = 0; y < 720; y += 4)
                        if (GameHost.shown.getPixel(x, y) != Color.BLACK) return true;
            }
            return false;
        }, 10000);
        assertTrue(host.view.gameThread.isAlive());
        // No progress exists before the first tap.
        assertNull("nothing is loaded before the tap", host.view.gameProgress);
    }

    @Test
    public void newGameOrSavedGame_startsANewGameWithoutSaveAndResumesTheSave() {
        start(null);
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.introView != null && host.view.introView.visible, 10000);
        assertEquals(1, host.view.gameProgress.getChapter());
        assertTrue(host.view.hasCompleted(DoneType.ch1_access_home));
        assertFalse(host.view.hasCompleted(DoneType.ch1_access_city));
        // Closed before the second start, which stores a save for a new host.
        host.close();

        start("{\"chapter\":2,\"completed\":{\"completedIds\":[200,201,203]},\"events\":[\"helmet\"],\"name\":\"flag_en\"}");
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.tutorialView == null && host.view.sceneView.spawnTable != null, 10000);
        assertEquals(2, host.view.gameProgress.getChapter());
        assertTrue(host.view.hasCompleted(DoneType.ch2_access_front));
        assertTrue(host.view.inventoryContains(ItemType.helmet));
        assertNull("the save resumes on the scene map", host.view.introView);
    }

    @Test
    public void chapterIntro_aTapStartsTheChaptersFirstScene() {
        start(null);
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.introView != null && host.view.introView.visible, 10000);
        assertEquals("Chapter 1 introduction", host.view.introView.introText);
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> shown() == Battlefield.battlefield5_home, 10000);
        assertFalse(host.view.introView.visible);
        assertNotNull(actor(CreatureType.mother));
    }

    @Test
    public void sceneMap_aTapOnAPointLoadsItsBattlefield() {
        start(MG_OPEN);
        host.tap(CORNER_X, CORNER_Y);
        tapScenePoint(Battlefield.battlefield29_mg);
        BattlefieldController mg = host.view.battlefieldView;
        // The background is wider than the 1280 px screen.
        assertTrue(mg.background.bitmap.getWidth() > 1280);
        assertTrue(mg.hero.visible);
        assertTrue("the hero walked in", mg.hero.getMapX() > 300);
        assertTrue(actor(CreatureType.mg_goto_tankcrew).isSpriteVisible());
        // The first sound schedule has a timer once the battlefield is shown.
        assertTrue("random gunfire and explosions are scheduled", mg.soundPlayer.schedules.get(0).timer != null);
    }

    @Test
    public void exits_leadBackToTheSceneMapOrIntoTheNextBattlefield() {
        start(CITY_OPEN);
        host.tap(CORNER_X, CORNER_Y);
        tapScenePoint(Battlefield.battlefield1_city);
        // Walk is the selected item on entry, so a tap on the exit walks there.
        assertTrue(host.view.getInventoryView().bar.selectedItem.isWalk());
        tap(actor(CreatureType.city_exit).getClipRect(true));
        host.runUntil(() -> host.view.battlefieldView == null, 20000);
        // Leaving the battlefield records it as started in the save.
        assertEquals(Collections.singleton(1), saved().startedActs);

        tapScenePoint(Battlefield.battlefield1_city);
        walkRightUntil(() -> onScreen(actor(CreatureType.city_goto_store).getClipRect(true)), 30000);
        // Selects the use item, so that the tap on city_goto_store uses it rather than only
        // walking there.
        tap(host.view.getInventoryView().bar.useItem.getRect());
        tap(actor(CreatureType.city_goto_store).getClipRect(true));
        host.runUntil(() -> shown() == Battlefield.battlefield2_store, 30000);
    }

    @Test
    public void save_pauseSavesTheProgressAndTheLanguageAndTheNextStartResumesIt() {
        start(null);
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.introView != null && host.view.introView.visible, 10000);
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> shown() == Battlefield.battlefield5_home && !host.view.battlefieldView.updateInventoryFade(), 20000);
        // the language is chosen in the inventory menu
        InventoryMenu menu = host.view.inventoryView.menu;
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.inventoryView.opened && menu.flagsButton != null, 10000);
        tap(menu.flagsButton.bounds);
        host.runUntil(() -> menu.flagItems != null, 10000);
        // flagItems is indexed by the enum's ordinal.
        tap(menu.flagItems[FlagLanguage.flag_de.ordinal()].bounds);
        host.runUntil(() -> "flag_de".equals(menu.label), 10000);
        // The pause writes the save. resume follows before closing.
        host.controller.pause();
        GameProgress saved = saved();
        assertEquals(Collections.singleton(5), saved.startedActs);
        assertEquals("flag_de", saved.name);
        host.controller.resume();
        host.close();

        start(null);
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.tutorialView == null && host.view.sceneView.spawnTable != null, 10000);
        assertEquals(Collections.singleton(5), host.view.gameProgress.startedActs);
        assertEquals("flag_de", host.view.inventoryView.menu.label);
        // The label "flag_de" also sets the locale to "de".
        assertEquals("de", host.view.getResources().getConfiguration().locale.getLanguage());
        assertNull(host.view.introView);
    }

    @Test
    public void deathAndRetry_theRetryButtonRestartsTheChapterFromItsSceneMap() {
        start(MG_OPEN);
        host.tap(CORNER_X, CORNER_Y);
        tapScenePoint(Battlefield.battlefield29_mg);
        walkRightUntil(() -> onScreen(actor(CreatureType.mg_goto_tankcrew).getClipRect(true)), 30000);
        tap(actor(CreatureType.mg_goto_tankcrew).getClipRect(true));
        host.runUntil(() -> shown() == Battlefield.battlefield25_tankcrew && !host.view.battlefieldView.updateInventoryFade(), 20000);
        // past the gate without the helmet on it the hero is shot
        walkRightUntil(() -> host.view.retryAfterDeadView != null, 30000);
        assertEquals(Interruption.youre_dead, host.view.battlefieldView.state);
        // Allows at most one walk step beyond x 1315.
        assertTrue("shot past the gate, the hero takes no further step",
                host.view.battlefieldView.hero.getMapX() <= 1315 + host.view.gameProgress.getChapterType().getWalkSpeed());
        SpawnTable before = host.view.sceneView.spawnTable;
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.battlefieldView == null && host.view.retryAfterDeadView == null, 10000);
        // A retry builds a new scene map; it does not reuse the old one.
        assertNotSame("the chapter's scene map is built anew", before, host.view.sceneView.spawnTable);
        assertEquals(2, host.view.gameProgress.getChapter());
    }

    @Test
    public void screenOff_thePauseDoesNotSaveWhileTheScreenIsOff() {
        start(null);
        host.tap(CORNER_X, CORNER_Y);
        host.runUntil(() -> host.view.introView != null && host.view.introView.visible, 10000);
        // With the screen off, the pause writes no save. storedSave reads "" for an absent key.
        host.screen(false);
        host.controller.pause();
        assertEquals("", storedSave());
        host.controller.resume();
        host.screen(true);
        // With the screen on again, the same pause does save.
        host.controller.pause();
        assertTrue(saved().completed.completedIds.contains(DoneType.ch1_access_home.getId()));
        host.controller.resume();
    }
}
