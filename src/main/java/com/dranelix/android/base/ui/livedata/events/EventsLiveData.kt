/*
 * Loads the list of content items for a page key into a LiveData, wrapped as loading, success or
 * error resources. Becoming active triggers a load only when there is nothing usable yet. Each
 * load runs in a coroutine and posts its results from a background thread. Separately, placeholder
 * items can be built for display before data arrives, and a category key can be checked against a
 * "JUST_IN" key that is fetched once and then cached across instances.
 */
package com.dranelix.android.base.ui.livedata.events

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.ScopedLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.CMFutureDateAppSetting
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.PlaceholderItem
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventsLiveData : ScopedLiveData<Resource<List<ContentItem>>>() {
    @Inject lateinit var cmFutureDateAppSetting: CMFutureDateAppSetting
    @Inject lateinit var contentByPageFactory: GetContentByPageFactory
    @Inject lateinit var getCategoryKeyForTypeFactory: GetCategoryKeyForTypeFactory

    init {
        // Injection runs in the constructor, so the lateinit fields are set before onActive can
        // call loadData.
        NapApplication.getComponent().inject(this)
    }

    override fun onActive() {
        super.onActive()
        loadDataIfNeeded()
    }

    // Reloads when nothing is loaded yet, the last load failed (status 2) or it returned no items
    private fun loadDataIfNeeded() {
        // If a value exists with a status other than 2 but its data is null, the elvis returns and
        // no load starts.
        if (value == null || value?.status == 2 || value?.data?.isEmpty() ?: return) loadData()
    }

    fun getEventsPlaceHolders(): List<ContentItem> {
        // This is true only when the promo_list_columns integer resource equals 1.
        val promoListColumns = ApplicationResourceUtils.getResources().getInteger(R.integer.promo_list_columns) == 1

        // With the legacy API and more than one column, the list holds a single carousel-layout
        // collection item. Otherwise it holds PLACEHOLDER_COUNT (8) placeholder items.
        return if (LegacyApiUtils.useLegacyApi() && !promoListColumns) {
            (0 until 1).mapTo(ArrayList(1)) {
                CollectionItem(layout = LayoutVariantCollection.COLLECTION_NATIVE_CAROUSEL_ITEMS.value)
            }
        } else {
            (0 until PLACEHOLDER_COUNT).mapTo(ArrayList(PLACEHOLDER_COUNT)) {
                PlaceholderItem()
            }
        }
    }

    /**
     * Posts loading first, then exactly one success or error result. The returned Job lets a
     * caller wait for or cancel the load.
     */
    fun loadData(): Job = launch(Dispatchers.Default) {
        postValue(Resource.loading())

        val cmKey = if (LegacyApiUtils.useLegacyApi()) {
            ApplicationResourceUtils.getResources().getString(R.string.cms_homepage_key_legacy)
        } else {
            ApplicationResourceUtils.getResources().getString(R.string.cms_homepage_key)
        }

        // In debug builds only, a stored day offset moves the request date forward. For example,
        // an offset of 3 sends the current time plus three days, formatted as yyyyMMddHHmmss.
        val call = if (ApplicationUtils.isDebug() && cmFutureDateAppSetting.get() != null) {
            val futureDate = cmFutureDateAppSetting.get().orZero()
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, futureDate)
            val dateFormat = SimpleDateFormat(DATE_FORMAT)
            val currentDate = dateFormat.format(calendar.time)

            contentByPageFactory.createRequest(cmKey).forwardDate(currentDate)
        } else {
            contentByPageFactory.createRequest(cmKey)
        }
        // The lambda given to executeCall posts the same error resource as the unsuccessful
        // branch. A null result skips isSuccessfulOrElse.
        RequestManager.executeCall(call) {
            val message = ApplicationResourceUtils.getResources().getString(R.string.error_loading_data_top)
            postValue(Resource.error(ApiNewException(message, ApiError.UNSPECIFIED)))
        }?.isSuccessfulOrElse({ page ->
            postValue(Resource.success(page.items))
        }, {
            val message = ApplicationResourceUtils.getResources().getString(R.string.error_loading_data_top)
            postValue(Resource.error(ApiNewException(message, ApiError.UNSPECIFIED)))
        })
    }

    suspend fun isJustInCategory(categoryKey: String): Boolean {
        // The key is fetched only while the cache is null or empty. A failed or blank response
        // leaves it unset, so the next call tries again.
        if (justInCategory.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                RequestManager.executeCall(getCategoryKeyForTypeFactory.createRequest("JUST_IN")){}
                ?.isSuccessfulOrElse(
                    { justInKey ->
                        if (justInKey.urlKeyword.isNotNullOrEmpty()) {
                            justInCategory = justInKey.urlKeyword
                        }
                    },
                    {}
                )
            }
        }
        // Returns false while no key is known.
        return justInCategory?.let { isCategory(categoryKey, it) }.orFalse()
    }

    companion object {
        private const val PLACEHOLDER_COUNT = 8
        private const val DATE_FORMAT = "yyyyMMddHHmmss"

        // Cached "Just In" category key, shared by all instances
        private var justInCategory: String? = null

        /**
         * Matches by substring, so "women-just-in" matches the key "just-in".
         */
        private fun isCategory(categoryKey: String, justInKey: String) = categoryKey.contains(justInKey)
    }
}
