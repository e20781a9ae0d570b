/*
 * Builds fast-registration requests from a logon id and password, as immutable builders that copy
 * the InternalRegisterRequest body on each setter. Executing one runs the client's
 * registerFastUser call through the session-handling call factory. On success only the returned
 * token is written to the session store. Errors are wrapped in the inner Errors class, which can
 * either route them as session errors or single out an existing full account by its error key.
 */
package com.obrario.wcs.user.register

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.main.error.InternalApiErrorMapping
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.user.InternalRegisterRequest
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.model.UserSummary

/** Creates an account from an e-mail address and password alone, and signs it in. */
internal class RegisterFastUser(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeId: String,
    private val body: InternalRegisterRequest
) : RegisterFastUserRequest {

    /**
     * Starts the body from the logon id and password alone; the other fields take the
     * InternalRegisterRequest defaults until a builder sets them.
     */
    constructor(internalUserClient: InternalUserClient, sessionHandlingCallFactory: SessionHandlingCallFactory, sessionStore: SessionStore,
                storeId: String, logonId: String, password: String) :
        this(internalUserClient, sessionHandlingCallFactory, sessionStore, storeId, InternalRegisterRequest(logonId, password))

    /**
     * Swaps only the body, so each setter returns a fresh request and leaves this one unchanged.
     */
    private fun with(body: InternalRegisterRequest) = RegisterFastUser(internalUserClient, sessionHandlingCallFactory, sessionStore, storeId, body)

    override fun preferredLanguage(preferredLanguage: String): RegisterFastUserRequest = with(body.copy(preferredLanguage = preferredLanguage))

    override fun gender(gender: String): RegisterFastUserRequest = with(body.copy(gender = gender))

    override fun updateSelfAddress(updateSelfAddress: Boolean): RegisterFastUserRequest = with(body.copy(updateSelfAddress = updateSelfAddress))

    override fun maMarketingConsent(maMarketingConsent: Boolean): RegisterFastUserRequest = with(body.copy(maMarketingConsent = maMarketingConsent))

    override fun execute(): ApiResponse<UserSummary, RegisterFastUserErrors> =
        sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.registerFastUser(storeId, body)).execute()
            .mapBody { response ->
                SessionStoreWrapper(sessionStore).uberToken = response.uberToken
                // Unlike Register, no user id is written here, only the token; a missing summary
                // becomes a default UserSummary.
                response.userSummary ?: UserSummary()
            }
            .mapError { Errors(it) }

    override fun copy(): RegisterFastUserRequest = with(body)

    /** A full account already holding the address goes to its own listener; other errors to session-expired, generic or unknown. */
    private inner class Errors(private val raw: ApiRawErrorEmitter) : RegisterFastUserErrors {
        // Session-aware routing: the raw error goes through a SessionApiErrorEmitter that shares
        // the session store.
        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
            SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)

        override fun handle(unknownListener: (ApiError) -> Unit, generic: (ApiError) -> Unit, fullUserAlreadyExist: (ApiError) -> Unit) {
            // The raw error is mapped first, because the error key decides which listener is
            // called.
            val mapped = try {
                InternalApiErrorMapping.map(raw.rawError)
            } catch (e: Exception) {
                // If mapping throws, the generic listener gets ApiError.EMPTY_ERROR and nothing
                // else is called.
                generic(ApiError.EMPTY_ERROR)
                return
            }
            // A key equal to ERR_USER_FULL_USER_ALREADY_EXISTS sends the mapped error to
            // fullUserAlreadyExist. Any other key falls back to the session-aware handle, where
            // generic is the plain listener and unknownListener receives session-expired errors.
            if (mapped.first.errorKey == "ERR_USER_FULL_USER_ALREADY_EXISTS") fullUserAlreadyExist(mapped.second) else handle(generic, unknownListener)
        }
    }
}
