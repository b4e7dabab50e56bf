package velvora.studios.occupation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.inventory.menu.FlagLanguage;
import app.inventory.menu.InventoryMenu;
import app.tips.HintButton;
import app.tips.HintsPanel;
import app.util.ItemUtils;
import velvora.studios.occupation.billing.BillingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 (inventory menu), 10 (hints) and 12 (full version), each from GameActivity as a player reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class MenuTest {
    final GameHost host = new GameHost();

    @After
    public void close() {
        host.close();
    }

    /** From the start to the first battlefield of a new game, ready for taps: the continue corner on the opening screen and the intro. */
    public static void toFirstScene(GameHost host) {
        // The continue corner is tapped at 1250,690, that is 30 px in from the right and bottom
        // edges of the 1280x720 screen.
        host.runUntil(() -> host.view.tutorialView.loading, 20000);
        host.tap(1250, 690);
        host.runUntil(() -> host.view.introView != null && host.view.introView.visible, 20000);
        host.tap(1250, 690);
        // Ready for taps: the battlefield is active, hasState is false and the inventory fade is
        // over.
        host.runUntil(() -> host.view.isBattlefieldActive() && !host.view.battlefieldView.hasState()
                && !host.view.battlefieldView.updateInventoryFade(), 30000);
    }

    public static void tap(GameHost host, Rect r) {
        host.tap(r.centerX(), r.centerY());
        // Gives the game 200 ms to react before the next tap or assertion.
        host.run(200);
    }

    /**
     * Sends only an ACTION_UP, straight to a view that GameHost does not host, such as the billing
     * view; the view must act on the up alone.
     */
    static void touch(View view, Rect r) {
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    public void inventoryMenu() {
        toFirstScene(host);
        InventoryMenu menu = host.view.inventoryView.chapterProgress;
        // Read once: the same corner rect closes every page used below.
        Rect close = host.view.getScreenPositions().cornerRectScaled;
        tap(host, host.view.inventoryOpenButton.bounds);
        assertTrue(host.view.inventoryView.opened);
        // a flag changes the language of the texts
        tap(host, menu.flagsButton.bounds);
        // Indexed by ordinal, so flagItems must stay in FlagLanguage's order.
        tap(host, menu.flagItems[FlagLanguage.flag_de.ordinal()].bounds);
        assertEquals("Sprache", menu.flagsButton.text);
        assertEquals("flag_de", host.view.gameProgress.name);
        // credits: without a Play Store the review request fails, so the rate button gives the game's own message
        tap(host, menu.infoButton.bounds);
        assertTrue(menu.creditsOpen);
        // Waits until exactly one toast has been shown before the rate tap.
        host.runUntil(() -> ShadowToast.shownToastCount() == 1, 20000);
        tap(host, menu.rateButton.bounds);
        assertEquals("Service not available at the moment", ShadowToast.getTextOfLatestToast());
        // the Sicarios page's button opens its store page
        tap(host, close);
        tap(host, menu.moreGameButton.bounds);
        assertTrue(menu.promoOpen);
        tap(host, menu.visitSicariosButton.bounds);
        // getNextStartedActivity removes the intent it returns, so the billing check below sees
        // only the later start.
        Intent store = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promogame", store.getDataString());
        // the full-version button opens BillingActivity
        tap(host, close);
        tap(host, menu.purchaseYesButton.bounds);
        assertEquals(BillingActivity.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
        // close, then a new game of chapter 2 after its confirmation
        tap(host, close);
        assertFalse(host.view.inventoryView.opened);
        tap(host, host.view.inventoryOpenButton.bounds);
        tap(host, menu.chapterFredView.bounds);
        // The first tap only asks for confirmation: the text changes and the chapter is still 1.
        // The second tap starts chapter 2.
        tap(host, menu.newGameButton.bounds);
        assertEquals("Noch einmal tippen für ein neues Spiel", menu.newGameButton.text);
        assertEquals(1, host.view.gameProgress.getChapter());
        tap(host, menu.newGameButton.bounds);
        host.runUntil(() -> host.view.introView != null && host.view.introView.visible, 20000);
        assertEquals(2, host.view.gameProgress.getChapter());
        // Starting the new game also closes the menu.
        assertFalse(host.view.inventoryView.opened);
    }

    @Test
    public void hints() {
        toFirstScene(host);
        tap(host, host.view.inventoryView.bar.hintItem.getRect());
        HintsPanel hints = host.view.hintsView;
        assertTrue(hints.hintsShown);
        HintButton leaveHome = hints.hints.get(0);
        assertEquals("ch1_hint_q50", leaveHome.questionText);
        tap(host, leaveHome.bounds);
        host.runUntil(() -> leaveHome.answerDialog != null, 10000);
        assertEquals("ch1_hint_a50", leaveHome.answerDialog.text);
        // the first tap on the close button goes back to the list, the second closes the panel
        Rect close = host.view.getScreenPositions().cornerRectScaled;
        tap(host, close);
        assertTrue(hints.hintsShown);
        tap(host, close);
        host.runUntil(() -> !hints.hintsShown, 10000);
        // the back key closes it too
        tap(host, host.view.inventoryView.bar.hintItem.getRect());
        assertTrue(hints.hintsShown);
        // The back key goes through the activity, not through a tap on the view.
        host.activity.onBackPressed();
        host.runUntil(() -> !hints.hintsShown, 10000);
    }

    @Test
    public void fullVersion() {
        toFirstScene(host);
        InventoryMenu menu = host.view.inventoryView.chapterProgress;
        tap(host, host.view.inventoryOpenButton.bounds);
        tap(host, menu.purchaseYesButton.bounds);
        // The same intent object is handed back to receiveResult below.
        Intent intent = shadowOf(host.activity).getNextStartedActivityForResult().intent;
        // The game is paused, as Android pauses it under a new activity; it is resumed after the
        // result.
        host.controller.pause();
        // Built with the game's own intent, so the billing activity gets the same extras.
        ActivityController<BillingActivity> controller = Robolectric.buildActivity(BillingActivity.class, intent).setup();
        BillingActivity billing = controller.get();
        try {
            // the offer of the unpaid game; billing is unavailable here, so nothing unlocks it
            host.run(1000);
            assertEquals("Demo version", billing.billingView.demoText);
            assertTrue(billing.billingView.getBillingPuchaseButton().enabled);
            assertFalse(billing.billingClient.isReady());
            touch(billing.billingView, billing.billingView.getBillingPuchaseButton().bounds);
            host.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
            // 3 is the billing library's BILLING_UNAVAILABLE code.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Purchase error (3): "));
            assertFalse(ItemUtils.isPurchased(billing.prefs));
            touch(billing.billingView, billing.billingView.overlayButton.bounds);
            assertTrue(billing.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
        } finally {
            // In finally, so a failed assertion still tears the billing activity down.
            controller.pause().stop().destroy();
        }
        // back in the game the menu reads the purchase again (the flag set here, as a purchase would set it)
        ItemUtils.setPurchased(billing.prefs, true, "GPA.1234");
        // The result is delivered before resume, as Android calls onActivityResult before
        // onResume; the menu reads the purchase on resume.
        shadowOf(host.activity).receiveResult(intent, Activity.RESULT_OK, null);
        host.controller.resume();
        assertEquals("Full version", menu.purchaseYesButton.text);
        assertTrue(menu.creditsText.endsWith(": GPA.1234"));
    }
}
