/*
 * Sends the guest's trimmed email on the IO dispatcher, both as the argument to createRequest and
 * as the entry's email field. It posts loading, then the trimmed email on success or a generic
 * unknown error.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.wcs.account.address.addaddress.AddAddressFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gives the guest's bag a contact email: it is stored as an address entry named after the email.
 * The value carries the email on success.
 */
class GuestCheckoutLiveData : TransactionLiveData<Resource<String>>() {

    @Inject
    lateinit var addAddressFactory: AddAddressFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    fun addGuestEmailAddress(email: String) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        val request = addAddressFactory.createRequest(email.trim()).email(email.trim())
        RequestManager.executeCall(request) {
            postValue(Resource.error(unknownError()))
        }?.isSuccessfulOrElse({
            postValue(Resource.success(email.trim()))
        }) {
            // Every error response, whatever its cause, ends in the same unknown-error message as
            // the callback above.
            postValue(Resource.error(unknownError()))
        }
    }

    private fun unknownError() =
        ApiNewException(NapApplication.getInstance().resources.getString(R.string.login_error_unknown), ApiError.UNSPECIFIED)
}
