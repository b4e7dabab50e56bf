package velvora.studios.occupation.billing;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import c.a.a.a.d0;
import c.a.a.a.e0;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import c.a.a.a.u;
import c.a.a.a.v;

import com.android.billingclient.api.Purchase;

import app.game.core.BaseActivity;
import app.game.ui.GameContext;
import app.billing.view.BillingSurfaceView;
import app.game.core.billing.BillingToastRunnable;
import app.billing.view.BillingUpdateListener;
import app.billing.view.InnerPurchaseListener;
import app.billing.view.PurchaseFlowListener;
import app.billing.view.PurchaseRecord;
import app.game.core.billing.SkuDetailsListener;
import app.drawing.RectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class BillingActivity extends BaseActivity implements h, GameContext {

    public static final int DEFAULT_CODE;
    public c.a.a.a.b_2 billingClient;
    public SharedPreferences prefs;
    public BillingSurfaceView billingView;

    static {
        DEFAULT_CODE = 0;
    }

    public final void querySkuDetails() {
        ArrayList skuList = new ArrayList<>();
        skuList.add("bravepeoplefullverion");
        ArrayList skus = new ArrayList<>(skuList);
        c.a.a.a.b_2 client = billingClient;
        i params = new i();
        params.a = "inapp";
        params.b = skus;
        client.c(params, new PurchaseFlowListener(this));
    }

    public void B(f billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (responseCode == 7) {
            // item already owned: query the purchases again
            billingClient.b("inapp", new BillingUpdateListener(this));
        } else {
            showToast(responseCode == 1
                    ? c.b.b.b.a_2.n0("inv_menu_purchase_item_cancelled", getResources())
                    : getErrorMessage(4) + billingResult.b, Toast.LENGTH_SHORT);
        }
    }

    public void onPurchaseSuccess(Purchase purchase) {
        String orderId = purchase.c.optString("orderId");
        c.b.b.b.a_2.T0(prefs, true, orderId);
        showToast(c.b.b.b.a_2.n0("inv_menu_purchase_item_purchased", getResources()), Toast.LENGTH_SHORT);
        billingView.setOrderIdInfo(c.b.b.b.a_2.o0("purchase_info", getResources(), orderId));
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = c.b.b.b.a_2.s0("bonumangameoccupationprefs", this);
        c.b.b.b.a_2.r0(getWindow());
        Rect rect = RectUtils.RECT;
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        setContentView(billingView = new BillingSurfaceView(this, size));
        c.a.a.a.c_2 client = new c.a.a.a.c_2(true, this, this);
        billingClient = client;
        client.d(new c.a.a.a.d_2() {
            @Override
            public void a(f billingResult) {
                if (billingResult.a == 0) {
                    BillingActivity activity = BillingActivity.this;
                    int code = BillingActivity.DEFAULT_CODE;
                    ArrayList skuList = new ArrayList<>();
                    skuList.add("bravepeoplefullverion");
                    ArrayList skus = new ArrayList<>(skuList);
                    c.a.a.a.b_2 activityClient = activity.billingClient;
                    i params = new i();
                    params.a = "inapp";
                    params.b = skus;
                    activityClient.c(params, new SkuDetailsListener(activity));
                    BillingActivity.this.billingClient.b("inapp", new InnerPurchaseListener(this));
                }
            }

            @Override
            public void b() {}
        });
        billingView.getBillingPuchaseButton().enabled = !c.b.b.b.a_2.b1(prefs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c.a.a.a.b_2 client = billingClient;
        if (client != null) {
            // end the connection to the billing service
            c.a.a.a.c_2 clientImpl = (c.a.a.a.c_2) client;
            try {
                clientImpl.d.a();
                if (clientImpl.g != null) {
                    u connection = clientImpl.g;
                    synchronized (connection.a) {
                        connection.c_4 = null;
                        connection.b = true;
                    }
                }
                if (clientImpl.g != null && clientImpl.f != null) {
                    c.b.b.a.h.g.i.e("BillingClient", "Unbinding from service.");
                    clientImpl.e.unbindService(clientImpl.g);
                    clientImpl.g = null;
                }
                clientImpl.f = null;
                ExecutorService executor = clientImpl.s_2;
                if (executor != null) {
                    executor.shutdownNow();
                    clientImpl.s_2 = null;
                }
            } catch (Exception e) {
                c.b.b.a.h.g.i.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                clientImpl.a = 3;
            }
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
        return c.b.b.b.a_2.n0("inv_menu_purchase_error", getResources()) + " (" + errorCode + "): ";
    }

    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.b().contains("bravepeoplefullverion") && purchase.a() == 1) {
                String originalJson = purchase.a;
                String signature = purchase.b;
                boolean valid = false;
                try {
                    valid = c.b.b.b.a_2.a1("YOUR_BASE64_ENCODED_PUBLIC_KEY", originalJson, signature);
                } catch (IOException e) {}
                if (!valid) {
                    showToast(c.b.b.b.a_2.n0("inv_menu_purchase_invalid", getResources()), Toast.LENGTH_SHORT);
                    return;
                }
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    // acknowledge the purchase, then unlock the full version
                    JSONObject payload = purchase.c;
                    String purchaseToken = payload.optString("token", payload.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    c.a.a.a.a_2 ack = new c.a.a.a.a_2();
                    ack.a = purchaseToken;
                    c.a.a.a.b_2 client = billingClient;
                    PurchaseRecord record = new PurchaseRecord(this, purchase);
                    c.a.a.a.c_2 clientImpl = (c.a.a.a.c_2) client;
                    if (!clientImpl.a()) {
                        if (v.l.a != 0) {
                            continue;
                        }
                    } else if (TextUtils.isEmpty(ack.a)) {
                        c.b.b.a.h.g.i.f("BillingClient", "Please provide a valid purchase token.");
                        if (v.i.a != 0) {
                            continue;
                        }
                    } else if (!clientImpl.k ? v.b.a != 0
                            : clientImpl.i(new d0(clientImpl, ack, record), 30000L, new e0(record), clientImpl.e()) != null
                                    || clientImpl.g().a != 0) {
                        continue;
                    }
                    onPurchaseSuccess(purchase);
                    continue;
                }
                if (!c.b.b.b.a_2.b1(prefs)) {
                    onPurchaseSuccess(purchase);
                }
                continue;
            }
            if (purchase.b().contains("bravepeoplefullverion") && purchase.a() == 2) {
                // Purchase is pending
                showToast(c.b.b.b.a_2.n0("inv_menu_purchase_pending", getResources()), Toast.LENGTH_SHORT);
                continue;
            }
            if (purchase.b().contains("bravepeoplefullverion") && purchase.a() == 0) {
                // Purchase state is unspecified
                c.b.b.b.a_2.T0(prefs, false, "");
                this.billingView.getBillingPuchaseButton().enabled = true;
            }
        }
    }

    public void showToast(String text, int length) {
        runOnUiThread(new BillingToastRunnable(this, text, length));
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
