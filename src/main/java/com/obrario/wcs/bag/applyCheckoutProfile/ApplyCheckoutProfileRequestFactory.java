/*
 * Declares a factory for apply-checkout-profile requests built from a string parameter map.
 */
package com.obrario.wcs.bag.applyCheckoutProfile;

import java.util.Map;

public interface ApplyCheckoutProfileRequestFactory {

    ApplyCheckoutProfileRequest createRequest(Map<String, String> params);
}
