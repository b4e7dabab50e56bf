package velvora.studios.occupation.billing;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import app.util.ItemUtils;
import app.game.ui.GameContext;
import app.billing.view.BillingSurfaceView;
import app.billing.view.ToastRunnable;
import app.billing.view.BillingUpdateListener;
import app.billing.view.InnerPurchaseListener;
import app.billing.view.PurchaseFlowListener;
import app.billing.view.PurchaseRecord;
import app.billing.view.PriceUpdateListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class BillingActivity extends ComponentActivity implements PurchasesUpdatedListener, GameContext {

    public static final int DEFAULT_CODE;
    public BillingClient billingClient;
    public SharedPreferences prefs;
    public BillingSurfaceView billingView;

    static {
        DEFAULT_CODE = 0;
    }

    public final void querySkuDetails() {
        ArrayList skuList = new ArrayList<>();
        skuList.add("bravepeoplefullverion");
        ArrayList skus = new ArrayList<>(skuList);
        BillingClient client = billingClient;
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skus).build();
        client.querySkuDetailsAsync(params, new PurchaseFlowListener(this));
    }

    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (responseCode == 7) {
            // item already owned: query the purchases again
            billingClient.queryPurchasesAsync("inapp", new BillingUpdateListener(this));
        } else {
            showToast(responseCode == 1
                    ? ItemUtils.getString("inv_menu_purchase_item_cancelled", getResources())
                    : getErrorMessage(4) + billingResult.getDebugMessage(), Toast.LENGTH_SHORT);
        }
    }

    public void onPurchaseSuccess(Purchase purchase) {
        String orderId = purchase.getOrderId();
        ItemUtils.setPurchased(prefs, true, orderId);
        showToast(ItemUtils.getString("inv_menu_purchase_item_purchased", getResources()), Toast.LENGTH_SHORT);
        billingView.setOrderIdInfo(ItemUtils.getString("purchase_info", getResources(), orderId));
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = ItemUtils.getPrefs("bonumangameoccupationprefs", this);
        ItemUtils.hideSystemUi(getWindow());
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        setContentView(billingView = new BillingSurfaceView(this, size));
        BillingClient client = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient = client;
        client.startConnection(new ConnectionListener(this));
        billingView.getBillingPuchaseButton().enabled = !ItemUtils.isPurchased(prefs);
    }

    public static final class ConnectionListener implements BillingClientStateListener {
        public final BillingActivity activity;

        public ConnectionListener(BillingActivity activity) {
            this.activity = activity;
        }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    BillingActivity activity = this.activity;
                    int code = BillingActivity.DEFAULT_CODE;
                    ArrayList skuList = new ArrayList<>();
                    skuList.add("bravepeoplefullverion");
                    ArrayList skus = new ArrayList<>(skuList);
                    BillingClient activityClient = activity.billingClient;
                    SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skus).build();
                    activityClient.querySkuDetailsAsync(params, new PriceUpdateListener(activity));
                    activity.billingClient.queryPurchasesAsync("inapp", new InnerPurchaseListener(this));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingClient client = billingClient;
        if (client != null) {
            // end the connection to the billing service
            client.endConnection();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BillingSurfaceView view = this.billingView;
        try {
            view.running = false;
            view.thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BillingSurfaceView view = this.billingView;
        view.running = true;
        (view.thread = new Thread(view)).start();
    }

    public final String getErrorMessage(int errorCode) {
        return ItemUtils.getString("inv_menu_purchase_error", getResources()) + " (" + errorCode + "): ";
    }

    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getSkus().contains("bravepeoplefullverion") && purchase.getPurchaseState() == 1) {
                String originalJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                boolean valid = false;
                try {
                    valid = ItemUtils.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", originalJson, signature);
                } catch (IOException e) {}
                if (!valid) {
                    showToast(ItemUtils.getString("inv_menu_purchase_invalid", getResources()), Toast.LENGTH_SHORT);
                    return;
                }
                if (!purchase.isAcknowledged()) {
                    // acknowledge the purchase, then unlock the full version
                    AcknowledgePurchaseParams ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    PurchaseRecord record = new PurchaseRecord(this, purchase);
                    billingClient.acknowledgePurchase(ack, record);
                    continue;
                }
                if (!ItemUtils.isPurchased(prefs)) {
                    onPurchaseSuccess(purchase);
                }
                continue;
            }
            if (purchase.getSkus().contains("bravepeoplefullverion") && purchase.getPurchaseState() == 2) {
                // Purchase is pending
                showToast(ItemUtils.getString("inv_menu_purchase_pending", getResources()), Toast.LENGTH_SHORT);
                continue;
            }
            if (purchase.getSkus().contains("bravepeoplefullverion") && purchase.getPurchaseState() == 0) {
                // Purchase state is unspecified
                ItemUtils.setPurchased(prefs, false, "");
                this.billingView.getBillingPuchaseButton().enabled = true;
            }
        }
    }

    public void showToast(String text, int length) {
        runOnUiThread(new ToastRunnable(this, text, length));
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
