/*
 * Pairs a purchase with the activity while its acknowledgement is pending. When the billing
 * service answers with OK code 0, onPurchaseSuccess receives that same purchase. Any other code is
 * dropped without a message.
 */
package app.billing.view;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import velvora.studios.occupation.billing.BillingActivity;

public final class PurchaseRecord implements AcknowledgePurchaseResponseListener {
    public final BillingActivity activity;
    public final Purchase purchase;

    public PurchaseRecord(BillingActivity p_activity, Purchase purchase) {
        this.activity = p_activity;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.getResponseCode() == 0) {
            activity.onPurchaseSuccess(purchase);
        }
    }
}
