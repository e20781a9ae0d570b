/*
 * Loads and updates the email subscription choices on Dispatchers.IO, posting loading first and
 * then a success or an error built from one fixed message. A non-null guestEmail picks the guest
 * factories for both reading and writing; otherwise the signed-in factories are used. A successful
 * update posts no result of its own: it calls loadData with the same language and guest email, so
 * observers see loading, loading again, then the reloaded subscriptions.
 */
package com.dranelix.android.base.ui.livedata.gdpr

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.user.getusersubscriptions.GetGuestUserSubscriptionsFactory
import com.obrario.wcs.user.getusersubscriptions.GetUserSubscriptionsFactory
import com.obrario.wcs.user.model.UserSubscriptions
import com.obrario.wcs.user.updateusersubscriptions.UpdateGuestUserSubscriptionsFactory
import com.obrario.wcs.user.updateusersubscriptions.UpdateUserSubscriptionsFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The email subscriptions of the signed-in user, or of a guest named by email (guestEmail set).
 */
class UserSubscriptionsLiveData : TransactionLiveData<Resource<UserSubscriptions>>() {

    @Inject
    lateinit var getUserSubscriptionsFactory: GetUserSubscriptionsFactory

    @Inject
    lateinit var getGuestUserSubscriptionsFactory: GetGuestUserSubscriptionsFactory

    @Inject
    lateinit var updateUserSubscriptionsFactory: UpdateUserSubscriptionsFactory

    @Inject
    lateinit var updateGuestUserSubscriptionsFactory: UpdateGuestUserSubscriptionsFactory

    init {
        // Dependencies come from the application component, so the object can be built with a
        // plain constructor call.
        NapApplication.getComponent().inject(this)
    }

    fun loadData(language: String, guestEmail: String? = null) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        // language reaches the request only on the guest path; the signed-in read takes no
        // arguments.
        val request = if (guestEmail != null) {
            getGuestUserSubscriptionsFactory.createRequest(language, guestEmail)
        } else {
            getUserSubscriptionsFactory.createRequest()
        }
        // Whether the call itself fails or the shop answers with errors, the same loadingError is
        // posted.
        RequestManager.executeCall(request) { postValue(Resource.error(loadingError())) }
            ?.isSuccessfulOrElse({ postValue(Resource.success(it)) }) { postValue(Resource.error(loadingError())) }
    }

    /** Sends the new choices; on success the value is reloaded from the shop. */
    fun update(subscriptions: Map<String, Boolean>, language: String, guestEmail: String? = null, contentFragment: String = "") = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        val request = if (guestEmail != null) {
            // The guest update is addressed by email and contentFragment; language is kept only
            // for the reload that follows.
            updateGuestUserSubscriptionsFactory.createRequest(guestEmail, contentFragment).subscriptions(subscriptions)
        } else {
            updateUserSubscriptionsFactory.createRequest().subscriptions(subscriptions)
        }
        // loadData launches a second coroutine in the same scope; this one ends as soon as that
        // has started.
        RequestManager.executeCall(request) { postValue(Resource.error(loadingError())) }
            ?.isSuccessfulOrElse({ loadData(language, guestEmail) }) { postValue(Resource.error(loadingError())) }
    }

    private fun loadingError() =
        ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)
}
