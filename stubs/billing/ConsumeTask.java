// Stand-in for Google Play Billing's consume job: takes the purchase back from the store and
// hands the response to the listener on the client's handler.
package billing;

import java.util.concurrent.Callable;

import app.util.DynamicDelegate;

public final class ConsumeTask implements Callable<BillingResponse> {
    public final BillingConnector connector;
    public final RequestParams params;
    public final DynamicDelegate listener;

    public ConsumeTask(BillingConnector connector, RequestParams params, DynamicDelegate listener, int kind) {
        this.connector = connector;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public BillingResponse call() {
        BillingResponse response = connector.consume(params.value);
        connector.getHandler().post(() -> listener.onConsentStatusUpdated(response));
        return response;
    }
}
