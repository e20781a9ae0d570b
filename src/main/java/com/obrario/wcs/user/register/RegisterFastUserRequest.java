/*
 * Fast-user registration call yielding a UserSummary, with failures reported through
 * RegisterFastUserErrors; each setter returns a RegisterFastUserRequest so options can be chained.
 */
package com.obrario.wcs.user.register;

import com.obrario.sdk.core.ApiCall;
import com.obrario.wcs.user.model.UserSummary;

public interface RegisterFastUserRequest extends ApiCall<UserSummary, RegisterFastUserErrors> {

    RegisterFastUserRequest preferredLanguage(String preferredLanguage);

    RegisterFastUserRequest gender(String gender);

    RegisterFastUserRequest updateSelfAddress(boolean updateSelfAddress);

    RegisterFastUserRequest maMarketingConsent(boolean maMarketingConsent);

}
