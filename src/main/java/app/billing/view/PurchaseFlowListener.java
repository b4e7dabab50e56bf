package app.billing.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import c.a.a.a.l;
import c.a.a.a.m;
import c.a.a.a.v;
import c.b.b.a.h.g.i;
import c.b.b.a.h.g.s;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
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
 * Получает данные о товаре и запускает процесс покупки;
 * если товар не найден или запрос не удался, показывает сообщение.
 */
public final class PurchaseFlowListener implements SkuDetailsResponseListener {
    public final BillingActivity activity;

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List skuDetails) {
        BillingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        String message;
        if (result.a == 0) {
            if (skuDetails != null && skuDetails.size() > 0) {
                SkuDetails details = (SkuDetails) skuDetails.get(0);

                ArrayList<SkuDetails> skuList = new ArrayList<>();
                skuList.add(details);

                // Begin purchase flow
                boolean hasDetails = !skuList.isEmpty();
                if (!hasDetails) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (!hasDetails) {
                    throw null;
                }
                if (skuList.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                if (skuList.size() > 1) {
                    SkuDetails sk1 = skuList.get(0);
                    String t1 = sk1.a();
                    int cnt = skuList.size();
                    for (int i = 0; i < cnt; ++i) {
                        SkuDetails sk2 = skuList.get(i);
                        if (!t1.equals("play_pass_subs") &&
                                !sk2.a().equals("play_pass_subs") &&
                                !t1.equals(sk2.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String packageName = sk1.b();
                    cnt = skuList.size();
                    for (int index = 0; index < cnt; ++index) {
                        SkuDetails sk2 = skuList.get(index);
                        if (!t1.equals("play_pass_subs") &&
                                !sk2.a().equals("play_pass_subs") &&
                                !packageName.equals(sk2.b())) {
                            throw new IllegalArgumentException(
                                    "All SKUs must have the same package name.");
                        }
                    }
                }
                BillingFlowParams flowParams = new BillingFlowParams();
                flowParams.a = hasDetails && !((SkuDetails) skuList.get(0)).b().isEmpty();
                flowParams.b = null;
                flowParams.c = null;
                boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                if (hasOldSku && hasExternalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                BillingFlowParams.SubscriptionUpdateParams updateParams =
                        new BillingFlowParams.SubscriptionUpdateParams();
                updateParams.a = null;
                updateParams.b = 0;
                flowParams.d = updateParams;
                flowParams.f = new ArrayList(skuList);
                flowParams.g = false;
                c.b.b.a.h.g.h defaultList = s.l;
                flowParams.e = c.b.b.a.h.g.b_2.m;
                BillingClientImpl billingClient = (BillingClientImpl) activity.billingClient;
                if (!billingClient.isReady()) {
                    BillingResult r = v.l;
                    billingClient.f(r);
                    return;
                }
                String sku = null;
                ArrayList skusList = new ArrayList();
                skusList.addAll(flowParams.f);
                s productDetailsParamsList = flowParams.e;
                Iterator iter = skusList.iterator();
                SkuDetails productDetails = iter.hasNext() ? (SkuDetails) iter.next() : null;

                Iterator offer_iter = productDetailsParamsList.iterator();
                BillingFlowParams.ProductDetailsParams productDetailsParams = offer_iter.hasNext()
                        ? (BillingFlowParams.ProductDetailsParams) offer_iter.next() : null;

                if (productDetails == null) {
                    Objects.requireNonNull(productDetailsParams);
                    throw null;
                }

                sku = productDetails.b.optString("productId");
                String type = productDetails.a();
                BillingResult failure;
                if (type.equals("subs") && !billingClient.h) {
                    i.f("BillingClient", "Current client doesn't support subscriptions.");
                    failure = v.n;
                } else if ((flowParams.b == null &&
                        flowParams.c == null &&
                        flowParams.d.b == 0 &&
                        !flowParams.a &&
                        !flowParams.g ? 0 : 1) == 0 ||
                        billingClient.j) {
                    if (skusList.size() > 1 && !billingClient.o) {
                        i.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        failure = v.o;
                    } else if (productDetailsParamsList.isEmpty() || billingClient.p) {
                        Callable callable;
                        if (billingClient.j) {
                            boolean enablePendingPurchases = billingClient.k;
                            boolean extraParamsAllowed = billingClient.q;
                            boolean multipleItemsAllowed = billingClient.r;
                            String playBillingLibVersion = billingClient.b;

                            int logSetting = i.a;
                            Bundle buyParams = new Bundle();
                            buyParams.putString("playBillingLibraryVersion", playBillingLibVersion);
                            int prorationMode = flowParams.d.b;
                            if (prorationMode != 0) {
                                buyParams.putInt("prorationMode", prorationMode);
                            }
                            if (!TextUtils.isEmpty(flowParams.b)) {
                                buyParams.putString("accountId", flowParams.b);
                            }
                            if (!TextUtils.isEmpty(flowParams.c)) {
                                buyParams.putString("obfuscatedProfileId", flowParams.c);
                            }
                            if (flowParams.g) {
                                buyParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                ArrayList tmp = new ArrayList(Arrays.asList(new String[]{null}));
                                buyParams.putStringArrayList("skusToReplace", tmp);
                            }
                            if (!TextUtils.isEmpty(flowParams.d.a)) {
                                buyParams.putString("oldSkuPurchaseToken", flowParams.d.a);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                buyParams.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                buyParams.putString("originalExternalTransactionId", null);
                            }

                            if (!TextUtils.isEmpty(null)) {
                                buyParams.putString("paymentsPurchaseParams", null);
                            }

                            if (enablePendingPurchases && extraParamsAllowed) {
                                buyParams.putBoolean("enablePendingPurchases", true);
                            }
                            if (multipleItemsAllowed) {
                                buyParams.putBoolean("enableAlternativeBilling", true);
                            }

                            ArrayList<String> additionalSkuList;
                            ArrayList<String> skuTypeList;

                            if (!skusList.isEmpty()) {
                                ArrayList tmp = new ArrayList();
                                ArrayList skuDetailsExtraParamList = new ArrayList();
                                ArrayList offerIdTokenList = new ArrayList();
                                ArrayList offerTypeList = new ArrayList();
                                ArrayList docidList = new ArrayList();

                                boolean offerIdAllowed = false;
                                boolean tokenAllowed = false;
                                boolean typeAllowed = false;
                                boolean docidAllowed = false;
                                Iterator skus_iter = skusList.iterator();
                                while (skus_iter.hasNext()) {
                                    SkuDetails skuDetail = (SkuDetails) skus_iter.next();
                                    if (!skuDetail.b.optString("skuDetailsToken").isEmpty()) {
                                        tmp.add(skuDetail.b.optString("skuDetailsToken"));
                                    }

                                    String offerIdToken = skuDetail.b.optString("offerIdToken");
                                    if (offerIdToken.isEmpty()) {
                                        offerIdToken = skuDetail.b.optString("offer_id_token");
                                    }

                                    String offerId = skuDetail.b.optString("offer_id");
                                    int offerType = skuDetail.b.optInt("offer_type");
                                    String serializedDocid = skuDetail.b.optString("serializedDocid");

                                    skuDetailsExtraParamList.add(offerIdToken);
                                    boolean offer_token_included = !TextUtils.isEmpty(offerIdToken);
                                    offerIdAllowed |= offer_token_included;

                                    offerIdTokenList.add(offerId);
                                    offer_token_included = !TextUtils.isEmpty(offerId) |
                                            tokenAllowed;
                                    tokenAllowed = offer_token_included;

                                    offerTypeList.add(offerType);
                                    offer_token_included = (offerType != 0) | typeAllowed;
                                    typeAllowed = offer_token_included;

                                    offer_token_included = !TextUtils.isEmpty(serializedDocid) |
                                            docidAllowed;

                                    docidAllowed = offer_token_included;
                                    docidList.add(serializedDocid);
                                }

                                if (!tmp.isEmpty()) {
                                    buyParams.putStringArrayList("skuDetailsTokens", tmp);
                                }

                                if (offerIdAllowed) {
                                    buyParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST",
                                            skuDetailsExtraParamList);
                                }

                                if (tokenAllowed) {
                                    buyParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdTokenList);
                                }
                                if (typeAllowed) {
                                    buyParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
                                }

                                if (docidAllowed) {
                                    buyParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docidList);
                                }

                                if (skusList.size() > 1) {
                                    additionalSkuList = new ArrayList<>(skusList.size() - 1);
                                    skuTypeList = new ArrayList<>(skusList.size() - 1);
                                    for (int i = 1; i < skusList.size(); ++i) {
                                        additionalSkuList.add(
                                                ((SkuDetails) skusList.get(i)).b.optString(
                                                        "productId"));
                                        skuTypeList.add(((SkuDetails) skusList.get(i)).a());
                                    }
                                    buyParams.putStringArrayList("additionalSkus", additionalSkuList);
                                    buyParams.putStringArrayList("additionalSkuTypes", skuTypeList);
                                }
                            } else {
                                additionalSkuList = new ArrayList(productDetailsParamsList.size() - 1);
                                skuTypeList = new ArrayList(productDetailsParamsList.size() - 1);
                                ArrayList serializedDocidList = new ArrayList();
                                ArrayList offerIdList = new ArrayList();

                                if (productDetailsParamsList.size() > 0) {
                                    Objects.requireNonNull(
                                            ((BillingFlowParams.ProductDetailsParams) productDetailsParamsList.get(0)));
                                    throw null;
                                }

                                buyParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdList);
                                if (!serializedDocidList.isEmpty()) {
                                    buyParams.putStringArrayList("skuDetailsTokens", serializedDocidList);
                                }

                                if (!additionalSkuList.isEmpty()) {
                                    buyParams.putStringArrayList("additionalSkus", additionalSkuList);
                                    buyParams.putStringArrayList("additionalSkuTypes", skuTypeList);
                                }
                            }

                            if (buyParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") &&
                                    !billingClient.m) {
                                failure = v.p;
                                billingClient.f(failure);
                                return;
                            }
                            boolean hasPackageName = false;
                            if (!TextUtils.isEmpty(productDetails.b())) {
                                buyParams.putString("skuPackageName", productDetails.b());
                                hasPackageName = true;
                            } else if (productDetailsParams != null) {
                                throw null;
                            }

                            if (!TextUtils.isEmpty(null)) {
                                buyParams.putString("accountName", null);
                            }

                            Intent intent = activity.getIntent();
                            if (intent != null) {
                                if (!TextUtils.isEmpty(
                                        intent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                    buyParams.putString("proxyPackage", proxyPackage);
                                    try {
                                        buyParams.putString("proxyPackageVersion",
                                                billingClient.e.getPackageManager()
                                                        .getPackageInfo(proxyPackage,
                                                                0).versionName);
                                    } catch (PackageManager.NameNotFoundException unused) {
                                        buyParams.putString("proxyPackageVersion",
                                                "package not found");
                                    }
                                }
                            } else {
                                i.f("BillingClient",
                                        "Activity's intent is null.");
                            }

                            int tp;
                            if (billingClient.p &&
                                    !productDetailsParamsList.isEmpty()) {
                                tp = 17;
                            } else if (billingClient.n && hasPackageName) {
                                tp = 15;
                            } else if (billingClient.k) {
                                tp = 9;
                            } else {
                                tp = 6;
                            }
                            callable = new l(billingClient, tp, sku, type, flowParams, buyParams);
                        } else {
                            callable = new m(billingClient, sku, type);
                        }

                        Future future = billingClient.i(callable, 5000, null, billingClient.c_4);
                        try {
                            Bundle buyIntentBundle = (Bundle) future.get(5000,
                                    TimeUnit.MILLISECONDS);
                            int responseCode = i.a(buyIntentBundle, "BillingClient");
                            String debugMessage = i.d(buyIntentBundle, "BillingClient");
                            if (responseCode != 0) {
                                i.f("BillingClient",
                                        "Unable to buy item, Error response code: " +
                                                responseCode);
                                BillingResult errorResult = new BillingResult();
                                errorResult.a = responseCode;
                                errorResult.b = debugMessage;
                                billingClient.f(errorResult);
                                return;
                            }

                            final Intent intent = new Intent(activity,
                                    ProxyBillingActivity.class);
                            intent.putExtra("BUY_INTENT",
                                    (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                            activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException timeout) {
                            i.g("BillingClient",
                                    "Time out while launching billing flow. Try to reconnect",
                                    timeout);
                            failure = v.m;
                            billingClient.f(failure);
                            return;
                        } catch (Exception exception) {
                            i.g("BillingClient",
                                    "Exception while launching billing flow. Try to reconnect",
                                    exception);
                            failure = v.l;
                            billingClient.f(failure);
                            return;
                        }

                        BillingResult okResult = v.k;
                        return;

                    } else {
                        i.f("BillingClient",
                                "Current client doesn't support purchases with ProductDetails.");
                        failure = v.q;
                    }

                } else {
                    i.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    failure = v.h;
                }

                billingClient.f(failure);
                return;
            }
            message = c.b.b.b.a_2.n0("inv_menu_purchase_item_unknown",
                    activity.getResources());
        } else {
            message = activity.getErrorMessage(99) + result.b;
        }

        activity.showToast(message, 0);
    }

    public PurchaseFlowListener(BillingActivity activity) {
        this.activity = activity;
    }
}
