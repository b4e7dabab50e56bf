/*
 * Builds a one-entry Bundle from the activity's stored purchase data and logs it as an event.
 */
package app.game.ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.ui.GameView;
import app.util.ItemUtils;
import velvora.studios.occupation.GameActivity;

/** Logs completion events to Firebase Analytics, tagged with the purchase order id. */
public class AnalyticsLogger {
    /**
     * Not assigned here; it must be set before logCompletion is called.
     */
    public FirebaseAnalytics analytics;

    /**
     * The argument only prefixes the event name; the bundle's order_id comes from prefs.
     */
    public void logCompletion(String orderId, GameView game) {
        Bundle bundle = this.buildOrderBundle(game);
        this.analytics.logEvent(orderId + "_completed", bundle);
    }

    public final Bundle buildOrderBundle(GameView game) {
        Bundle bundle = new Bundle();
        GameActivity activity = game.getActivity();
        bundle.putString(
                "order_id",
                ItemUtils.isPurchased(activity.prefs) ? ItemUtils.getOrderId(activity.prefs).toLowerCase() : "not_purchased"
        );
        return bundle;
    }
}
