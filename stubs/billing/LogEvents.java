// Stand-in for Google Play Billing's internal log event: why a call failed, for which call type.
package billing;

public final class LogEvents {
    public final int reason;
    public final int type;
    public final BillingResponse response;

    private LogEvents(int reason, int type, BillingResponse response) {
        this.reason = reason;
        this.type = type;
        this.response = response;
    }

    public static LogEvents create(int reason, int type, BillingResponse response) {
        return new LogEvents(reason, type, response);
    }
}
