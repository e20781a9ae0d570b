/*
 * Builds the arguments for facet requests from a filter dialog and passes them to the shared
 * FacetsLiveData, which performs the fetch. Both fetch methods resolve the same inputs: a
 * parameter type, a parameter value (the extra facet's url keyword or a fallback), the leaf
 * category ids and one category id. The view model also reads favourite designers from user
 * settings, exposes the currency locale, sends one tracking event and computes a maximum price
 * that is withheld when price bucket filtering is enabled.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.facet

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.products.FacetsLiveData
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.getMaximumPriceFacet
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class FacetsDialogViewModel @Inject constructor(
    private val localeManager: LocaleManager,
    private val userAppSetting: UserAppSetting,
    private val appTracker: TrackerFacade,
    val facetsLiveData: FacetsLiveData
) : BaseViewModel() {

    /**
     * Starts true and is cleared by the first fetchSelectedValidFacets call. Nothing in this class
     * sets it back to true, so callers can read it to tell whether that fetch has already
     * happened.
     */
    var avoidFetchingFacetsWithoutProductsTwice = true
        private set

    private fun getParameterType(
        parameterType: ParameterType,
        currentSelectedCategory: Category?
    ): ParameterType {
        // For example, DESIGNER with a category id of "123" becomes CATEGORY_KEY. With a null
        // category or an empty id, orFalse yields false, so DESIGNER is kept.
        val shouldUseCategoryKey = (parameterType == ParameterType.WHATS_NEW ||
            parameterType == ParameterType.EIP_PREVIEW ||
            parameterType == ParameterType.DESIGNER) &&
            currentSelectedCategory?.categoryId?.isNotEmpty().orFalse()

        return if (shouldUseCategoryKey) ParameterType.CATEGORY_KEY else parameterType
    }

    fun fetchSelectedValidFacets(
        facets: List<Facet>,
        currentSelectedCategory: Category?,
        additionalSelectedFacet: CategoryFacetEntry?,
        selectedLeafCategories: List<CategoryFacetEntry>,
        parameterType: ParameterType
    ) {
        // Only the facets that the live data treats as selected and valid go into the request, in
        // place of the caller's raw list.
        val validFacets = facetsLiveData.getSelectedValidFacets(facets)
        avoidFetchingFacetsWithoutProductsTwice = false
        // The category id comes from the extra facet's id, then the current category's id, then an
        // empty string. A null is never passed.
        facetsLiveData.getFacets(
            getParameterType(parameterType, currentSelectedCategory),
            getParameterValue(additionalSelectedFacet?.urlKeyword, currentSelectedCategory?.urlKeyword.orEmpty()),
            validFacets,
            selectedLeafCategories.map { it.categoryId },
            additionalSelectedFacet?.categoryId ?: currentSelectedCategory?.categoryId.orEmpty()
        )
    }

    fun getFacets(
        parameterType: ParameterType,
        currentSelectedCategory: Category?,
        baseCategory: String?,
        additionalSelectedFacet: CategoryFacetEntry?,
        selectedFacets: Map<String, List<String>>,
        selectedLeafCategories: List<CategoryFacetEntry>
    ) {
        // The base category is kept only if it matches the current category's url keyword,
        // ignoring case. For example, "Shoes" against "shoes" keeps "Shoes". A null or differing
        // base falls back to the current keyword, which may itself be null.
        val correctBaseCategory = if (baseCategory
            ?.equals(currentSelectedCategory?.urlKeyword.orEmpty(), true)
            .orFalse()
        ) {
            baseCategory
        } else {
            currentSelectedCategory?.urlKeyword
        }
        facetsLiveData.getFacets(
            getParameterType(parameterType, currentSelectedCategory),
            getParameterValue(additionalSelectedFacet?.urlKeyword, correctBaseCategory),
            selectedFacets,
            selectedLeafCategories.map { it.categoryId },
            additionalSelectedFacet?.categoryId ?: currentSelectedCategory?.categoryId.orEmpty()
        )
    }

    private fun getParameterValue(urlKey: String?, backupUrlKey: String?): String? {
        // An empty url keyword counts as missing, so "" falls back to the backup key.
        return if (urlKey.isNotNullOrEmpty()) urlKey else backupUrlKey
    }

    override fun reloadOnReconnect() {
        // no-op - no need to do anything
    }

    fun getFavouriteDesigners(): List<String>? {
        // Returns null when no user settings are stored.
        return userAppSetting.get()?.designerPreferences
    }

    fun trackFavouriteDesignerSelected() {
        appTracker.trackEvent(
            AnalyticsEvent.CustomEvent("FDPLP_filterfavorites")
        )
    }
    fun getLocale(): Locale = localeManager.currencyLocale

    /**
     * Returns null while the price bucket toggle is on, so the caller gets no maximum price in
     * that mode.
     */
    fun getMaximumPrice(facets: List<Facet>) =
        if (FeatureToggleUtils.enablePriceBucketsFiltering()) {
            null
        } else {
            getMaximumPriceFacet(facets)
        }
}
