/*
 * Loads story sections for one category into observable state. Dependencies are injected at
 * construction, setCategoryId stores the category and clears the current value, and loadData
 * launches a coroutine on the default dispatcher. That coroutine posts a loading state, builds a
 * request from the category id and the current language's ISO code, runs it, and posts success or
 * error. Call setCategoryId before loadData, or the empty default id is sent.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.api.client.core.env.Language
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The StoriesLiveData class provides a reusable liveData object which can be used anywhere to retrieve Stories.
 */
class StoriesLiveData : TransactionLiveData<Resource<List<Section>>>() {

    @Inject lateinit var storiesRequestFactory: GetStoriesByCategoryRequestFactory
    @Inject lateinit var appTracker: TrackerFacade
    @Inject lateinit var languageOldAppSetting: LanguageOldAppSetting

    init {
        // Injection runs in init so the lateinit fields are set before loadData can read them.
        NapApplication.getComponent().inject(this)
    }

    private var categoryId = ""

    fun setCategoryId(categoryId: String): StoriesLiveData {
        this.categoryId = categoryId
        // This is a synchronous setValue, so it must run on the main thread; it drops the previous
        // category's stories so observers don't see stale data.
        value = null
        return this
    }

    fun loadData(): Job {
        return launch(Dispatchers.Default) {
            postValue(Resource.loading())
            val request = storiesRequestFactory.createRequest(categoryId, (languageOldAppSetting.get() as Language).iso)
            try {
                val response = RequestManager.executeCall(request)
                // A null response posts nothing, so loading stays the last value.
                response?.isSuccessfulOrElse(
                    onSuccess = { stories -> postValue(Resource.success(stories)) },
                    onError = { postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED))) }
                )
            } catch (e: ApiNewException) {
                // API errors pass through unchanged and are not tracked, unlike the generic
                // exceptions below.
                postValue(Resource.error(e))
            } catch (e: Exception) {
                appTracker.trackNonFatal(e)
                postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
            }
        }
    }
}
