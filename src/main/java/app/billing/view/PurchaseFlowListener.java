/*
 * Handles the answer to the product details query made for a purchase. The first product returned
 * goes to the activity's billing client to open the store's purchase screen. Every other outcome
 * ends in one short toast. Two failures are told apart: a successful query that found no product
 * uses a localized text resource, while a failed query joins an activity error message with the
 * service's debug text.
 */
package app.billing.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.ItemUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import velvora.studios.occupation.billing.BillingActivity;

/**
 * Gets the product details and starts the purchase flow;
 * if the product is not found or the request fails, shows a message.
 */
public final class PurchaseFlowListener implements SkuDetailsResponseListener {
    public final BillingActivity activity;

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List skuDetails) {
        BillingActivity activity = this.activity;
        // Fails early with NullPointerException if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        String message;
        // 0 is the OK response code. A successful query with a null or empty list falls through to
        // the unknown-item message.
        if (result.getResponseCode() == 0) {
            if (skuDetails != null && skuDetails.size() > 0) {
                // Only the first entry is used; any further products in the list are ignored.
                SkuDetails details = (SkuDetails) skuDetails.get(0);

                // Begin purchase flow
                activity.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
                // Returning skips the toast. The purchase outcome arrives later through the
                // listener the client was built with, not through this method.
                return;
            }
            message = ItemUtils.getString("inv_menu_purchase_item_unknown",
                    activity.getResources());
        } else {
            message = activity.getErrorMessage(99) + result.getDebugMessage();
        }

        // Duration 0 is Toast.LENGTH_SHORT.
        activity.showToast(message, 0);
    }

    public PurchaseFlowListener(BillingActivity activity) {
        this.activity = activity;
    }
}
