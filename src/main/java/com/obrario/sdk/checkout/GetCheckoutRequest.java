/*
 * Describes a chainable checkout call that yields a Checkout and routes failures to
 * GetCheckoutErrors; each setter returns the request type, so options can be stacked.
 */
package com.obrario.sdk.checkout;

import com.obrario.sdk.bag.model.Checkout;
import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.error.GetCheckoutErrors;

public interface GetCheckoutRequest extends ApiCall<Checkout, GetCheckoutErrors> {

    GetCheckoutRequest orderId(String orderId);

    GetCheckoutRequest returnUrl(String returnUrl);

    GetCheckoutRequest cancelUrl(String cancelUrl);

    GetCheckoutRequest cvv(String cvv);

    GetCheckoutRequest clientMetaDataId(String clientMetaDataId);

    GetCheckoutRequest beaconSessionId(String beaconSessionId);

    GetCheckoutRequest tpSession(String tpSession);

    /**
     * Takes no argument, so calling it is the only way this interface sets that option.
     */
    GetCheckoutRequest dduAcceptance();

}
