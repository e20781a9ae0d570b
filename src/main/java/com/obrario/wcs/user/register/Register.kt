/*
 * Builds registration requests as immutable builders. Each setter copies the
 * InternalRegisterRequest data class with one field changed and wraps it in a fresh Register. The
 * captcha token is the exception: it travels in the sioData map rather than in the body. Executing
 * a request runs the client's register call through the session-handling call factory. On success
 * it stores the returned token and user id in the session store. Errors become
 * InternalRegisterErrors that share that store.
 */
package com.obrario.wcs.user.register

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.UserSession
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.user.InternalRegisterRequest
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.UserSummary

/** Creates an account and signs it in: the new session's token replaces the stored one. */
internal class Register(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeId: String,
    private val body: InternalRegisterRequest,
    private val userSession: UserSession,
    private val sioData: Map<String, String>
) : RegisterRequest {

    /**
     * Builds the body from the required fields; the fields set by the builders below start at
     * whatever InternalRegisterRequest defaults them to.
     */
    constructor(internalUserClient: InternalUserClient, sessionHandlingCallFactory: SessionHandlingCallFactory, sessionStore: SessionStore,
                storeId: String, logonId: String, password: String, firstName: String, lastName: String, receiveEmailPreference: Boolean?,
                userSession: UserSession, sioData: Map<String, String>) :
        this(internalUserClient, sessionHandlingCallFactory, sessionStore, storeId,
            InternalRegisterRequest(logonId, password, firstName, lastName, receiveEmailPreference), userSession, sioData)

    /**
     * Keeps every dependency, the store id and sioData, and swaps only the body. Each setter
     * therefore returns a new request and never changes this one.
     */
    private fun with(body: InternalRegisterRequest) = Register(internalUserClient, sessionHandlingCallFactory, sessionStore, storeId, body, userSession, sioData)

    override fun preferredLanguage(preferredLanguage: String): RegisterRequest = with(body.copy(preferredLanguage = preferredLanguage))

    override fun receiveEmailPreference(receiveEmailPreference: Boolean): RegisterRequest = with(body.copy(receiveEmailPreference = receiveEmailPreference))

    override fun personTitle(personTitle: String): RegisterRequest = with(body.copy(personTitle = personTitle))

    override fun gender(gender: String): RegisterRequest = with(body.copy(gender = gender))

    override fun country(country: String): RegisterRequest = with(body.copy(country = country))

    /**
     * The token is stored under the key "naptchaToken"; a later value replaces an earlier one. For
     * example, {"a" to "1"} plus token "t" gives {"a":"1","naptchaToken":"t"}, and calling again
     * with "u" gives {"a":"1","naptchaToken":"u"}.
     */
    override fun naptchaToken(naptchaToken: String): RegisterRequest =
        Register(internalUserClient, sessionHandlingCallFactory, sessionStore, storeId, body, userSession, sioData + ("naptchaToken" to naptchaToken))

    override fun execute(): ApiResponse<UserSummary, RegisterErrors> =
        sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.register(storeId, body, sioData)).execute()
            .mapBody { response ->
                SessionStoreWrapper(sessionStore).uberToken = response.uberToken
                // Both the token and the user id are written before the summary is returned, and
                // only when the call succeeds.
                SessionStoreWrapper(sessionStore).userId = response.userId
                // A missing summary yields a UserSummary with all default values rather than null.
                response.userSummary ?: UserSummary()
            }
            .mapError { InternalRegisterErrors(it, sessionStore) }

    /**
     * Reuses with, so the copy shares the same immutable body and sioData.
     */
    override fun copy(): RegisterRequest = with(body)
}
