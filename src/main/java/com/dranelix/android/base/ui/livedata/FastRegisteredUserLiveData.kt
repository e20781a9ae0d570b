package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.user.register.RegisterFastUserFactory
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers a checkout guest by email alone (a "fast" user); the value carries the email on
 * success.
 */
class FastRegisteredUserLiveData : TransactionLiveData<Resource<String>>() {

    @Inject
    lateinit var registerFastUserFactory: RegisterFastUserFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * The guest never signs in with a password, so the account gets a random one. allOptIns and
     * channel have no field in the fast-user request.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmOverloads
    fun fastRegisteredUser(email: String, optin: Boolean, allOptIns: Boolean? = null, channel: String? = null) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        val request = registerFastUserFactory.createRequest(email, UUID.randomUUID().toString().replace("-", ""))
            .maMarketingConsent(optin)
        RequestManager.executeCall(request) {
            postValue(Resource.error(error(R.string.login_error_unknown, ApiError.UNSPECIFIED)))
        }?.isSuccessfulOrElse({
            postValue(Resource.success(email))
        }) { errors ->
            errors.handle(
                { postValue(Resource.error(error(R.string.login_error_unknown, ApiError.UNSPECIFIED))) },
                { postValue(Resource.error(error(R.string.login_error_unknown, ApiError.UNSPECIFIED))) },
                { postValue(Resource.error(error(R.string.login_error_account_exists, ApiError.REGISTER_EXISTING_EMAIL))) }
            )
        }
    }

    private fun error(message: Int, type: ApiError) =
        ApiNewException(NapApplication.getInstance().resources.getString(message), type)
}
