/*
 * Sends the user's consent answer in an update-user-details request on the IO dispatcher and posts
 * loading, then the outcome. On success the returned user is saved to UserAppSetting when it
 * differs from the stored one, then posted. The executeCall failure callback and every error
 * response post the same unknown-error message.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.user.request.updateuserdetails.UpdateUserDetailsRequestFactory
import com.obrario.wcs.user.model.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Records the user's answer to the consent request on their account and stores the user sent back. */
class UpdateUserDetailsLiveData : TransactionLiveData<Resource<User>>() {

    @Inject
    lateinit var updateUserDetailsRequestFactory: UpdateUserDetailsRequestFactory

    @Inject
    lateinit var userAppSetting: UserAppSetting

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Returns the launched Job. Only the consent flag is set on the request here.
     */
    fun updateDetails(consentsProvided: Boolean) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        val request = updateUserDetailsRequestFactory.createRequest().consentsProvided(consentsProvided)
        RequestManager.executeCall(request) {
            postValue(Resource.error(unknownError()))
        }?.isSuccessfulOrElse({ user ->
            if (userAppSetting.get() != user) {
                userAppSetting.save(user)
            }
            postValue(Resource.success(user))
        }) {
            // The error response's details are not used. Only the generic message reaches
            // observers.
            postValue(Resource.error(unknownError()))
        }
    }

    private fun unknownError() =
        ApiNewException(NapApplication.getInstance().resources.getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)
}
