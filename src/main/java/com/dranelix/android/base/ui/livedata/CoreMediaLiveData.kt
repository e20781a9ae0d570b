/*
 * Loads one CMS page by key on the IO dispatcher and posts loading, then a ContentByPage rebuilt
 * from the response's title, layout variant and items, or the same generic loading error for
 * either failure branch.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.ContentByPage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** One CMS page, read by its key. */
class CoreMediaLiveData : TransactionLiveData<Resource<ContentByPage>>() {

    @Inject
    lateinit var contentByPageFactory: GetContentByPageFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Returns the launched Job. Earlier loads are not cancelled. A null result from executeCall
     * skips both branches below, leaving only what the trailing lambda posts.
     */
    fun loadData(key: String) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        RequestManager.executeCall(contentByPageFactory.createRequest(key)) {
            postValue(Resource.error(loadingError()))
        }?.isSuccessfulOrElse({ page ->
            postValue(Resource.success(ContentByPage(title = page.title, layoutVariant = page.layoutVariant, mainItems = page.items)))
        }) {
            postValue(Resource.error(loadingError()))
        }
    }

    /**
     * Built fresh for each failure, with its text read from the app's resources at that moment.
     */
    private fun loadingError() =
        ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)
}
