/*
 * Loads the story sections for one category in the saved language and publishes them as a
 * Resource. The caller picks a category with setCategoryId and then calls loadData. The work runs
 * in a coroutine, so every update goes through postValue: a loading value comes first, then
 * success or an error.
 */
package com.dranelix.android.apps.ui.livedata

import android.arch.lifecycle.LiveData
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.android.apps.core.rx.observable.api.RequestManager
import com.dranelix.android.apps.ui.model.Resource
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryRequestFactory
import javax.inject.Inject
import kotlinx.coroutines.experimental.async

class StoriesLiveData : LiveData<Resource<List<Section>>>() {

    @Inject
    lateinit var storiesRequestFactory: GetStoriesByCategoryRequestFactory
    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    private var categoryId = ""

    init {
        NapApplication.getComponent().inject(this)
    }

    fun setCategoryId(categoryId: String): StoriesLiveData {
        this.categoryId = categoryId
        // Clearing the value right away means observers never see the previous category's sections
        // under the new category.
        value = null
        return this
    }

    fun loadData() {
        async {
            postValue(Resource.loading())

            val request = storiesRequestFactory.createRequest(
                    categoryId,
                    languageOldAppSetting.get().iso
            )

            try {
                // On success the returned sections are published. On failure an error built here
                // is published. An ApiNewException thrown by the call is caught below and
                // published as it is.
                RequestManager.executeCall(request).isSuccessfulOrElse({
                    postValue(Resource.success(it))
                }, {
                    postValue(Resource.error(ApiNewException("", 1)))
                })
            } catch (ex: ApiNewException) {
                postValue(Resource.error(ex))
            }
        }
    }
}
