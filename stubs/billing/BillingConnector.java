// Stand-in for Google Play Billing's BillingClient. The store is a process-wide list of owned
// purchases; every answer comes later on the main looper. Unpaid: a purchase flow ends as
// cancelled by the user unless a test called payNextPurchase(), and nothing is owned unless a
// test granted it.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import logging.ResponseCallback;

public final class BillingConnector {
    static final ArrayList<Purchase> owned = new ArrayList<>();
    static boolean serviceUp = true;
    static boolean payNext;
    static int tokens;

    public final ResponseCallback logger = new ResponseCallback();
    public final e3.c_2 purchasesUpdated;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean connected;

    public BillingConnector(Context context, e3.c_2 purchasesUpdated) {
        this.purchasesUpdated = purchasesUpdated;
    }

    public void startConnection(ConnectionListener listener) {
        handler.post(() -> {
            connected = serviceUp;
            listener.onSetupFinished(connected ? BillingResponses.OK : BillingResponses.BILLING_UNAVAILABLE);
        });
    }

    public void endConnection() {
        connected = false;
    }

    public boolean isReady() {
        return connected && serviceUp;
    }

    public Handler getHandler() {
        return handler;
    }

    /** What a call gets when its work could not be scheduled. */
    public BillingResponse failureResponse() {
        return connected ? BillingResponses.ERROR : BillingResponses.DISCONNECTED;
    }

    /** All products are one-time ("inapp"); a client that is not ready gets an empty list. */
    public void queryPurchases(RequestParams params, PurchasesListener listener) {
        handler.post(() -> listener.handlePurchases(isReady() && "inapp".equals(params.value)
                ? new ArrayList<>(owned) : new ArrayList<>()));
    }

    public void acknowledge(AcknowledgeRequest request, e3.p_2 listener) {
        handler.post(() -> {
            Purchase purchase = find(request.token);
            if (!isReady()) {
                listener.f(BillingResponses.DISCONNECTED);
            } else if (purchase == null) {
                listener.f(BillingResponses.ITEM_NOT_OWNED);
            } else {
                set(purchase, "acknowledged", true);
                listener.f(BillingResponses.OK);
            }
        });
    }

    /** The purchase screen: its outcome reaches the purchases-updated listener. */
    public void launchBillingFlow(String productId) {
        handler.post(() -> {
            if (!isReady()) {
                purchasesUpdated.c(BillingResponses.DISCONNECTED, null);
            } else if (findProduct(productId) != null) {
                purchasesUpdated.c(BillingResponses.ITEM_ALREADY_OWNED, null);
            } else if (!payNext) {
                purchasesUpdated.c(BillingResponses.USER_CANCELED, null);
            } else {
                payNext = false;
                purchasesUpdated.c(BillingResponses.OK, Collections.singletonList(grant(productId, 0, false)));
            }
        });
    }

    /** Runs task on the billing looper; past 95% of timeoutMs it is cancelled and onTimeout posted. */
    public Future submit(Callable task, long timeoutMs, Runnable onTimeout, Handler resultHandler) {
        FutureTask future = new FutureTask(task);
        if (!handler.post(future)) return null;
        resultHandler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true) && onTimeout != null) resultHandler.post(onTimeout);
        }, (long) (timeoutMs * 0.95));
        return future;
    }

    final BillingResponse consume(String token) {
        Purchase purchase = find(token);
        if (!isReady()) return BillingResponses.DISCONNECTED;
        if (purchase == null) return BillingResponses.ITEM_NOT_OWNED;
        owned.remove(purchase);
        return BillingResponses.OK;
    }

    static Purchase find(String token) {
        for (Purchase p : owned) if (p.b().equals(token)) return p;
        return null;
    }

    /** The product's purchase that is not pending (purchaseState 4), or null. */
    static Purchase findProduct(String productId) {
        for (Purchase p : owned) if (productId.equals(p.c.optString("productId")) && p.c.optInt("purchaseState") != 4) return p;
        return null;
    }

    static void set(Purchase purchase, String key, Object value) {
        try {
            purchase.c.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // Test hooks: only tests call these.

    /** The next purchase flow is paid instead of cancelled. */
    public static void payNextPurchase() {
        payNext = true;
    }

    /** Adds an owned purchase; purchaseState 4 is pending. */
    public static Purchase grant(String productId, int purchaseState, boolean acknowledged) {
        try {
            Purchase purchase = new Purchase("{}");
            set(purchase, "productId", productId);
            set(purchase, "purchaseToken", "token-" + ++tokens);
            set(purchase, "purchaseState", purchaseState);
            set(purchase, "acknowledged", acknowledged);
            owned.add(purchase);
            return purchase;
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** While down, connected clients are not ready and new connections fail. */
    public static void setServiceUp(boolean up) {
        serviceUp = up;
    }

    public static void reset() {
        owned.clear();
        serviceUp = true;
        payNext = false;
    }
}
