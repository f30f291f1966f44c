/* Stand-in for Play Billing's BillingResult (not served): a response code and its message. */
package unnamed;

public final class BillingOutcome {
    public final int code;
    public final String message;

    public BillingOutcome(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
