package listeners;

import com.example.myallahnames.SplashScreenActivity;

import java.util.List;

import app.util.DynamicDelegate;
import billing.BillingResponse;
import billing.ConnectionListener;
import billing.RequestParams;
import holders.Holder;

/**
 * The splash screen's billing listeners. Mode 6 is its connection: once it is up, the owned
 * "inapp" purchases restore the ads-removed state (DynamicDelegate kind 20). Mode 7 answers the
 * acknowledge sent from there; the state was stored before the request, so nothing is left to do.
 * The splash starts no purchase, so purchase updates are ignored.
 */
public final class ActivityCallback implements e3.c_2, e3.p_2, ConnectionListener {

    public final int mode;
    public final SplashScreenActivity activity;

    public ActivityCallback(SplashScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(BillingResponse response) {
        if (mode == 6 && response.code == 0) {
            RequestParams params = new RequestParams();
            params.value = "inapp";
            activity.billingClient.queryPurchases(params, new DynamicDelegate(new Holder(activity, 0), 20));
        }
    }

    @Override
    public final void c(BillingResponse response, List purchases) {
    }

    @Override
    public final void f(BillingResponse response) {
    }
}
