package velvora.studios.occupation.billing;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.util.ItemUtils;
import velvora.studios.occupation.GameHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class BillingActivityTest {
    /**
     * purchaseState 0 reads as purchased and 4 as pending. The fixed signature does not verify for
     * this JSON.
     */
    static Purchase purchase(int state) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1234\",\"packageName\":\"bonuman.game.studio.brave.people\","
                + "\"productId\":\"bravepeoplefullverion\",\"purchaseState\":" + state + ",\"purchaseToken\":\"token\","
                + "\"acknowledged\":true}", "c2lnbmF0dXJl");
    }

    @Test
    public void purchasesThatDoNotVerifyOrArePendingLeaveTheGameUnpaid() throws Exception {
        ActivityController<BillingActivity> controller =
                Robolectric.buildActivity(BillingActivity.class, new Intent().putExtra("LANGUAGE", "en")).setup();
        BillingActivity activity = controller.get();
        try {
            // Response code 0 is OK, so only the purchase itself decides the outcome.
            BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
            // a bought, acknowledged purchase whose signature does not verify is refused
            activity.onPurchasesUpdated(ok, Collections.singletonList(purchase(0)));
            assertEquals("Purchase could not be verified", ShadowToast.getTextOfLatestToast());
            assertFalse(ItemUtils.isPurchased(activity.prefs));
            // A refused purchase leaves the stored order id empty.
            assertEquals("", ItemUtils.getOrderId(activity.prefs));
            // a pending purchase is only reported
            activity.onPurchasesUpdated(ok, Collections.singletonList(purchase(4)));
            assertEquals("Purchase pending", ShadowToast.getTextOfLatestToast());
            assertFalse(ItemUtils.isPurchased(activity.prefs));
        } finally {
            // In finally, so the activity is torn down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
