// Stand-in for Google Play Billing's query and consume parameters: a product type or a token.
package billing;

public final class RequestParams {
    public String value;
}
