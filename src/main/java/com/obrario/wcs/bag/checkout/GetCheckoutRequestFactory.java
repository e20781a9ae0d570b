/*
 * Declares a factory for checkout requests from an offline flag and a string parameter map.
 */
package com.obrario.wcs.bag.checkout;

import com.obrario.sdk.checkout.GetCheckoutRequest;

import java.util.Map;

public interface GetCheckoutRequestFactory {

    GetCheckoutRequest createRequest(boolean isOffLine, Map<String, String> params);
}
