/*
 * Fetches the checkout packaging content page from the CMS on a background coroutine and publishes
 * loading, success or error states as Resource values. Dependencies are injected in the
 * initializer, so loadData can only be called once construction has finished.
 */
package com.dranelix.android.base.ui.livedata.checkout

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.ContentPage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PackagingInformationLiveData : TransactionLiveData<Resource<ContentPage?>>(), CoroutineScope {

    @Inject lateinit var contentByPageFactory: GetContentByPageFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * The block runs on Dispatchers.Default, off the main thread, which is why every update goes
     * through postValue rather than setValue.
     */
    fun loadData() = launch(Dispatchers.Default) {
        postValue(Resource.loading())
        val contentKey = NapApplication.getInstance().getString(R.string.cms_checkout_packaging_key)
        val request = contentByPageFactory.createRequest(contentKey)
        // If executeCall yields null, the safe call below skips result handling, so the error
        // posted from this lambda stays as the last published state.
        val response = RequestManager.executeCall(request) { postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED))) }
        response?.isSuccessfulOrElse(
            { page -> postValue(Resource.success(page)) },
            { postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED))) }
        )
    }
}
