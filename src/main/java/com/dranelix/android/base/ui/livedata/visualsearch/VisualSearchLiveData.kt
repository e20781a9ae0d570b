/*
 * Runs a visual-search request for an image and publishes its progress as a Resource: loading
 * first, then either success with the result or an error. The dependencies are injected from the
 * application component in init, so they are ready as soon as the object exists. loadData builds
 * each request parameter from the brand, from country and language settings (legacy or new, chosen
 * by LegacyApiUtils), from session state and from the configured search provider. It then calls
 * the recommendation client on Dispatchers.Default.
 */
package com.dranelix.android.base.ui.livedata.visualsearch

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.livedata.ScopedLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.recommendation.client.RecommendationApiClient
import com.dranelix.api.client.recommendation.pojo.VisualSearch
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VisualSearchLiveData : ScopedLiveData<Resource<VisualSearch?>>() {
    @Inject
    lateinit var recommendationApiClient: RecommendationApiClient

    @Inject
    lateinit var languageAppSetting: LanguageNewAppSetting

    @Inject
    lateinit var countryAppSetting: CountryNewAppSetting

    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    @Inject
    lateinit var countryOldAppSetting: CountryOldAppSetting

    @Inject
    lateinit var brand: Brand

    @Inject
    lateinit var appSessionStore: AppSessionStore

    init {
        NapApplication.getComponent().inject(this)
    }

    /**
     * Returns the launched Job so a caller can cancel or join it. Each call starts a separate
     * coroutine, so overlapping calls post their results in whatever order they finish.
     */
    fun loadData(image: String): Job {
        return launch(Dispatchers.Default) {
            postValue(Resource.loading())

            // Only Brand.MRP maps to men's results, and every other brand requests women's.
            val genderString = if (brand == Brand.MRP) GENDER_MEN else GENDER_WOMEN
            // The same LegacyApiUtils check picks country, language and stack together, so legacy
            // settings always go with the LAD stack and new settings with WCS.
            val country = if (LegacyApiUtils.useLegacyApi()) countryOldAppSetting.get().countryIso else countryAppSetting.get()
            val language = if (LegacyApiUtils.useLegacyApi()) languageOldAppSetting.get().iso else languageAppSetting.get()?.locale
            val stack = if (LegacyApiUtils.useLegacyApi()) STACK_LAD else STACK_WCS
            val isEip = appSessionStore.isEip()
            val searchProvider = if (VisualSearchUtils.instance.useFashionLens) FASHION_LENS else GOOGLE_VISION
            try {
                val visualSearch = recommendationApiClient.getVisualSearch(brand, country, language, stack, genderString, RESULT_SIZE, image, true, isEip, searchProvider)
                if (visualSearch != null) {
                    postValue(Resource.success(visualSearch))
                } else {
                    postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)))
                }
            } catch (e: Exception) {
                postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), ApiError.UNSPECIFIED)))
            }
        }
    }

    companion object {
        private const val RESULT_SIZE = 20
        private const val GOOGLE_VISION = "GOOGLE_VISION"
        private const val FASHION_LENS = "FASHION_LENS"
        private const val GENDER_MEN = "MEN"
        private const val GENDER_WOMEN = "WOMEN"

        private const val STACK_LAD = "LAD"
        private const val STACK_WCS = "WCS"
    }
}
