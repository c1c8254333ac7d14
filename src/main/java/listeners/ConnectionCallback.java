package listeners;

import com.example.myallahnames.MainActivity;

import billing.ConnectionListener;
import billing.BillingResponse;
import billing.RequestParams;
import handlers.PurchasesCallback;

/**
 * MainActivity's billing connection (kind 20). The first onResume runs before the connection is
 * up, so the purchases are queried again once it is.
 */
public final class ConnectionCallback implements ConnectionListener {

    public final MainActivity activity;

    public ConnectionCallback(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(BillingResponse response) {
        if (response.code == 0) {
            RequestParams params = new RequestParams();
            params.value = "inapp";
            activity.billingClient.queryPurchases(params, new PurchasesCallback(activity, 13));
        }
    }
}
