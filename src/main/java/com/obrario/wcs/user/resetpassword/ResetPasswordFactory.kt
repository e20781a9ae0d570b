/*
 * Builds password-reset requests from the emailed token, the new password and its confirmation.
 * Each request is an immutable value that can gain a captcha token through a builder returning a
 * new instance. It executes by calling the client directly, without session handling. The body is
 * dropped on success, and errors are mapped into InternalResetPasswordErrors for routing by status
 * and key.
 */
package com.obrario.wcs.user.resetpassword

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.user.error.ResetPasswordErrors
import com.obrario.sdk.user.request.resetpassword.ResetPasswordRequest
import com.obrario.wcs.user.InternalResetPasswordRequest
import com.obrario.wcs.user.InternalUserClient
import javax.inject.Inject

/** Sets a new password with the reset email's token; the store id is read when each request is built. */
class ResetPasswordFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val storeInfo: StoreInfo
) : ResetPasswordRequestFactory {

    /**
     * The three strings go into the body unchanged; a new request starts with no captcha token.
     */
    override fun createRequest(emailToken: String, password: String, passwordConfirmation: String): ResetPasswordRequest =
        ResetPassword(storeInfo.storeId, InternalResetPasswordRequest(emailToken, password, passwordConfirmation))

    private inner class ResetPassword(
        private val storeId: String,
        private val body: InternalResetPasswordRequest,
        private val naptchaToken: String? = null
    ) : ResetPasswordRequest {

        // Only the error side is mapped; a successful answer gives Unit.
        override fun execute(): ApiResponse<Unit, ResetPasswordErrors> =
            internalUserClient.resetPassword(storeId, body, naptchaToken).execute()
                .mapError { InternalResetPasswordErrors(it) }

        // Returns a new request with the token and the same body; this one is unchanged.
        override fun naptchaToken(naptchaToken: String): ResetPasswordRequest = ResetPassword(storeId, body, naptchaToken)

        // The copy keeps the captcha token.
        override fun copy(): ResetPasswordRequest = ResetPassword(storeId, body, naptchaToken)
    }
}
