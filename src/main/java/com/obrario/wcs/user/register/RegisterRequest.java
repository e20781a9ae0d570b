/*
 * Registration call yielding a UserSummary, with failures reported through RegisterErrors; each
 * optional setter returns a RegisterRequest, so settings can be chained after RegisterFactory
 * creates the request.
 */
package com.obrario.wcs.user.register;

import com.obrario.sdk.core.ApiCall;
import com.obrario.wcs.user.model.UserSummary;

public interface RegisterRequest extends ApiCall<UserSummary, RegisterErrors> {

    RegisterRequest preferredLanguage(String preferredLanguage);

    RegisterRequest receiveEmailPreference(boolean receiveEmailPreference);

    RegisterRequest personTitle(String personTitle);

    RegisterRequest gender(String gender);

    RegisterRequest country(String country);

    /** The captcha answer, sent when the shop asked for one. */
    RegisterRequest naptchaToken(String naptchaToken);
}
