/*
 * Fetches the address field definitions for the current store and publishes the outcome as a
 * loading, success or error resource. Dependencies are injected at construction, then loadData
 * runs the request on a background dispatcher, posting loading before the call and a final success
 * or error after it.
 */
package com.dranelix.android.base.ui.livedata.addressfields

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.obrario.configuration.addressvalidation.pojo.CountryAddressFields
import com.obrario.configuration.addressvalidation.request.addressfields.GetAddressFieldsFactory
import com.obrario.sdk.core.application.StoreInfo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressFieldsLiveData : TransactionLiveData<Resource<List<CountryAddressFields>>>() {

    @Inject
    internal lateinit var getAddressFieldsFactory: GetAddressFieldsFactory
    @Inject
    internal lateinit var storeInfo: StoreInfo

    init {
        // Injection must run here, before loadData, or the lateinit fields would throw when first
        // read.
        NapApplication.getComponent().inject(this)
    }

    /**
     * postValue is used throughout because this coroutine runs off the main thread.
     */
    fun loadData() = launch(Dispatchers.Default) {
        postValue(Resource.loading())

        var addressFields: List<CountryAddressFields>? = null

        // The store code is lowercased before it is passed to the request factory.
        val addressFieldsRequest = getAddressFieldsFactory.createRequest(storeInfo.store.toLowerCase())
        RequestManager.executeCall(addressFieldsRequest,
                errorHandler = {
                    postValue(Resource.error(null))
                }
        )?.isSuccessfulOrElse({ countryAddressFields ->
            addressFields = countryAddressFields

        }, {})

        // addressFields stays null unless the success branch ran, so a failed call, a null result
        // or any other outcome ends in an error.
        when {
            addressFields != null -> postValue(Resource.success(addressFields))
            else -> postValue(Resource.error(null))
        }
    }
}
