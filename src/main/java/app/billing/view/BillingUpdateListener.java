/*
 * Hands the result of a purchases query straight to the activity's handlePurchases. The response
 * code plays no part, and an empty list is passed on too.
 */
package app.billing.view;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import velvora.studios.occupation.billing.BillingActivity;

public final class BillingUpdateListener implements PurchasesResponseListener {
    public final BillingActivity ac;

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        ac.handlePurchases(purchases);
    }

    public BillingUpdateListener(BillingActivity ac) {
        this.ac = ac;
    }
}
