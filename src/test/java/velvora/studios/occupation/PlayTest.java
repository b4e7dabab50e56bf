package velvora.studios.occupation;

import android.graphics.Rect;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import app.audio.SoundEffect;
import app.battle.moving.Creature;
import app.battlefield.BattlefieldController;
import app.inventory.InventoryObject;
import app.inventory.InventoryView;
import app.inventory.ItemType;
import app.util.ItemUtils;
import d.a.a.creature.CreatureType;
import game.progress.DoneType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player's jobs on a battlefield, each from GameActivity's start: walk, talk, items, ads, sound, analytics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class PlayTest {
    /**
     * Set inside startChapter. If it fails before this is assigned, close skips the null host.
     */
    GameHost host;
    BattlefieldController field;
    InventoryView bar;

    /** New game: the opening screen's and the intro's continue button, then the first scene, once its opening walk is over. */
    void startChapter() {
        host = new GameHost();
        // Waits of up to 60 s, longer than MenuTest's 20 s.
        host.runUntil(() -> host.view.tutorialView.loading, 60000);
        host.tap(1250, 690);
        host.runUntil(() -> host.view.introView != null && host.view.introView.visible, 60000);
        host.tap(1250, 690);
        host.runUntil(() -> host.view.isBattlefieldActive(), 60000);
        // Read once the battlefield is active; it must be read again after moving to another
        // battlefield.
        field = host.view.getBattlefieldView();
        bar = host.view.getInventoryView().bar;
        // Also waits for the hero's opening walk to end.
        host.runUntil(() -> !field.updateInventoryFade() && !field.hero.isWalking(), 30000);
    }

    @After
    public void close() {
        if (host != null) host.close();
    }

    void tapItem(InventoryObject item) {
        Rect r = item.getRect();
        host.tap(r.centerX(), r.centerY());
    }

    void walkTo(int x) {
        // Waits first for the walk to start and then for it to end. A tap that starts no walk
        // times out after 20 s.
        host.tap(x, 500);
        host.runUntil(() -> field.hero.isWalking(), 20000);
        host.runUntil(() -> !field.hero.isWalking(), 30000);
    }

    /** Walks right until the creature is on the screen, then taps it with the use item. */
    Creature tapCreature(CreatureType type) {
        Creature c = field.actionManager.find(type);
        tapItem(bar.walkItem);
        // At most four walks to x=1200 while the creature stands beyond screen x 1000; after that
        // the tap goes wherever it is.
        for (int i = 0; i < 4 && c.getScreenX() > 1000; i++) walkTo(1200);
        tapItem(bar.useItem);
        // The size is 0 until the creature has its size set, and a tap at width 0 would miss its
        // centre.
        host.runUntil(() -> c.size.width > 0, 20000);
        // Tapped at the creature's centre: x comes from getScreenX, while y uses currentY as it
        // is.
        host.tap(c.getScreenX() + c.size.width / 2, c.currentY + c.size.height / 2);
        return c;
    }

    /** Waits for each balloon's text in turn and taps it away. */
    void readBalloons(String... texts) {
        for (String text : texts) {
            // Matching the text makes sure a balloon from an earlier line is not tapped away by
            // mistake.
            host.runUntil(() -> field.speechBalloon != null && field.speechBalloon.enabled && text.equals(field.speechBalloon.text), 30000);
            host.run(700);
            host.tap(640, 300);
        }
        // With no texts given, speechBalloon may still be null here.
        host.runUntil(() -> !field.speechBalloon.enabled && !field.updateInventoryFade(), 30000);
    }

    @Test
    public void walkWithTheWalkItemTakesTheHeroToTheTapWithStepSounds() {
        startChapter();
        tapItem(bar.walkItem);
        assertTrue(bar.selectedItem.isWalk());
        // The tap point in battlefield coordinates: the screen x plus the camera's shift before
        // the walk.
        int tapAt = 900 + host.view.getCameraCorrectedX();
        walkTo(900);
        // The hero's feet in battlefield coordinates, using the camera's shift after the walk. For
        // example, with a camera at 300, a screen x of 560, a half width of 30 and a rightLimit of
        // 10, the feet are at 900.
        int feet = host.view.getCameraCorrectedX() + field.hero.getScreenX() + field.hero.size.halfWidth + field.hero.rightLimit;
        // The hero may stop up to one step away from the tap.
        assertTrue("hero at " + feet + ", tapped " + tapAt, Math.abs(feet - tapAt) <= field.hero.stepX);
        assertTrue(host.view.getCameraCorrectedX() > 0);
        // a creature's own target, kept where it stands, stays in the battlefield's coordinates
        Creature mother = field.actionManager.find(CreatureType.mother);
        // Sets the target to where the mother stands, so targetX must equal currentX.
        mother.syncTarget();
        assertEquals(mother.currentX, mother.targetX);
        // home is stone: the tap steps sound, sand does not
        ShadowSoundPool pool = shadowOf(host.activity.soundPlayer.soundPool);
        assertTrue(pool.wasResourcePlayed(SoundEffect.general_step_tap1.getResourceId())
                || pool.wasResourcePlayed(SoundEffect.general_step_tap3.getResourceId())
                || pool.wasResourcePlayed(SoundEffect.general_step_tap4.getResourceId()));
        assertFalse(pool.wasResourcePlayed(SoundEffect.general_step_sand1.getResourceId()));
    }

    @Test
    public void talkWithTheUseItemRunsTheScriptWhoseBalloonsATapAdvances() {
        startChapter();
        talkToMother();
        assertTrue(host.view.hasCompleted(DoneType.ch1_access_city));
        assertTrue(host.view.hasCompleted(DoneType.ch1_access_store));
    }

    void talkToMother() {
        tapCreature(CreatureType.mother);
        host.runUntil(() -> field.speechBalloon != null && field.speechBalloon.enabled, 30000);
        assertEquals(CreatureType.mother, field.speechBalloon.creature.creatureType);
        readBalloons("home_mother_use_talk_mother_1", "home_mother_use_talk_hero_2", "home_mother_use_talk_hero_3");
        assertEquals(CreatureType.hero, field.speechBalloon.creature.creatureType);
    }

    @Test
    public void itemsArePickedUpAndUsedOnAProp() {
        startChapter();
        // to the city: the mother lets the hero out, the exit leads to the scene map, the map to the city
        talkToMother();
        tapItem(bar.walkItem);
        Creature exit = field.actionManager.find(CreatureType.home_exit);
        // At most four walks to x=50 while the exit is off the left edge.
        for (int i = 0; i < 4 && exit.getScreenX() < 0; i++) walkTo(50);
        host.tap(exit.getScreenX() + exit.size.width / 2, exit.currentY + exit.size.height / 2);
        // Leaving the battlefield shows the scene map; its spawn table is null until it is built.
        host.runUntil(() -> !host.view.isBattlefieldActive() && host.view.getSceneView().spawnTable != null, 30000);
        for (app.battle.indicator.SceneIndicator point : host.view.getSceneView().spawnTable.elements) {
            if (point.sceneEntry.getId() == app.battlefield.Battlefield.battlefield1_city.getId()) {
                host.runUntil(point::isReadyToShow, 30000);
                // Only the city's point is tapped, once it is ready to show.
                host.tap(point.updateBounds().centerX(), point.updateBounds().centerY());
            }
        }
        host.runUntil(() -> host.view.isBattlefieldActive() && host.view.isBattlefield(app.battlefield.Battlefield.battlefield1_city), 30000);
        // The city has its own controller, so the old reference is replaced.
        field = host.view.getBattlefieldView();
        host.runUntil(() -> !field.updateInventoryFade() && !field.hero.isWalking(), 30000);
        // the chalk's script adds it to the bar and marks it found
        tapCreature(CreatureType.chalk);
        host.runUntil(() -> bar.containsItemType(ItemType.chalk) && !field.updateInventoryFade(), 30000);
        assertTrue(host.view.hasCompleted(DoneType.ch1_chalk_found));
        assertTrue(host.view.getGameProgress().getEvents().contains(ItemType.chalk));
        // the chalk on the blackboard: the hero writes on it and the script marks it fixed
        for (app.inventory.BaseInventoryItem item : bar.items) if (item.getInventoryItemType() == ItemType.chalk) tapItem(item);
        assertEquals(ItemType.chalk, bar.selectedItem.getInventoryItemType());
        Creature board = field.actionManager.find(CreatureType.city_blackboard);
        host.tap(board.getScreenX() + board.size.width / 2, board.currentY + board.size.height / 2);
        readBalloons("city_blackboard_use_chalk_write_1");
        assertTrue(host.view.hasCompleted(DoneType.ch1_blackboard_fixed));
    }

    @Test
    public void adsCountDownAfterWalkingStepsThenShowTheAdAndTheDemoBanner() {
        startChapter();
        app.game.ads.AdManager ads = host.activity.adManager;
        // the steps walked so far: the next step loads the ads, the one after starts the countdown
        ads.stepCount = ItemUtils.AD_INTERVAL + 148;
        tapItem(bar.walkItem);
        // a short walk: it ends before the countdown's timer resets the ads, so no later step loads a next ad
        host.tap(640, 500);
        host.runUntil(() -> ads.countdownLabel != null, 20000);
        assertTrue(ads.loadingStarted && ads.adsPending && ads.countdownLabel.countdown > 0);
        // the ad is shown on the main thread while the timer's thread puts up the banner
        host.runUntil(() -> host.view.announcement != null && "Demo version".equals(host.view.announcement.text)
                && host.view.getGameProgress().turn == 1, 20000);
        assertFalse(ads.adsPending);
        assertEquals(null, ads.interstitialAd);
    }

    @Test
    public void soundEffectsPlayThroughTheSoundPoolAndAmbiancesPauseAndResumeWithTheGame() {
        startChapter();
        // the scene's opening horn is loaded first and played once the pool has loaded it
        ShadowSoundPool pool = shadowOf(host.activity.soundPlayer.soundPool);
        int horn = SoundEffect.general_horn1.getResourceId();
        assertFalse(pool.wasResourcePlayed(horn));
        // Marking the horn as loaded in the shadow pool fires the load listener; that play is the
        // first playback.
        pool.notifyResourceLoaded(horn, true);
        assertEquals(1, pool.getResourcePlaybacks(horn).size());
        // no scene of the first chapter plays an ambiance: the hero's script plays one as the second chapter's scripts do
        field.hero.acting.parseAct("sound [general_horn1], ambiance [start][halftrack_idle][loop], idle").finishCurrent();
        assertEquals(2, pool.getResourcePlaybacks(horn).size());
        app.audio.AmbiancePlayer ambiance = host.activity.getAmbiances().get(CreatureType.hero);
        assertTrue(ambiance.isPlaying());
        // Pausing the activity stops the ambiance, and resuming starts it again.
        host.controller.pause();
        assertFalse(ambiance.isPlaying());
        host.controller.resume();
        assertTrue(ambiance.isPlaying());
    }

    @Test
    public void analyticsLogsThePackageTheActStartAndThePromoTap() {
        startChapter();
        // (?s) lets . span newlines. This pattern has no leading .*, so package_info must be the
        // first line logged.
        assertTrue(logged(), logged().matches("(?s)package_info .*package_name_not_set.*"));
        assertTrue(logged(), logged().matches("(?s).*\nbattlefield5_home [^\n]*act_id=5.*"));
        tapWidget(host.view.inventoryOpenButton);
        app.inventory.menu.InventoryMenu menu = host.view.getInventoryView().menu;
        host.runUntil(() -> menu.loaded, 10000);
        tapWidget(menu.moreGameButton);
        // The promo page's button is null until that page is built.
        host.runUntil(() -> menu.visitSicariosButton != null, 10000);
        tapWidget(menu.visitSicariosButton);
        assertTrue(logged(), logged().matches("(?s).*\npromo_bravepeople order_id=not_purchased\n.*"));
    }

    void tapWidget(game.ui.widget.Widget widget) {
        host.tap(widget.bounds.centerX(), widget.bounds.centerY());
    }

    static String logged() {
        StringBuilder s = new StringBuilder();
        // Each call rebuilds the text from every FirebaseAnalytics log entry so far, one message
        // per line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) s.append(item.msg).append('\n');
        return s.toString();
    }
}
