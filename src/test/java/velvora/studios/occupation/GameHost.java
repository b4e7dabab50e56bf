package velvora.studios.occupation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

import app.game.ui.GameView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the game under Robolectric: a SurfaceView whose canvas draws into a 1280x720 bitmap,
 * GameActivity created and resumed as Android would, the main looper run while the game loop runs, and taps on the view.
 */
public class GameHost {
    /**
     * Every lockCanvas draws into this one bitmap. At 1280x720 it matches the w1280dp-h720dp mdpi
     * qualifiers of the tests, where one dp is one pixel, so tap coordinates are frame pixels.
     */
    public static final Bitmap frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    /**
     * Copy of the last posted frame. Both the copy and save lock on it, so a PNG never holds a
     * half-copied frame.
     */
    static final Bitmap shown = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);

    @Implements(SurfaceView.class)
    public static class ScreenShadow extends ShadowSurfaceView {
        /**
         * The surface always reports valid, so code that checks isValid before drawing goes on to
         * lock the canvas.
         */
        final Surface surface = new Surface() {
            @Override public boolean isValid() { return true; }
        };
        final ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override public Surface getSurface() { return surface; }
            // Each lock gives a new Canvas over the same frame bitmap; nothing from the earlier
            // frame is cleared here.
            @Override public Canvas lockCanvas() { return new Canvas(frame); }
            @Override public void unlockCanvasAndPost(Canvas canvas) {
                // The post copies the finished frame into shown under the lock that save takes.
                synchronized (shown) { new Canvas(shown).drawBitmap(frame, 0, 0, null); }
            }
        };
        /**
         * Every SurfaceView under this shadow hands out the one holder above.
         */
        @Override @Implementation protected SurfaceHolder getHolder() { return holder; }
    }

    /** What killed a thread of the game, as Android's crash report would show it. */
    public volatile Throwable crash;
    { Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e); }

    // The media player reads each raw sound as what it is here: a one-second sample.
    { ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); }

    /**
     * Fields initialize in text order, so the crash handler and the media info provider are set
     * before setup() creates, starts and resumes the activity.
     */
    public final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
    public final GameActivity activity = controller.setup().get();
    /**
     * Read once. After a restart the view belongs to the old activity, so a restart needs a new
     * GameHost.
     */
    public final GameView view = activity.gameView;

    /** Lets the game loop run for the given time while the main looper handles what it posts. */
    public void run(long millis) {
        // Wall-clock time, because the game loop runs on its own thread in real time; the main
        // looper only moves when idled here.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Advances the looper's clock by 20 ms and runs whatever fell due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(0);
            // Gives the game thread 20 ms of real time. An interrupt ends the run early without an
            // error.
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
    }

    /** Runs until the condition holds, or fails after the given time. */
    public void runUntil(java.util.function.BooleanSupplier condition, long millis) {
        // A condition that already holds returns at once without running. The deadline is checked
        // only between 40 ms runs, so a timeout can come about one run late.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // The cause is the last crash of a game thread, or null if none happened.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; the game shows: " + describe(), crash);
            run(40);
        }
    }

    /** A tap at screen pixels x, y, through the view's touch listener. */
    public void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one down time, and the up comes 50 ms later, so the pair reads as one
        // short tap.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The save the device holds before the game starts: the "json" entry of the "bonumangameoccupationdata" preferences. */
    public static void storeSave(String json) {
        // Static, so it can be called before a GameHost exists. commit writes at once, before the
        // activity reads the preferences.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("bonumangameoccupationdata",
                android.content.Context.MODE_PRIVATE).edit().putString("json", json).commit();
    }

    /** The system's screen-off or screen-on broadcast. */
    public void screen(boolean on) {
        activity.getApplication().sendBroadcast(new android.content.Intent(on ? android.content.Intent.ACTION_SCREEN_ON
                : android.content.Intent.ACTION_SCREEN_OFF));
        // Runs the receivers that the broadcast posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses and destroys the activity as Android would, which stops the game loop. */
    public void close() {
        // Same order as Android's teardown. The idle then runs what the teardown posted.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void save(String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 is ignored.
            synchronized (shown) { shown.compress(Bitmap.CompressFormat.PNG, 100, out); }
        }
    }

    /** One line of what the game shows. */
    public String describe() {
        StringBuilder s = new StringBuilder();
        // The first match names the screen, so an open inventory menu wins over the intro, hints,
        // opening screen and battlefield. Within the menu, flags is checked before chapters,
        // credits and promo.
        if (view.inventoryView != null && view.inventoryView.opened) {
            app.inventory.menu.InventoryMenu menu = view.inventoryView.chapterProgress;
            s.append("inventory menu, page ").append(menu.flagsOpen ? "flags" : menu.chapterChanged ? "chapters"
                    : menu.creditsOpen ? "credits" : menu.promoOpen ? "promo" : "main");
        } else if (view.introView != null && view.introView.visible) {
            s.append("chapter intro");
        } else if (view.hintsView != null && view.hintsView.hintsShown) {
            s.append("hints panel");
        } else if (view.tutorialView != null && view.tutorialView.loading) {
            s.append("opening screen");
        } else if (view.isBattlefieldActive()) {
            app.battlefield.BattlefieldController b = view.getBattlefieldView();
            s.append("battlefield ").append(app.battlefield.Battlefield.getById(b.battlefieldId))
                    .append(", hero at ").append(b.hero.currentX).append(',').append(b.hero.currentY);
            if (b.speechBalloon != null && b.speechBalloon.enabled) s.append(", balloon");
        } else if (view.loadingBattlefield) {
            s.append("loading battlefield");
        } else {
            s.append("scene map");
        }
        if (view.gameProgress != null) s.append(", chapter ").append(view.gameProgress.getChapter());
        // The latest toast of the whole test, which may be from long before the current screen.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) s.append(", last toast: ").append(toast);
        return s.toString();
    }
}
