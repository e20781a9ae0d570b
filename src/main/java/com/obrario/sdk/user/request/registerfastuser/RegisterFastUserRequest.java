/*
 * Chainable options for a fast registration call. Each setter returns the request type so values
 * can be strung together, and the call is typed with Unit and RegisterFastUserErrors.
 */
package com.obrario.sdk.user.request.registerfastuser;

import kotlin.Unit;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.RegisterFastUserErrors;

public interface RegisterFastUserRequest extends ApiCall<Unit, RegisterFastUserErrors> {

    /**
     * The two boolean setters take primitives, so they cannot be passed null.
     */
    RegisterFastUserRequest maMarketingConsent(boolean maMarketingConsent);

    RegisterFastUserRequest gender(String gender);

    RegisterFastUserRequest preferredLanguage(String preferredLanguage);

    RegisterFastUserRequest updateSelfAddress(boolean updateSelfAddress);

    RegisterFastUserRequest naptchaToken(String nameTokenName);

}
