/*
 * Builds sign-in requests as immutable builders: adding a captcha token or the consent flag
 * returns a new Login and leaves the old one unchanged. Executing a request picks the V2 or the
 * plain login endpoint and runs it through the session-handling call factory. On success it writes
 * the returned token and user id into the session store and then hands back the summary. Failures
 * become InternalLoginErrors, which share the same session store.
 */
package com.obrario.wcs.user.login

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.application.UserSession
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.user.InternalLoginRequest
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.UserSummary
import javax.inject.Inject

class LoginFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo,
    private val userSession: UserSession
) : LoginRequestFactory {

    /**
     * A new request starts with no captcha token and a null consent flag; the builders below are
     * the only way to set them.
     */
    override fun createRequest(username: String, password: String, queryParameters: Map<String, String>, apiVersion: LoginApiVersion): LoginRequest =
        Login(storeInfo.storeId, username, password, queryParameters, apiVersion, null, null)

    /** Signs in on the current (guest) session; the new session's token replaces the stored one. */
    private inner class Login(
        private val storeId: String,
        private val username: String,
        private val password: String,
        private val queryParameters: Map<String, String>,
        private val apiVersion: LoginApiVersion,
        private val naptchaToken: String?,
        private val externalConsentsProvided: Boolean?
    ) : LoginRequest {

        override fun naptchaToken(naptchaToken: String): LoginRequest =
            Login(storeId, username, password, queryParameters, apiVersion, naptchaToken, externalConsentsProvided)

        // Fixes the flag at true and keeps the captcha token already set; no builder sets it back
        // to null or false.
        override fun externalConsentsProvided(): LoginRequest =
            Login(storeId, username, password, queryParameters, apiVersion, naptchaToken, true)

        override fun execute(): ApiResponse<UserSummary, LoginErrors> {
            // externalConsentsProvided is passed through as it is, so the body carries null unless
            // externalConsentsProvided() was called.
            val body = InternalLoginRequest(username, password, externalConsentsProvided)
            // Only LoginApiVersion.V2 selects loginV2; every other version goes to login. Both
            // receive the same body, query parameters and captcha token.
            val call = if (apiVersion == LoginApiVersion.V2) internalUserClient.loginV2(storeId, body, queryParameters, naptchaToken)
            else internalUserClient.login(storeId, body, queryParameters, naptchaToken)
            // mapBody runs only on a successful response, so a failed sign-in leaves the stored
            // token and user id untouched.
            return sessionHandlingCallFactory.createApiCall(storeId, call).execute()
                .mapBody { response ->
                    SessionStoreWrapper(sessionStore).uberToken = response.uberToken
                    SessionStoreWrapper(sessionStore).userId = response.userId
                    // A response without a summary yields a UserSummary with every default value,
                    // never null.
                    response.userSummary ?: UserSummary()
                }
                .mapError { InternalLoginErrors(it, sessionStore) }
        }

        // The copy keeps the captcha token and the consent flag as well as the credentials.
        override fun copy(): LoginRequest = Login(storeId, username, password, queryParameters, apiVersion, naptchaToken, externalConsentsProvided)
    }
}
