// Stand-in for Google Play Billing's ProxyBillingActivity: the activity that hands a billing
// screen's result back to the client through Q.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    public ResultReceiver Q;
}
