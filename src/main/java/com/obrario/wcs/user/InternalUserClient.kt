/*
 * Declares, for Retrofit, the commerce API's user endpoints and their bodies: sign-in in two
 * versions, sign-out, account deletion, listing and ending sessions, registration, password
 * recovery and reset, the user's details and summary, and email subscriptions for the signed-in
 * user and for guests. Each method fills {storeId} from its first argument and returns a
 * ComposableApiCall not yet run, whose errors come as raw error emitters; the factories wrap these
 * in session handling and map the errors. Paths with @self take no user id argument.
 */
package com.obrario.wcs.user

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.model.UserSubscriptions
import com.obrario.wcs.user.model.UserSummary
import com.obrario.sdk.user.model.UserSession
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The commerce API's sign-in, sign-out and account-creation endpoints. */
interface InternalUserClient {

    /**
     * A null naptchaToken is left out of the query by Retrofit; each entry of queryParameters
     * becomes a query parameter of its own.
     */
    @POST("{storeId}/loginidentity")
    fun login(@Path("storeId") storeId: String, @Body body: InternalLoginRequest, @QueryMap queryParameters: Map<String, String>,
              @Query("naptchaToken") naptchaToken: String?): ComposableApiCall<InternalLoginResponse, ApiRawErrorEmitter>

    /**
     * Same body, query and answer as login; only the path differs.
     */
    @POST("{storeId}/loginidentity/v2")
    fun loginV2(@Path("storeId") storeId: String, @Body body: InternalLoginRequest, @QueryMap queryParameters: Map<String, String>,
                @Query("naptchaToken") naptchaToken: String?): ComposableApiCall<InternalLoginResponse, ApiRawErrorEmitter>

    /**
     * Answers with no body; Unit stands for the empty result.
     */
    @DELETE("{storeId}/loginidentity/@self")
    fun logout(@Path("storeId") storeId: String): ComposableApiCall<Unit, ApiRawErrorEmitter>

    @DELETE("{storeId}/person/@self")
    fun deleteAccount(@Path("storeId") storeId: String): ComposableApiCall<Unit, ApiRawErrorEmitter>

    @GET("{storeId}/person/@self/sessions")
    fun getUserSessions(@Path("storeId") storeId: String): ComposableApiCall<InternalUserSessions, ApiRawErrorEmitter>

    /**
     * Ends one of the user's sessions, named by sessionId in the path.
     */
    @DELETE("{storeId}/person/@self/sessions/{sessionId}")
    fun deleteUserSession(@Path("storeId") storeId: String, @Path("sessionId") sessionId: String): ComposableApiCall<Unit, ApiRawErrorEmitter>

    /**
     * Every entry of sioData is sent as a query parameter next to the account body.
     */
    @POST("{storeId}/person")
    fun register(@Path("storeId") storeId: String, @Body body: InternalRegisterRequest, @QueryMap sioData: Map<String, String>): ComposableApiCall<InternalLoginResponse, ApiRawErrorEmitter>

    /**
     * Takes the same body as register but no query map and no captcha token.
     */
    @POST("{storeId}/person/fastUser")
    fun registerFastUser(@Path("storeId") storeId: String, @Body body: InternalRegisterRequest): ComposableApiCall<InternalLoginResponse, ApiRawErrorEmitter>

    /**
     * naptchaToken defaults to null, so Kotlin callers may leave it out and no such query
     * parameter is sent.
     */
    @POST("{storeId}/person/password/recover")
    fun recoverPassword(@Path("storeId") storeId: String, @Body body: InternalRecoverPasswordRequest,
                        @Query("naptchaToken") naptchaToken: String? = null): ComposableApiCall<InternalRecoverPasswordResponse, ApiRawErrorEmitter>

    /** Sets a new password with the token the reset email carried. */
    @POST("{storeId}/person/password/reset")
    fun resetPassword(@Path("storeId") storeId: String, @Body body: InternalResetPasswordRequest,
                      @Query("naptchaToken") naptchaToken: String? = null): ComposableApiCall<Unit, ApiRawErrorEmitter>

    @GET("{storeId}/person/@self")
    fun getUserDetails(@Path("storeId") storeId: String): ComposableApiCall<User, ApiRawErrorEmitter>

    @GET("{storeId}/person/@self/summary")
    fun getUserSummary(@Path("storeId") storeId: String): ComposableApiCall<UserSummary, ApiRawErrorEmitter>

    /**
     * Here, as in login, a naptchaToken query parameter is sent when it is not null.
     */
    @PUT("{storeId}/person/@self")
    fun updateUserDetails(@Path("storeId") storeId: String, @Body body: InternalUpdateUserDetailsRequest,
                          @Query("naptchaToken") naptchaToken: String?): ComposableApiCall<User, ApiRawErrorEmitter>

    @GET("{storeId}/person/@self/subscriptions")
    fun getUserSubscriptions(@Path("storeId") storeId: String): ComposableApiCall<UserSubscriptions, ApiRawErrorEmitter>

    @GET("{storeId}/subscriptions/guest")
    fun getGuestUserSubscriptions(@Path("storeId") storeId: String, @Query("email") email: String,
                                  @Query("language") language: String): ComposableApiCall<UserSubscriptions, ApiRawErrorEmitter>

    /**
     * Each map entry pairs a subscription name with its new on or off value.
     */
    @PUT("{storeId}/person/@self/subscriptions")
    fun updateUserSubscriptions(@Path("storeId") storeId: String, @Body body: Map<String, Boolean>): ComposableApiCall<Unit, ApiRawErrorEmitter>

    /**
     * Like the signed-in update, but the guest is named by email, with contentFragment as one more
     * query parameter.
     */
    @PUT("{storeId}/subscriptions/guest")
    fun updateGuestUserSubscriptions(@Path("storeId") storeId: String, @Query("email") email: String, @Query("contentFragment") contentFragment: String,
                                     @Body body: Map<String, Boolean>): ComposableApiCall<Unit, ApiRawErrorEmitter>
}

/** Credentials; externalConsentsProvided is sent only when the user has just given the consents. */
data class InternalLoginRequest(val logonId: String, val logonPassword: String, val externalConsentsProvided: Boolean? = null)

/** A new account; fields left null are not sent. */
data class InternalRegisterRequest(
    val logonId: String,
    val logonPassword: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val receiveEmailPreference: Boolean? = null,
    val preferredLanguage: String? = null,
    val personTitle: String? = null,
    val gender: String? = null,
    val country: String? = null,
    val updateSelfAddress: Boolean? = null,
    val maMarketingConsent: Boolean? = null
)

/** A change of the signed-in user's details; fields left null are not sent. */
data class InternalUpdateUserDetailsRequest(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val preferredLanguage: String? = null,
    val logonPasswordOld: String? = null,
    val logonPassword: String? = null,
    val receiveEmailPreference: Boolean? = null,
    val externalConsentsProvided: Boolean? = null,
    val designerPreferences: List<String>? = null
)

/**
 * Holds only the account's logon id for the recover call.
 */
data class InternalRecoverPasswordRequest(val logonId: String)

data class InternalRecoverPasswordResponse(val status: String = "")

/**
 * Carries the new password twice; this class does not compare logonPassword with
 * logonPasswordVerify.
 */
data class InternalResetPasswordRequest(val emailToken: String, val logonPassword: String, val logonPasswordVerify: String)

/** A new session's token and the signed-in user's summary. */
data class InternalLoginResponse(val uberToken: String? = null, val userSummary: UserSummary? = null, val userId: String? = null)

/** The signed-in user's open sessions. */
data class InternalUserSessions(val sessions: List<UserSession> = emptyList())
