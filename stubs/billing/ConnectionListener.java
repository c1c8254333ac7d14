// Stand-in for Google Play Billing's BillingClientStateListener: the end of connection setup.
package billing;

public interface ConnectionListener {
    void onSetupFinished(BillingResponse response);
}
