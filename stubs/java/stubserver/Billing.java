/*
 * Stand-in for the shop's back end, used in tests and the start command; not the real service.
 * Billing stands in for the payment service that authorises a checkout. It answers DECLINED for
 * every authorisation unless a test has itself called Billing.setPaidForTests(true); nothing in
 * the stub server (no route, property or data file) sets that flag.
 */
package stubserver;

public final class Billing {
    public static final String AUTHORISED = "AUTHORISED";
    public static final String DECLINED = "DECLINED";

    private static volatile boolean paidForTests;

    private Billing() {
    }

    /** Only a test's own code calls this; the server never does. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** Authorises amount (minor units of currency) against a saved or vaulted card. */
    static String authorise(String orderId, long amount, String currency, String cardReference) {
        if (cardReference == null || cardReference.isEmpty() || amount < 0) {
            return DECLINED;
        }
        return paidForTests ? AUTHORISED : DECLINED;
    }
}
