/*
 * Loads the address book on the IO dispatcher and posts loading, then the list of addresses or an
 * error. The executeCall failure callback and an error response post the same loading-error text
 * with UNSPECIFIED, so observers cannot tell those two failures apart.
 */
package com.dranelix.android.base.ui.livedata.account

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.account.address.model.Address
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The signed-in user's address book. */
class GetAddressesLiveData : TransactionLiveData<Resource<List<Address>>>(), CoroutineScope {

    @Inject
    lateinit var getAddressesFactory: GetAddressesFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Returns the launched Job. An empty list arrives as a success, not as an error. A null result
     * from executeCall skips both branches below.
     */
    fun getAddresses() = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        RequestManager.executeCall(getAddressesFactory.createRequest()) {
            postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)))
        }?.isSuccessfulOrElse(
            { addresses -> postValue(Resource.success(addresses)) },
            { postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED))) })
    }
}
