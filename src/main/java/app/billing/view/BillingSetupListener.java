/*
 * Handles the result of connecting a billing client. On success it asks the activity to query
 * product details. On failure it shows a short toast that joins an activity error message with the
 * service's debug text.
 */
package app.billing.view;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import velvora.studios.occupation.billing.BillingActivity;

public class BillingSetupListener implements BillingClientStateListener {

    public final BillingActivity activity;

    public BillingSetupListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Response code 0 is the library's OK code, and the toast duration 0 is
        // Toast.LENGTH_SHORT.
        if (result.getResponseCode() == 0) {

            activity.querySkuDetails();
        } else {
            activity.showToast(
                    activity.getErrorMessage(3) + result.getDebugMessage(), 0);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing to do here; the next purchase tap connects a new client.
    }
}
