/*
 * Runs a login and publishes its progress as Resource values through postValue: first loading,
 * then either success or one or more errors. login starts an IO coroutine and picks one of two
 * paths on each call. The legacy path calls LoginApiClient, stores an Account and syncs the bag
 * and wishlist. The other path validates the input, builds a request from LoginFactory, runs it
 * through RequestManager and maps LoginErrors to ApiNewException codes. Every failure that has no
 * specific mapping is posted as the generic unknown-login error with the UNSPECIFIED code.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.PasswordUtils
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.api.client.login.client.LoginApiClient
import com.dranelix.core.errors.ApiError.CONSENT_NOT_ACCEPTED
import com.dranelix.core.errors.ApiError.EXPIRED_SESSION
import com.dranelix.core.errors.ApiError.LOGIN_INVALID_EMAIL
import com.dranelix.core.errors.ApiError.LOGIN_INVALID_PASSWORD
import com.dranelix.core.errors.ApiError.LOGIN_MAX_ATTEMPTS_REACHED
import com.dranelix.core.errors.ApiError.NAPTCHA_REQUIRED
import com.dranelix.core.errors.ApiError.UNSPECIFIED
import com.dranelix.core.errors.ApiNewException
import com.dranelix.android.base.core.persistence.legacy.SessionManager
import com.dranelix.persistence.models.Account
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.wcs.user.model.User
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.user.login.LoginFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * On the legacy path success is posted without a payload, so observers can receive a successful
 * Resource that holds no User.
 */
class LoginLiveData : TransactionLiveData<Resource<User?>>() {

    companion object {
        /**
         * A user whose registrationStatus equals this value is reported as a failed login rather
         * than a success.
         */
        private const val GUEST_STATUS = "Guest"
        /**
         * Evaluated once, when the companion object is initialised, so the chosen version stays
         * fixed for the life of the process even if the flag changes later.
         */
        private val API_VERSION = if (ApplicationUtils.enableLoginV2()) LoginApiVersion.V2 else LoginApiVersion.V1
    }

    @Inject
    lateinit var loginFactory: LoginFactory

    @Inject
    lateinit var loginApiClient: LoginApiClient

    @Inject
    lateinit var userAppSetting: UserAppSetting

    @Inject
    lateinit var bagOldObservables: BagOldObservables

    @Inject
    lateinit var bagObservables: BagNewObservables

    @Inject
    lateinit var wishListOldObservables: WishListOldObservables

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var accountAppSetting: AccountAppSetting

    @Inject
    lateinit var accountLastSignedAppSetting: AccountLastSignedAppSetting

    @Inject
    lateinit var countryOldAppSetting: CountryOldAppSetting

    init {
        // Injection runs during construction, so every lateinit field is set before login can use
        // it.
        NapApplication.getComponent().inject(this)
    }

    @JvmOverloads
    fun login(
        email: String,
        password: String,
        naptchaToken: String? = null,
        externalConsentsProvided: Boolean? = null
    ) = launch(Dispatchers.IO) {
        // The legacy path ignores naptchaToken and externalConsentsProvided, and it does not call
        // validate.
        return@launch if (LegacyApiUtils.useLegacyApi()) {
            handleLegacy(email, password)
        } else {
            handleWcs(email, password, naptchaToken, externalConsentsProvided)
        }
    }

