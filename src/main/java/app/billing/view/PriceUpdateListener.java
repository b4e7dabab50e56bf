/*
 * Callback for a product details query. Only a successful response with a non-empty list changes
 * the view, so any failure leaves the price already shown untouched.
 */
package app.billing.view;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.Objects;

import velvora.studios.occupation.billing.BillingActivity;

// Puts the price of the first SKU into the billing view.

public final class PriceUpdateListener implements SkuDetailsResponseListener {
    public final BillingActivity activity;

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List skuDetailsList) {
        BillingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Code 0 is the OK response. The null check runs before size(), so a missing list is
        // skipped instead of thrown on. If two SKUs come back, only the price string at index 0 is
        // shown.
        if (result.getResponseCode() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
            activity.billingView.setAppPrice(((SkuDetails) skuDetailsList.get(0)).getPrice());
        }
    }

    public PriceUpdateListener(BillingActivity activity) {
        this.activity = activity;
    }
}
