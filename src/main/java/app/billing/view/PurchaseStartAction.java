/*
 * Tap handler for buying. If the activity's billing client is connected, it queries product
 * details at once. Otherwise it builds a new client, stores it on the activity and connects it
 * with BillingSetupListener, which runs the same query after a successful setup.
 */
package app.billing.view;

import game.ui.widget.TapListener;
import com.android.billingclient.api.BillingClient;
import velvora.studios.occupation.billing.BillingActivity;

public final class PurchaseStartAction implements TapListener {
    public final BillingSurfaceView screen;

    @Override
    public final void onTap() {
        BillingActivity activity = this.screen.getActivity();
        BillingActivity ac = activity;
        // activity.billingClient must be non-null before the first tap, because isReady is called
        // on it before any client is built here.
        if (activity.billingClient.isReady()) {
            ac.querySkuDetails();
            return;
        }
        BillingClient billingClient =
                BillingClient.newBuilder(ac).setListener(ac).enablePendingPurchases().build();
        ac.billingClient = billingClient;
        billingClient.startConnection(new BillingSetupListener(ac));
    }

    public PurchaseStartAction(BillingSurfaceView billingSurfaceView) {
        this.screen = billingSurfaceView;
    }
}
