/*
 * Builds RxJava Observables for account work (login, registration, reading and updating user
 * details, logout and fetching a consent schema) by handing a blocking RequestManager.executeCall
 * to RxUtils.getObservable inside a Func0. Typed responses are unwrapped with isSuccessfulOrElse.
 * On success the returned User goes to updateAppSettings, which writes it to UserAppSetting only
 * when it differs from the stored one. On failure the typed errors become an ApiNewException with
 * a localized message and code 1, thrown inside map so it reaches the subscriber as an error.
 * Login also rejects guest accounts and starts a bag-count refresh through BagNewObservables.
 */
package com.dranelix.android.apps.core.rx.observable.api

import android.support.annotation.StringDef
import android.support.annotation.StringRes
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.core.persistence.AppSessionStore
import com.dranelix.android.apps.core.persistence.settings.UserAppSetting
import com.dranelix.android.apps.utils.CountryUtils
import com.dranelix.core.RxUtils
import com.dranelix.api.client.core.env.Brand
import com.obrario.gdpr.getschema.GetSchemaFactory
import com.obrario.gdpr.pojo.Schema
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.sdk.user.error.RegisterErrors
import com.obrario.sdk.user.error.UpdateUserDetailsErrors
import com.obrario.wcs.user.model.User
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequest
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.logout.LogoutFactory
import com.obrario.wcs.user.register.RegisterFactory

import javax.inject.Inject

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import rx.Observable
import rx.functions.Func0
import rx.functions.Func1

/**
 * Every collaborator is injected; sessionStore and bagObservables are internal rather than
 * private, so other code in the module can reach them.
 */
