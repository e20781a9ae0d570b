/*
 * Builds a checkout request from a PayPal-flow flag and a string-to-string metadata map.
 */
package com.obrario.sdk.checkout;

import java.util.Map;

public interface GetCheckoutRequestFactory {

    GetCheckoutRequest createRequest(boolean includePaypalTransactionFlow, Map<String, String> metadata);
}
