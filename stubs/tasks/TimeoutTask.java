// Stand-in for Google Play Billing's timeout job: a billing call that took too long is logged and
// answered with SERVICE_TIMEOUT.
package tasks;

import app.util.DynamicDelegate;
import billing.BillingConnector;
import billing.BillingResponse;
import billing.BillingResponses;
import billing.LogEvents;
import billing.RequestParams;

public final class TimeoutTask implements Runnable {
    public final BillingConnector connector;
    public final DynamicDelegate listener;
    public final int type;

    public TimeoutTask(BillingConnector connector, DynamicDelegate listener, RequestParams params, int type, int kind) {
        this.connector = connector;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void run() {
        BillingResponse response = BillingResponses.TIMEOUT;
        connector.logger.log(LogEvents.create(24, type, response));
        listener.onConsentStatusUpdated(response);
    }
}
