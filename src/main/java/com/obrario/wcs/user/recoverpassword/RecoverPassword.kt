/*
 * Holds a password-recovery request as an immutable value. Its execute sends the logon id, with an
 * optional captcha token, straight to the client without session handling. The response body is
 * reduced to its status string, and any error is mapped into InternalRecoverPasswordErrors.
 */
package com.obrario.wcs.user.recoverpassword

import com.obrario.sdk.core.ApiResponse
import com.obrario.wcs.user.InternalRecoverPasswordRequest
import com.obrario.wcs.user.InternalUserClient

/** Asks the shop to mail a password-reset link; the answer is the request's status. */
internal class RecoverPassword @JvmOverloads constructor(
    private val internalUserClient: InternalUserClient,
    private val storeId: String,
    private val logonId: String,
    private val naptchaToken: String? = null
) : RecoverPasswordRequest {

    override fun execute(): ApiResponse<String, RecoverPasswordErrors> =
        internalUserClient.recoverPassword(storeId, InternalRecoverPasswordRequest(logonId), naptchaToken).execute()
            .mapBody { it.status }
            .mapError { InternalRecoverPasswordErrors(it) }

    /**
     * Returns a new request carrying the token; this one keeps its own token, which may be null.
     */
    override fun naptchaToken(naptchaToken: String): RecoverPasswordRequest = RecoverPassword(internalUserClient, storeId, logonId, naptchaToken)

    /**
     * The copy keeps the captcha token along with the logon id.
     */
    override fun copy(): RecoverPasswordRequest = RecoverPassword(internalUserClient, storeId, logonId, naptchaToken)
}