class LoginNewObservables @Inject constructor(
        private val loginFactory: LoginFactory,
        private val logoutFactory: LogoutFactory,
        private val getUserDetailsFactory: GetUserDetailsFactory,
        private val registerFactory: RegisterFactory,
        private val getSchemaFactory: GetSchemaFactory,
        private val userAppSetting: UserAppSetting,
        internal val sessionStore: AppSessionStore,
        private val storeInfo: StoreInfo,
        private val brand: Brand,
        internal val bagObservables: BagNewObservables
) {

    /**
     * Matched against User.registrationStatus case-sensitively in getLoginObservable, because
     * equals is called with ignoreCase false; "guest" in lower case would not match.
     */
    internal val GUEST_STATUS = "Guest"

    /**
     * Restricts annotated String values to NAPTCHA_REQUIRED or NAPTCHA_FAILED for lint; SOURCE
     * retention keeps the annotation out of the compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(NAPTCHA_REQUIRED, NAPTCHA_FAILED)
    annotation class NaptchaState

    /**
     * JvmOverloads gives Java callers a two-argument overload in which naptchaToken is null.
     */
    @JvmOverloads
    @Synchronized
    fun getLoginObservable(username: String, password: String, naptchaToken: String? = null): Observable<User> {
        // The request is built when this method is called, not inside the Func0, so the
        // credentials are fixed into it at that point.
        var request = loginFactory.createRequest(username, password).mergeCart(false)

        // A null or empty token leaves the request without a naptcha token, so both cases behave
        // the same.
        if (naptchaToken != null && naptchaToken.isNotEmpty()) request = request.naptchaToken(naptchaToken)

        return RxUtils.getObservable(Func0 {
            RequestManager.executeCall(request)
        }).map(Func1<ApiResponse<User, LoginErrors>, User> {
            // Starts as a blank User, so a successful response with a null body still emits a
            // non-null value, namely this blank User.
            var user = User()
            it.isSuccessfulOrElse(
                    {
                        if (it != null) {
                            user = it
                            // A guest account counts as a failure even though the call succeeded:
                            // the error is thrown before updateAppSettings runs, so nothing is
                            // saved.
                            if (GUEST_STATUS.equals(it.registrationStatus, false)) {
                                throw ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1)
                            } else {
                                updateAppSettings(it)
                                // Fire-and-forget refresh with empty handlers: login does not wait
                                // for it, and any error it raises is swallowed.
                                bagObservables.getUpdateBagCountObservable().subscribe({ }, { })
                            }
                        } else {
                            // A successful response without a user clears the session store, yet
                            // the subscriber still receives the blank User from above.
                            sessionStore.reset()
                        }
                    },
                    {
                        // Throwing inside map ends the stream with this exception, delivered to
                        // onError.
                        throw handleLoginErrors(it)
                    })
            user
        })
    }

    /**
     * All four LoginErrors callbacks build the same generic message, so callers cannot tell error
     * kinds apart. The one-slot array carries the result out of the lambdas, and the fallback
     * below covers handle invoking none of them.
     */
    internal fun handleLoginErrors(errors: LoginErrors): ApiNewException {
        val apiNewException = arrayOfNulls<ApiNewException>(1)
        errors.handle({ _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) })
        return apiNewException[0] ?: ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1)
    }

    companion object {
        const val NAPTCHA_REQUIRED = "NAPTCHA_REQUIRED"
        const val NAPTCHA_FAILED = "NAPTCHA_FAILED"
    }

    /**
     * Unlike login, this method has no JvmOverloads, so Java callers must pass every argument.
     * Because receiveEmailPreference follows the defaulted parameters, Kotlin callers that skip
     * title or naptchaToken must pass it by name.
     */
    @Synchronized fun getRegisterObservable(firstName: String, lastName: String, email: String, password: String, country: String, preferredLanguage: String, title: String? = null, naptchaToken: String? = null, receiveEmailPreference: Boolean): Observable<User> {
        var request = registerFactory.createRequest(email, password, firstName, lastName)
                .country(country)
                .preferredLanguage(preferredLanguage)
        if (title != null && title.isNotEmpty()) request = request.personTitle(title)
        if (naptchaToken != null && naptchaToken.isNotEmpty()) request = request.naptchaToken(naptchaToken)
        // Always set, unlike title and token, which are only applied when non-empty.
        request = request.receiveEmailPreference(receiveEmailPreference)
        return RxUtils.getObservable<ApiResponse<User, RegisterErrors>>(Func0 {
            RequestManager.executeCall(request)
        }).map(Func1<ApiResponse<User, RegisterErrors>, User> {
            // A null body on success leaves this blank User as the result, with no settings saved
            // and, unlike login, no session reset.
            var user = User()
            it.isSuccessfulOrElse(
                    { registeredUser ->
                        if (registeredUser != null) {
                            user = registeredUser
                            updateAppSettings(registeredUser)
                        }
                    },
                    { errors ->
                        throw handleRegisterErrors(errors)
                    })
            user
        })
    }

    /**
     * Each of the thirteen RegisterErrors callbacks yields the same login_error_unknown message
     * with code 1, and the same exception is returned if none runs.
     */
    internal fun handleRegisterErrors(errors: RegisterErrors): ApiNewException {
        val apiNewException = arrayOfNulls<ApiNewException>(1)
        errors.handle({ _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1) })
        return apiNewException[0] ?: ApiNewException(NapApplication.getInstance().getString(R.string.login_error_unknown), 1)
    }

    /**
     * No error mapping happens here. The body() of the response is emitted as is, and nothing is
     * written to UserAppSetting.
     */
    @Synchronized fun getUserDetailsObservable(): Observable<User> {
        return RxUtils.getObservable(Func0 {
            val user = RequestManager.executeCall(getUserDetailsFactory.createRequest()).body()
            user
        })
    }

    @JvmOverloads
    @Synchronized fun getUpdateUserDetailsObservable(updateUserDetailsRequest: UpdateUserDetailsRequest, naptchaToken: String? = null): Observable<User> {
        return RxUtils.getObservable<ApiResponse<User, UpdateUserDetailsErrors>>(Func0 {
            // The token is attached inside the Func0, so it is added when the call executes. A
            // null or empty token sends the caller's request unchanged.
            val request = if (naptchaToken != null && naptchaToken.isNotEmpty()) updateUserDetailsRequest.naptchaToken(naptchaToken) else updateUserDetailsRequest
            RequestManager.executeCall(request)
        }).map(Func1<ApiResponse<User, UpdateUserDetailsErrors>, User> {
            // The same blank-User fallback as registration applies when the success body is null.
            var user = User()
            it.isSuccessfulOrElse(
                    { updatedUser ->
                        if (updatedUser != null) {
                            user = updatedUser
                            updateAppSettings(updatedUser)
                        }
                    },
                    { errors ->
                        throw handleUpdateUserDetailsErrors(errors)
                    })
            user
        })
    }

    /**
     * All sixteen callbacks produce account_details_update_unknown_error with code 1. The last
     * one, typed as ApiError, goes through getDefaultError, which builds an identical exception.
     */
    internal fun handleUpdateUserDetailsErrors(updateUserDetailsError: UpdateUserDetailsErrors): ApiNewException {
        val apiNewException = arrayOfNulls<ApiNewException>(1)
        updateUserDetailsError.handle({ _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _ -> apiNewException[0] = ApiNewException(NapApplication.getInstance().getString(R.string.account_details_update_unknown_error), 1) },
                { _: ApiError -> apiNewException[0] = getDefaultError(R.string.account_details_update_unknown_error) })

        return apiNewException[0] ?: getDefaultError(R.string.account_details_update_unknown_error)
    }

    /**
     * Shared builder: resolves the string resource through the application instance and always
     * uses code 1.
     */
    private fun getDefaultError(@StringRes resourceId: Int): ApiNewException {
        return ApiNewException(NapApplication.getInstance().getString(resourceId), 1)
    }

    /**
     * The response is discarded and mapped to Unit, so subscribers learn only whether the stream
     * completes or errors. This method is reached only through getLogoutAsyncObservable.
     */
    @Synchronized private fun getLogoutObservable(): Observable<Unit> {
        return RxUtils.getObservable(Func0 {
            RequestManager.executeCall(logoutFactory.createRequest())
        }).map { _ -> Unit }
    }

    @Synchronized
    fun getLogoutAsyncObservable(): Observable<Unit> {
        // The public entry point for logout wraps the private observable with RxUtils.async.
        return RxUtils.async(getLogoutObservable())
    }

    /**
     * Synchronized together with the other builders on this instance, so two concurrent saves
     * cannot interleave their read and write.
     */
    @Synchronized internal fun updateAppSettings(user: User) {
        // only save the new user if it's different from what we've already got
        val savedUser = userAppSetting.get()
        // Relies on User.equals. If the same user is returned twice, the second call finds it
        // equal to the saved copy and skips the write. A null saved value means the first save
        // always happens.
        if (savedUser == null || savedUser != user) {
            userAppSetting.save(user)
        }
    }

    @Synchronized fun getSchemaObservable(): Observable<Schema?> {
        // An exhaustive when over Brand, so adding a Brand constant will not compile until a
        // branch is added here. For example, NAP with country ISO "GB" gives "netaporter_GB",
        // while TON uses the id from StoreInfo instead.
        val storeId = when (brand) {
            Brand.NAP -> "netaporter_${CountryUtils.getInstance().getCountryIso()}"
            Brand.MRP -> "mrporter_${CountryUtils.getInstance().getCountryIso()}"
            Brand.TON -> storeInfo.storeId
        }
        // The storeId is computed when this method is called, so a later change of country only
        // takes effect in a newly built observable.
        return RxUtils.getObservable(Func0 {
            // The body is emitted as is and may be null, which the Schema? type allows.
            RequestManager.executeCall(getSchemaFactory.createRequest(storeId)).body()
        })
    }
}