    private fun handleLegacy(email: String, password: String) {
        // Loading is posted before anything else, even when the email or password is empty.
        postValue(Resource.loading())
        // runCatching turns any thrown exception into a null response, so a call failure and a
        // missing signedStatus both end in the same unknown error.
        val loginApiResult = runCatching {
            loginApiClient.login(email, password, null, countryOldAppSetting.get().channel, emptyMap())
        }
        val response = loginApiResult.getOrNull()
        if (response == null || response.signedStatus == null) {
            postValue(Resource.error(ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), UNSPECIFIED)))
        } else if (response.signedStatus.isSignedIn) {
            // Only the encrypted password goes into the Account, and the Account is saved only
            // when it differs from the stored one.
            val encryptedPassword = LoginUtils.encrypt(password)
            val account = Account.from(response.data, encryptedPassword)

            if (accountAppSetting.get() != account) {
                accountAppSetting.save(account)
            }
            // These subscriptions are fire-and-forget: success is posted without waiting for
            // either sync to finish.
            bagOldObservables.syncObservable.subscribe()
            wishListOldObservables.syncObservable.subscribe()

            LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting)
            postValue(Resource.successWithoutPayload())
        } else {
            // When the response is not signed in, the stored account is deleted before the error
            // is posted.
            sessionManager.deleteAccount()
            postValue(Resource.error(ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), UNSPECIFIED)))
        }
    }

    private fun handleWcs(email: String, password: String, naptchaToken: String? = null, externalConsentsProvided: Boolean? = null) {
        // validate posts its own errors, so a false result ends the call here without ever posting
        // loading.
        if (validate(email, password)) {
            postValue(Resource.loading())
            // Each option call returns a request that is assigned back to request, so the token
            // and consent flag are only applied when present.
            var request = loginFactory.createRequest(email, password, BotManagerUtils.getBotManagerHeaders(), API_VERSION)
            naptchaToken?.let {
                request = request.naptchaToken(it)
            }
            // Only true adds the consent flag; the Boolean itself is never passed to the request.
            if (externalConsentsProvided == true) {
                request = request.externalConsentsProvided()
            }
            // The lambda passed to executeCall posts the generic unknown error; when the call
            // yields null, the safe call skips both the success and the error branches below.
            RequestManager.executeCall(request) {
                postValue(Resource.error(ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), UNSPECIFIED)))
            }?.isSuccessfulOrElse({
                // The returned user is combined with the stored user setting through withDetails
                // before the success handling runs.
                onLoginSuccess(it.withDetails(userAppSetting.get()))
            }) {
                handleErrors(it)
            }
        }
    }

    /**
     * There are three outcomes: a guest user gives an error and keeps the session; a null user
     * resets the session store and gives an error; any other user is saved, the bag count is
     * refreshed and success is posted.
     */
    private fun onLoginSuccess(user: User?) {
        return user?.let {
            return if (GUEST_STATUS == user.registrationStatus) {
                postValue(Resource.error(ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), UNSPECIFIED)))
            } else {
                updateAppSettings(it)
                // Both handlers are empty, so a failing bag-count update is swallowed and does not
                // affect the login result.
                bagObservables.getUpdateBagCountObservable().subscribe({ }, { })
                postValue(Resource.success(user))
            }
        } ?: run {
            sessionStore.reset()
            postValue(Resource.error(ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), UNSPECIFIED)))
        }
    }

    private fun handleErrors(errors: LoginErrors) {
        // Holds the error built by whichever handler LoginErrors invokes
        val apiNewException = arrayOfNulls<ApiNewException>(1)
        // The lambdas are matched by position: invalid password, max attempts, expired session,
        // naptcha required, consents required, then a catch-all unknown error. Reordering them
        // changes which code is posted for each case.
        errors.handle({ error ->
                val extraParameters = InvalidPasswordExtraParameters(error)
                apiNewException[0] = ApiNewException(
                        ApplicationResourceUtils.resources.getString(R.string.login_error_default),
                        LOGIN_INVALID_PASSWORD,
                        extraParameters
                )
            },
            { error ->
                val extraParameters = MaxFailedAttemptsExtraParameters(error)
                apiNewException[0] = ApiNewException(
                        ApplicationResourceUtils.resources.getString(R.string.login_error_max_attempts),
                        LOGIN_MAX_ATTEMPTS_REACHED,
                        extraParameters
                )
            },
            { apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.session_expired_error), EXPIRED_SESSION) },
            { apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.naptcha_required_error), NAPTCHA_REQUIRED) },
            { apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_consents_required), CONSENT_NOT_ACCEPTED) },
            { apiNewException[0] = ApiNewException(ApplicationResourceUtils.resources.getString(R.string.login_error_unknown), UNSPECIFIED) }
        )
        // firstOrNull returns slot 0 even when it is null, and ?.let then posts nothing.
        apiNewException.firstOrNull()?.let {
            postValue(Resource.error(it))
        }
    }

    private fun updateAppSettings(user: User?) {
        // Saving only on inequality avoids rewriting an unchanged user.
        if (userAppSetting.get() != user) {
            userAppSetting.save(user)
        }
    }

    private fun validate(email: String, password: String): Boolean {
        // Email and password are checked independently, so both can be reported together; for
        // example, an empty email and a too-short password produce two errors.
        val errors = ArrayList<ApiNewException>()

        when {
            // when stops at the first matching branch, so an empty email gets only the "empty"
            // message and is not also run through the format check.
            email.isEmpty() -> errors.add(ApiNewException(
                    ApplicationResourceUtils.resources.getString(R.string.login_error_email_empty),
                    LOGIN_INVALID_EMAIL
            ))
            !EmailUtils.isValidEmailAddress(email) -> errors.add(ApiNewException(
                    ApplicationResourceUtils.resources.getString(R.string.login_error_email_invalid),
                    LOGIN_INVALID_EMAIL
            ))
        }

        when {
            password.isEmpty() -> errors.add(ApiNewException(
                    ApplicationResourceUtils.resources.getString(R.string.login_error_password_empty),
                    LOGIN_INVALID_PASSWORD
            ))
            // The message is filled in with the minimum length taken from the
            // R.integer.login_password_length resource.
            !PasswordUtils.validateLoginPasswordLength(password, NapApplication.getInstance()) -> {
                val context = NapApplication.getInstance()
                errors.add(ApiNewException(
                        context.getString(R.string.login_error_password_short, context.resources.getInteger(R.integer.login_password_length)),
                        LOGIN_INVALID_PASSWORD
                ))
            }
        }

        if (errors.isNotEmpty()) {
            // All collected errors are posted together as a single list through Resource.errors.
            postValue(Resource.errors(errors))
        }

        return errors.isEmpty()
    }

}
