/*
 * Registers a user through one of two back ends, chosen at each call by
 * LegacyApiUtils.useLegacyApi(), and posts loading, then the outcome. The legacy path calls the
 * login client directly, saves an Account whose password has passed through LoginUtils.encrypt,
 * starts bag and wish-list syncs, records the sign-in date and posts success without a payload.
 * The other path sends a register request, combines the returned summary with the stored user
 * through withDetails, saves it, starts a bag-count refresh and posts that user. Its register
 * errors are turned into specific messages and ApiError types.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.BagNewObservables
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables
import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.api.client.login.client.LoginApiClient
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.models.Account
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.register.RegisterErrors
import com.obrario.wcs.user.register.RegisterFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Creates a full account and signs the new user in. */
class RegisterLiveData : TransactionLiveData<Resource<User?>>() {

    /**
     * registerFactory, userAppSetting and bagObservables serve only the newer path.
     */
    @Inject
    lateinit var registerFactory: RegisterFactory

    @Inject
    lateinit var userAppSetting: UserAppSetting

    @Inject
    lateinit var bagObservables: BagNewObservables

    /**
     * loginApiClient and the legacy settings and observables below serve only the legacy path.
     */
    @Inject
    lateinit var loginApiClient: LoginApiClient

    @Inject
    lateinit var accountAppSetting: AccountAppSetting

    @Inject
    lateinit var bagOldObservables: BagOldObservables

    @Inject
    lateinit var wishListOldObservables: WishListOldObservables

    @Inject
    lateinit var accountLastSignedAppSetting: AccountLastSignedAppSetting

    @Inject
    lateinit var countryOldAppSetting: CountryOldAppSetting

    init {
        NapApplication.getComponent().inject(this)
    }

    @JvmOverloads
    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        country: String,
        activeOptins: Boolean,
        language: String? = null,
        title: String? = null,
        naptchaToken: String? = null
    ) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        // Read at every call, not cached.
        if (LegacyApiUtils.useLegacyApi()) {
            handleLegacy(firstName, lastName, email, password)
        } else {
            handleWcs(firstName, lastName, email, password, country, activeOptins, language, title, naptchaToken)
        }
    }

    private fun handleLegacy(firstName: String, lastName: String, email: String, password: String) {
        // runCatching turns any exception from the client into null, so a thrown failure and a
        // response that is not signed in both reach the unknown error below.
        val response = runCatching {
            loginApiClient.register(null, firstName, lastName, email, password, null, countryOldAppSetting.get().channel, null, emptyMap())
        }.getOrNull()
        // A null response, a null status or a status that is not signed in all count as failure.
        if (response?.signedStatus?.isSignedIn == true) {
            val account = Account.from(response.data, LoginUtils.encrypt(password))
            // Saved only when it differs from the stored account, which avoids a redundant write.
            if (accountAppSetting.get() != account) {
                accountAppSetting.save(account)
            }
            // The syncs are only started. Success is posted right after, without waiting for them.
            bagOldObservables.syncObservable.subscribe()
            wishListOldObservables.syncObservable.subscribe()
            LoginUtils.saveLastSignedInDate(accountLastSignedAppSetting)
            postValue(Resource.successWithoutPayload())
        } else {
            postValue(Resource.error(unknownError()))
        }
    }

    private fun handleWcs(
        firstName: String, lastName: String, email: String, password: String, country: String,
        activeOptins: Boolean, language: String?, title: String?, naptchaToken: String?
    ) {
        var request = registerFactory.createRequest(email, password, firstName, lastName, activeOptins, emptyMap())
            .country(country)
        // The title, language and solved challenge's token go with the request only when known.
        language?.let { request = request.preferredLanguage(it) }
        title?.let { request = request.personTitle(it) }
        naptchaToken?.let { request = request.naptchaToken(it) }
        // A null result from executeCall skips both branches. The trailing lambda posts the
        // generic error.
        RequestManager.executeCall(request) {
            postValue(Resource.error(unknownError()))
        }?.isSuccessfulOrElse({ userSummary ->
            val user = userSummary.withDetails(userAppSetting.get())
            // The combined user replaces the stored one only when it differs.
            if (userAppSetting.get() != user) {
                userAppSetting.save(user)
            }
            // Started without waiting for it, like the legacy syncs.
            bagObservables.getUpdateBagCountObservable().subscribe()
            // Unlike the legacy path, success carries the user.
            postValue(Resource.success(user))
        }) {
            handleErrors(it)
        }
    }

    /**
     * errors.handle takes its handlers by position, so these fourteen lambdas must stay in this
     * order. Swapping two would attach the wrong message to an error.
     */
    private fun handleErrors(errors: RegisterErrors) {
        val resources = NapApplication.getInstance().resources
        // passwordError(id) builds a handler that ignores the SDK error it receives and posts that
        // string with REGISTER_INVALID_PASSWORD. The full name keeps the SDK's ApiError apart from
        // the imported one.
        val passwordError = { message: Int -> { _: com.obrario.sdk.core.ApiError -> post(resources.getString(message), ApiError.REGISTER_INVALID_PASSWORD) } }
        // The too-short message is formatted with the minimum length from
        // R.integer.login_password_length, so its placeholder shows the configured number. The
        // last three handlers fall back to the unknown error.
        errors.handle(
            { post(resources.getString(R.string.login_error_account_exists), ApiError.REGISTER_EXISTING_EMAIL) },
            passwordError(R.string.register_error_password_minimum_digits),
            passwordError(R.string.register_error_password_minimum_letters),
            { post(resources.getString(R.string.login_error_password_short, resources.getInteger(R.integer.login_password_length)), ApiError.REGISTER_INVALID_PASSWORD) },
            passwordError(R.string.login_error_password_long),
            passwordError(R.string.login_error_password_blacklisted),
            passwordError(R.string.login_error_password_in_password),
            passwordError(R.string.login_error_password_consecutive_chars),
            passwordError(R.string.login_error_password_repeated_chars),
            passwordError(R.string.login_error_password_contains_whitespace),
            passwordError(R.string.login_error_password_contains_username),
            { postValue(Resource.error(unknownError())) },
            { postValue(Resource.error(unknownError())) },
            { postValue(Resource.error(unknownError())) }
        )
    }

    /**
     * Posts an error whose text is already resolved, with the type chosen by the caller.
     */
    private fun post(message: String, type: ApiError) {
        postValue(Resource.error(ApiNewException(message, type)))
    }

    /**
     * The generic failure, used wherever no specific register error applies.
     */
    private fun unknownError() =
        ApiNewException(NapApplication.getInstance().resources.getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)
}
