/*
 * Fetches the current user's details on a background dispatcher and publishes the outcome as a
 * Resource: either success with the User or an error carrying a localized generic message.
 */
package com.dranelix.android.base.ui.livedata.account

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.getuserdetails.GetUserDetailsFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class GetUserDetailsLiveData : TransactionLiveData<Resource<User>>(), CoroutineScope {

    @Inject
    lateinit var getUserDetailsFactory : GetUserDetailsFactory

    init {
        // Injection runs in init so getUserDetailsFactory is set before any call; reading the
        // lateinit field earlier would throw.
        NapApplication.getComponent().inject(this)
    }

    /**
     * postValue is used rather than setValue because the body runs on the IO dispatcher, off the
     * main thread.
     */
    fun getUserDetails() = launch(Dispatchers.IO) {
        RequestManager.executeCall(getUserDetailsFactory.createRequest(), {
            postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)))
        })?.isSuccessfulOrElse(
                { userResult ->
                    postValue(Resource.success(userResult))
                },
                {
                    postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)))
                })
    }
}
