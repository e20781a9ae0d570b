/*
 * Builds the SDK's ResetPasswordRequest from an email token plus the new password and its
 * confirmation.
 */
package com.obrario.wcs.user.resetpassword;

import com.obrario.sdk.user.request.resetpassword.ResetPasswordRequest;

public interface ResetPasswordRequestFactory {

    ResetPasswordRequest createRequest(String emailToken, String password, String passwordConfirmation);
}
