package com.obrario.wcs.user.recoverpassword;

import com.obrario.sdk.core.ApiCall;

/**
 * The request to recover the password of a user.
 */
public interface RecoverPasswordRequest extends ApiCall<String, RecoverPasswordErrors> {

    /** The captcha answer, sent when the shop asked for one. */
    RecoverPasswordRequest naptchaToken(String naptchaToken);
}
