package app.billing.view;

import com.android.billingclient.api.Purchase;

import velvora.studios.occupation.billing.BillingActivity;

public final class PurchaseRecord {
    public final BillingActivity activity;
    public final Purchase purchase;

    public PurchaseRecord(BillingActivity p_activity, Purchase purchase) {
        this.activity = p_activity;
        this.purchase = purchase;
    }
}
