/*
 * Builds user-details update requests as immutable builders. The request starts from an empty
 * InternalUpdateUserDetailsRequest, and each setter copies the body with one field changed into a
 * new UpdateUserDetails, keeping the store id and captcha token. Executing a request runs the
 * client's updateUserDetails call through the session-handling call factory, with the body and the
 * optional captcha token. The response body is returned as the User, and errors are wrapped in
 * InternalUpdateUserDetailsErrors, which routes them by status.
 */
package com.obrario.wcs.user.updateuserdetails

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.user.error.UpdateUserDetailsErrors
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequest
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequestFactory
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.user.InternalUpdateUserDetailsRequest
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.User
import javax.inject.Inject

class UpdateUserDetailsFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : UpdateUserDetailsRequestFactory {

    /**
     * The body starts with every field at its InternalUpdateUserDetailsRequest default, and there
     * is no captcha token.
     */
    override fun createRequest(): UpdateUserDetailsRequest = UpdateUserDetails(storeInfo.storeId, InternalUpdateUserDetailsRequest(), null)

    private inner class UpdateUserDetails(
        private val storeId: String,
        private val body: InternalUpdateUserDetailsRequest,
        private val naptchaToken: String?
    ) : UpdateUserDetailsRequest {
        // The captcha token is kept across body changes, so setters can follow naptchaToken in any
        // order.
        private fun with(body: InternalUpdateUserDetailsRequest) = UpdateUserDetails(storeId, body, naptchaToken)

        // Calling a setter twice for the same field keeps the later value, because each call
        // copies the latest body.
        override fun firstName(firstName: String) = with(body.copy(firstName = firstName))
        override fun lastName(lastName: String) = with(body.copy(lastName = lastName))
        override fun email(email: String) = with(body.copy(email = email))
        override fun preferredLanguage(preferredLanguage: String) = with(body.copy(preferredLanguage = preferredLanguage))
        // The current password is stored in the body's logonPasswordOld field.
        override fun logonPasswordCurrent(logonPasswordCurrent: String) = with(body.copy(logonPasswordOld = logonPasswordCurrent))
        override fun logonPassword(logonPassword: String) = with(body.copy(logonPassword = logonPassword))
        override fun receiveEmailPreference(receiveEmailPreference: Boolean) = with(body.copy(receiveEmailPreference = receiveEmailPreference))
        // The consent flag is stored in the body's externalConsentsProvided field.
        override fun consentsProvided(consentsProvided: Boolean) = with(body.copy(externalConsentsProvided = consentsProvided))
        override fun designerPreferences(designerPreferences: List<String>) = with(body.copy(designerPreferences = designerPreferences))
        // Replaces only the token; the body is carried over unchanged.
        override fun naptchaToken(naptchaToken: String): UpdateUserDetailsRequest = UpdateUserDetails(storeId, body, naptchaToken)

        // No session store is passed to the error wrapper here, unlike the login and registration
        // requests.
        override fun execute(): ApiResponse<User, UpdateUserDetailsErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.updateUserDetails(storeId, body, naptchaToken)).execute()
                .mapError { InternalUpdateUserDetailsErrors(it) }

        // The copy keeps both the body and the captcha token.
        override fun copy(): UpdateUserDetailsRequest = UpdateUserDetails(storeId, body, naptchaToken)
    }
}
