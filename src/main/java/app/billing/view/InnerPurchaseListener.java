/*
 * Passes a purchases query result to the activity held by the given connection listener, but only
 * when the list holds at least one purchase. The response code plays no part.
 */
package app.billing.view;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Objects;

import velvora.studios.occupation.billing.BillingActivity;

public final class InnerPurchaseListener implements PurchasesResponseListener {
    public final BillingActivity.ConnectionListener owner;

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchaseList) {
        BillingActivity.ConnectionListener owner = this.owner;
        // A listener built with a null owner fails here with NullPointerException.
        Objects.requireNonNull(owner);
        // An empty list skips handlePurchases, unlike BillingUpdateListener, which forwards every
        // list.
        if (purchaseList.size() > 0) {
            BillingActivity activity = owner.activity;
            activity.handlePurchases(purchaseList);
        }
    }

    public InnerPurchaseListener(BillingActivity.ConnectionListener owner) {
        this.owner = owner;
    }
}
