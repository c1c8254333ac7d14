// Stand-in for Google Play Billing's internal logger of failed billing calls.
package logging;

import android.util.Log;

import billing.LogEvents;

public final class ResponseCallback {
    public final void log(LogEvents event) {
        Log.w("BillingClient", "reason " + event.reason + ", type " + event.type + ", code " + event.response.code);
    }
}
