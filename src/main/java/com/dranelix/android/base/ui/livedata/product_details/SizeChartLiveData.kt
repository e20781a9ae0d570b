/*
 * Fetches a CMS component by key and language on Dispatchers.IO and posts loading, then the
 * component or an error.
 */
package com.dranelix.android.base.ui.livedata.product_details

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.coremedia.getcomponentbykey.GetComponentByKeyFactory
import com.obrario.sdk.coremedia.model.ComponentByKey
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The size chart, a CMS component read by its key in the given language.
 */
class SizeChartLiveData : TransactionLiveData<Resource<ComponentByKey>>() {

    @Inject
    lateinit var componentByKeyFactory: GetComponentByKeyFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * The key and the language go to the request unchanged; each call starts a new coroutine and
     * posts over the previous value.
     */
    fun getSizeChart(key: String, language: String) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        // Call failures pass through as the call reports them; an error answer from the CMS
        // becomes the generic loading message instead.
        RequestManager.executeCall(componentByKeyFactory.createRequest(key, language)) {
            postValue(Resource.error(it))
        }?.isSuccessfulOrElse(
            { postValue(Resource.success(it)) },
            { postValue(Resource.error(getDefaultError())) }
        )
    }

    /**
     * ApiError.UNSPECIFIED with the shared loading-error text.
     */
    private fun getDefaultError() =
        ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)
}
