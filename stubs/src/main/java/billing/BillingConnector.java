// Stand-in for Google Play Billing's BillingClient and the Play Store behind it (no store runs here), under the name
// the plans code gives BillingClient (its Kotlin code says billing.PurchaseClient). It connects at once; answers the
// product details of the subscriptions of its catalog (the setting billing/catalog.properties in stubs/src/main/resources:
// the Play Console's products, base plans and prices); ends every purchase flow unpaid, as the store does when the user
// backs out, unless a test has called payNextPurchase(); and acknowledges the purchases it made. Its results, purchases
// and connection and acknowledgement listeners are the billing library's own classes.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import params.ProductParamsBuilder;
import params.ProductQueryRequest;
import purchase.AckRequest;

public final class BillingConnector {

    /** The answers of ProductDetailsResponseListener, as the plans code names them. */
    public interface ProductDetailsListener {
        void onProductDetailsResult(BillingResponse billingResult, List productDetailsList);
    }

    /** The answers of PurchasesUpdatedListener, as the plans code names them. */
    public interface PurchasesListener {
        void onPurchasesResult(BillingResponse billingResult, List purchases);
    }

    // BillingClient.BillingResponseCode; the replacement modes are SubscriptionUpdateParams.ReplacementMode
    static final int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5, ITEM_NOT_OWNED = 8;

    /** The store's side, one Google account on this device: its subscriptions by purchase token. */
    private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private static boolean payNext;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesListener purchasesListener;
    private boolean ready;

    public BillingConnector(Context context, PurchasesListener purchasesListener) {
        this.context = context.getApplicationContext();
        this.purchasesListener = purchasesListener;
    }

    /** A test's own call: the user pays in the next purchase flow (once); without it every flow ends unpaid. */
    public static synchronized void payNextPurchase() {
        payNext = true;
    }

    /** Whether the store holds this purchase, acknowledged (a test's own question). */
    public static synchronized boolean isAcknowledged(String purchaseToken) {
        JSONObject purchase = owned.get(purchaseToken);
        return purchase != null && purchase.optBoolean("acknowledged");
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(OK, "")));
    }

    public void disconnect() {
        ready = false;
    }

    public void queryProductDetailsAsync(ProductQueryRequest params, ProductDetailsListener listener) {
        ArrayList<ProductEntry> found = new ArrayList<>();
        BillingResponse response = ready ? new BillingResponse(OK, "") : new BillingResponse(SERVICE_DISCONNECTED, "Not connected.");
        Map<String, ProductEntry> catalog = catalog(context);
        for (Object product : params.products) {
            ProductEntry details = catalog.get(((ProductEntry) product).productId);
            if (ready && details != null && details.productType.equals(((ProductEntry) product).productType)) {
                found.add(details);
            }
        }
        main.post(() -> listener.onProductDetailsResult(response, found));
    }

    /** queryProductDetailsAsync under the name the plans screen's Kotlin code calls it by. */
    public void queryProducts(ProductQueryRequest params, ProductDetailsListener listener) {
        queryProductDetailsAsync(params, listener);
    }

    /**
     * Shows the store's purchase sheet for the one subscription offer of the params; the user backs out of it
     * (USER_CANCELED) unless a test has made them pay. An upgrade replaces the owned subscription of its old token.
     */
    public BillingResponse launchBillingFlow(Activity activity, PurchaseFlowParams params) {
        if (!ready) return new BillingResponse(SERVICE_DISCONNECTED, "Not connected.");
        ProductParamsBuilder item = (ProductParamsBuilder) params.productDetailsParamsList.get(0);
        boolean offered = false;
        if (item.productDetails.offers != null) {
            for (OfferEntry offer : item.productDetails.offers) offered |= offer.offerToken.equals(item.offerToken);
        }
        if (!offered || params.productDetailsParamsList.size() != 1 || activity == null) {
            return new BillingResponse(DEVELOPER_ERROR, "Invalid product details params.");
        }
        UpdateRequest update = params.subscriptionUpdateParams;
        BillingResponse answer;
        JSONObject paid = null;
        synchronized (BillingConnector.class) {
            if (update != null && !Arrays.asList(1, 2, 3, 5, 6).contains(update.replacementMode)) {
                answer = new BillingResponse(DEVELOPER_ERROR, "Invalid replacement mode.");
            } else if (update != null && !owned.containsKey(update.oldPurchaseToken)) {
                answer = new BillingResponse(ITEM_NOT_OWNED, "The subscription to replace is not owned.");
            } else if (!payNext) {
                answer = new BillingResponse(USER_CANCELED, "User canceled.");
            } else {
                payNext = false;
                if (update != null) owned.remove(update.oldPurchaseToken);
                paid = newPurchase(item.productDetails.productId);
                owned.put(paid.optString("purchaseToken"), paid);
                answer = new BillingResponse(OK, "");
            }
        }
        List<Purchase> purchases = paid == null ? null : List.of(purchase(paid));
        main.post(() -> purchasesListener.onPurchasesResult(answer, purchases));
        return new BillingResponse(OK, "");
    }

    public void acknowledgePurchase(AckRequest params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        synchronized (BillingConnector.class) {
            JSONObject purchase = owned.get(params.purchaseToken);
            if (!ready) {
                answer = result(SERVICE_DISCONNECTED, "Not connected.");
            } else if (purchase == null) {
                answer = result(ITEM_NOT_OWNED, "Unknown purchase token.");
            } else {
                put(purchase, "acknowledged", true);
                answer = result(OK, "");
            }
        }
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private JSONObject newPurchase(String productId) {
        JSONObject purchase = new JSONObject();
        String order = UUID.randomUUID().toString().replace("-", "");
        put(purchase, "orderId", "GPA." + order.substring(0, 4) + "-" + order.substring(4, 8) + "-" + order.substring(8, 12) + "-" + order.substring(12, 17));
        put(purchase, "packageName", context.getPackageName());
        put(purchase, "productId", productId);
        put(purchase, "purchaseTime", System.currentTimeMillis());
        put(purchase, "purchaseState", 0);
        put(purchase, "purchaseToken", UUID.randomUUID().toString() + UUID.randomUUID());
        put(purchase, "quantity", 1);
        put(purchase, "autoRenewing", true);
        put(purchase, "acknowledged", false);
        return purchase;
    }

    private static Purchase purchase(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** The catalog: "product id = base plan id, price, ISO currency, tags of the base plan", prices in the device's locale. */
    private static Map<String, ProductEntry> catalog(Context context) {
        Properties setting = new Properties();
        try (InputStream in = BillingConnector.class.getResourceAsStream("catalog.properties")) {
            setting.load(in);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("billing/catalog.properties can't be read", e);
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(context.getResources().getConfiguration().getLocales().get(0));
        Map<String, ProductEntry> catalog = new LinkedHashMap<>();
        for (String productId : setting.stringPropertyNames()) {
            String[] plan = setting.getProperty(productId).trim().split("\\s+");
            BigDecimal price = new BigDecimal(plan[1]);
            format.setCurrency(Currency.getInstance(plan[2]));
            ArrayList<PricePhase> phases = new ArrayList<>(List.of(new PricePhase(format.format(price), price.movePointRight(6).longValueExact())));
            String offerToken = UUID.nameUUIDFromBytes((productId + "/" + plan[0]).getBytes()).toString();
            OfferEntry basePlan = new OfferEntry(null, Arrays.asList(plan).subList(3, plan.length), plan[0], offerToken, new PhaseGroup(phases));
            catalog.put(productId, new ProductEntry(productId, "subs", new ArrayList<>(List.of(basePlan))));
        }
        return catalog;
    }
}
