// Stand-in for Google Play Billing's AcknowledgePurchaseParams: the token to acknowledge.
package billing;

public final class AcknowledgeRequest {
    public String token;
}
