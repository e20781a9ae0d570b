/*
 * Password reset call whose only option is a naptcha token, set through a chainable setter.
 * Failures are typed as ResetPasswordErrors.
 */
package com.obrario.sdk.user.request.resetpassword;

import kotlin.Unit;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.user.error.ResetPasswordErrors;

public interface ResetPasswordRequest extends ApiCall<Unit, ResetPasswordErrors> {

    ResetPasswordRequest naptchaToken(String naptchaToken);

}
