/*
 * Wraps the account API calls (login, logout, register, consent schema, update details, user
 * details and summary) as rx Observables. Each public method builds a request from an injected
 * factory and runs it through RequestManager.executeCall inside RxUtils.getObservable. Its map
 * step then either turns the response into a User or turns the typed error object into an
 * ApiNewException through one of the handle*Errors methods. Login, register and update write the
 * resulting user to the shared userAppSetting store through updateAppSettings, and login and
 * register also read it back to merge details. Login additionally rejects Guest accounts and
 * starts a bag count refresh.
 */
package com.dranelix.android.base.core.rx.observable.api

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.data.repositories.account.sessionExpiredError
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.gdpr.getschema.GetSchemaFactory
import com.obrario.gdpr.pojo.Schema
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.sdk.user.error.RegisterErrors
import com.obrario.sdk.user.error.UpdateUserDetailsErrors
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.model.UserSummary
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequest
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory
import com.obrario.wcs.user.getusersummary.GetUserSummaryFactory
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.logout.LogoutFactory
import com.obrario.wcs.user.register.RegisterFactory
import rx.Observable

/**
 * Class that wraps all login calls to the api and returns an RxObservable
 *
 */
class LoginNewObservables @Inject constructor(
        private val loginFactory: LoginFactory,
        internal val logoutFactory: LogoutFactory,
        internal val getUserDetailsFactory: GetUserDetailsFactory,
        internal val getUserSummaryFactory: GetUserSummaryFactory,
        private val registerFactory: RegisterFactory,
        internal val getSchemaFactory: GetSchemaFactory,
        internal val userAppSetting: UserAppSetting,
        internal val storeInfo: StoreInfo,
        internal val bagObservables: BagNewObservables) {

    /**
     * Both values are fixed when the companion is first initialized, so a later change to
     * ApplicationUtils.enableLoginV2() does not switch the login version for the life of the
     * process.
     */
    companion object {
        private const val GUEST_STATUS = "Guest"
        private val API_VERSION: LoginApiVersion = if (ApplicationUtils.enableLoginV2()) LoginApiVersion.V2 else LoginApiVersion.V1
    }

    /**
     * Looks up the localized message at call time and always pairs it with ApiError.UNSPECIFIED,
     * so callers cannot tell these errors apart by code.
     */
    internal fun getDefaultError(stringId: Int): ApiNewException =
            ApiNewException(ApplicationResourceUtils.resources.getString(stringId), ApiError.UNSPECIFIED)

    /**
     * The response is mapped to Unit, so subscribers learn only that the call completed or failed,
     * not what the server returned.
     */
    @Synchronized
    private fun getLogoutObservable(): Observable<Unit> = RxUtils.getObservable {
        // If executeCall runs this fallback block, the block throws instead of returning a value.
        RequestManager.executeCall(logoutFactory.createRequest()) {
            throw getDefaultError(R.string.account_details_update_unknown_error)
        }
    }
            .map { Unit }

    /**
     * Each of the six callbacks passed to handle sets the same login_error_unknown exception, so
     * the login error kind does not change the message the user sees.
     */
    internal fun handleLoginErrors(errors: LoginErrors): ApiNewException {
        var error: ApiNewException? = null

        errors.handle(
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) })

        // Covers the case where handle invokes none of the callbacks, leaving error null.
        return error ?: ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)
    }

    /**
     * Callbacks come in two groups. The first four record a message and code that are only
     * combined into an exception at the end. The other eleven build the exception directly.
     */
    internal fun handleRegisterErrors(errors: RegisterErrors): ApiNewException {
        var error: ApiNewException? = null
        var errorMessage = ""
        var errorCode: ApiError = ApiError.UNSPECIFIED

        errors.handle(
                {
                    errorMessage = ApplicationResourceUtils.resources.getString(R.string.login_error_unknown)
                    errorCode = ApiError.UNSPECIFIED
                },
                {
                    errorMessage = ApplicationResourceUtils.resources.getString(R.string.login_error_unknown)
                    errorCode = ApiError.UNSPECIFIED
                },
                {
                    errorMessage = ApplicationResourceUtils.resources.getString(R.string.login_error_unknown)
                    errorCode = ApiError.UNSPECIFIED
                },
                {
                    errorMessage = ApplicationResourceUtils.resources.getString(R.string.login_error_unknown)
                    errorCode = ApiError.UNSPECIFIED
                },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) },
                { error = getDefaultError(R.string.login_error_unknown) })

        // Used only when none of the direct-error callbacks ran, so the message and code recorded
        // by the first four callbacks take effect here.
        error = error ?: ApiNewException(errorMessage, errorCode)

        return error ?: ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)
    }

    /**
     * All sixteen callbacks produce the same account_details_update_unknown_error exception, and
     * the return line falls back to it if none runs.
     */
    internal fun handleUpdateErrors(errors: UpdateUserDetailsErrors): ApiNewException {
        var error: ApiNewException? = null

        errors.handle(
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                { error = getDefaultError(R.string.account_details_update_unknown_error) },
                {
                    error = getDefaultError(R.string.account_details_update_unknown_error)
                }
        )

        return error ?: getDefaultError(R.string.account_details_update_unknown_error)
    }

    /**
     * Writes only when nothing is stored or the stored user is not equal to the new one, which
     * avoids rewriting identical settings. Being synchronized keeps the read and the save from
     * interleaving with another thread's update.
     */
    @Synchronized
    internal fun updateAppSettings(user: User) {
        val previousUser = userAppSetting.get()

        if (previousUser == null || previousUser != user) {
            userAppSetting.save(user)
        }
    }

    @Synchronized
    @JvmOverloads
    fun getLoginObservable(username: String, password: String, naptchaToken: String? = null): Observable<User> {
        // The bot manager headers are read when this method is called, not when the Observable is
        // subscribed.
        var request = loginFactory.createRequest(username, password, BotManagerUtils.getBotManagerHeaders(), API_VERSION)

        // A null or empty token leaves the request unchanged, so "" behaves the same as null.
        if (naptchaToken != null && naptchaToken.isNotEmpty()) {
            request = request.naptchaToken(naptchaToken)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request) {
                throw getDefaultError(R.string.account_details_update_unknown_error)
            }
        }
                .map { response ->
                    var user = User()
                    // A null response skips both branches and emits the blank User() with no
                    // settings update.
                    response?.isSuccessfulOrElse(
                            {
                                // The response user is merged with the previously stored user
                                // before the Guest check, so the merged value is what gets saved.
                                user = it.withDetails(userAppSetting.get())
                                // The comparison is case-sensitive: a status of "Guest" is
                                // rejected, while "guest" or "GUEST" passes through as a normal
                                // login.
                                if (GUEST_STATUS.equals(it.registrationStatus, ignoreCase = false)) {
                                    throw ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)
                                }
                                // This runs after the Guest check, so a rejected Guest account is
                                // never saved and the bag count is not refreshed.
                                updateAppSettings(user)
                                // Fire-and-forget: the subscription is not kept, and both
                                // callbacks are empty, so a failed bag count refresh neither fails
                                // the login nor surfaces anywhere.
                                bagObservables.getUpdateBagCountObservable().subscribe({ }, { })
                            },
                            { error ->
                                throw handleLoginErrors(error)
                            }
                    )
                    user
                }
    }

    /**
     * Delegates threading to RxUtils.async around the plain logout Observable.
     */
    @Synchronized
    fun getLogoutAsyncObservable(): Observable<Unit> = RxUtils.async(getLogoutObservable())

    @Synchronized
    fun getRegisterObservable(firstName: String, lastName: String, email: String, password: String, country: String,
                              preferredLanguage: String? = null, personTitle: String? = null, naptchaToken: String? = null, receiveEmailPreference: Boolean): Observable<User> {
        // The extra-attributes map is always empty. Country is always set, while the optional
        // fields below are added only when non-null and non-empty.
        var request = registerFactory.createRequest(email, password, firstName, lastName, receiveEmailPreference, emptyMap())
                .country(country)
                .receiveEmailPreference(receiveEmailPreference)

        if (preferredLanguage != null && preferredLanguage.isNotEmpty()) {
            request = request.preferredLanguage(preferredLanguage)
        }

        if (personTitle != null && personTitle.isNotEmpty()) {
            request = request.personTitle(personTitle)
        }

        if (naptchaToken != null && naptchaToken.isNotEmpty()) {
            request = request.naptchaToken(naptchaToken)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request) {
                throw getDefaultError(R.string.account_details_update_unknown_error)
            }
        }
                .map { response ->
                    var user = User()
                    // A null response emits an empty User() and the settings are not updated. On
                    // success the returned summary is merged with the stored user, with no Guest
                    // check.
                    response?.isSuccessfulOrElse(
                            {
                                // Merges the new account with whatever user is already stored,
                                // then persists the result.
                                user = it.withDetails(userAppSetting.get())
                                updateAppSettings(user)
                            },
                            { errors ->
                                throw handleRegisterErrors(errors)
                            }
                    )
                    user
                }
    }

    /**
     * Requests the schema for the store id held by storeInfo and emits the response body as-is,
     * with no error mapping beyond the executeCall fallback.
     */
    @Synchronized
    fun getSchemaObservable(): Observable<Schema> = RxUtils.getObservable {
        RequestManager.executeCall(getSchemaFactory.createRequest(storeInfo.storeId)) {
            throw getDefaultError(R.string.account_details_update_unknown_error)
        }?.body()
    }

    @Synchronized
    @JvmOverloads
    fun getUpdateUserDetailsObservable(updateUserDetailsRequest: UpdateUserDetailsRequest, naptchaToken: String? = null): Observable<User> =
            RxUtils.getObservable {
                // The token is applied inside the deferred block, so it is added each time the
                // Observable runs its request, not when the method is called.
                var request = updateUserDetailsRequest
                if (naptchaToken != null && naptchaToken.isNotEmpty()) {
                    request = request.naptchaToken(naptchaToken)
                }
                RequestManager.executeCall(request) {
                    throw getDefaultError(R.string.account_details_update_unknown_error)
                }
            }
                    .map { response ->
                        var user = User()
                        response?.isSuccessfulOrElse(
                                {
                                    // Unlike login and register, the returned user is saved as-is,
                                    // without merging with the stored user.
                                    user = it
                                    updateAppSettings(user)
                                },
                                { errors ->
                                    throw handleUpdateErrors(errors)
                                }
                        )
                        user
                    }

    /**
     * Inspects the response's error object before reading the body. The first error callback does
     * nothing, while the second throws sessionExpiredError, so only that case fails the
     * Observable. Otherwise the body is emitted.
     */
    @Synchronized
    fun getUserDetailsObservable(): Observable<User> = RxUtils.getObservable {
        RequestManager.executeCall(getUserDetailsFactory.createRequest()) {
            throw getDefaultError(R.string.account_details_update_unknown_error)
        }?.also { response ->
            response.errors()?.handle({}, { throw sessionExpiredError() })
        }?.body()
    }

    /**
     * Emits the summary body directly. Nothing here reads or writes userAppSetting, so the stored
     * user is unchanged.
     */
    @Synchronized
    fun getUserSummaryObservable(): Observable<UserSummary> = RxUtils.getObservable {
        RequestManager.executeCall(getUserSummaryFactory.createRequest()) {
            throw getDefaultError(R.string.account_details_update_unknown_error)
        }?.body()
    }
}
