package com.obrario.sdk.user.request.resetpassword;

import ac.u_2;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.ResetPasswordErrors;

public interface ResetPasswordRequest extends ApiCall<u_2, ResetPasswordErrors> {

    /**
     * Returns the request, so the token can be chained before the call runs.
     */
    ResetPasswordRequest naptchaToken(String naptchaToken);

}
