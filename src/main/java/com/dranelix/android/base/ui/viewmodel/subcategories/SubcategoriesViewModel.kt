/*
 * Builds the item list for a subcategory screen opened from a content teaser. It loads the
 * top-level categories and finds the one the teaser targets. It then fetches filter facets to
 * learn which child categories have products, and emits a header, an item for the teaser's own
 * target and one item per child. Load states go out through the serviceState flow, and taps become
 * OpenFragment events on a SingleLiveEvent. Set teaser, and contentType if needed, before calling
 * loadData, because the category lookup, the header items and the analytics names all read them.
 */
package com.dranelix.android.base.ui.viewmodel.subcategories

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.analytics.models.AnalyticsPromotionParams
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.productlist.domain.usecases.GetFiltersUseCase
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewmodel.events.EventsNavigation
import com.dranelix.android.base.ui.viewmodel.events.EventsServiceEvents
import com.dranelix.android.base.ui.viewmodel.events.OpenFragment
import com.dranelix.android.base.utils.extensions.findCategory
import com.dranelix.android.base.utils.extensions.getTargetUrlKeyword
import com.dranelix.android.base.utils.extensions.getTextWithFallbacks
import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.bag.extensions.getCategoryFacet
import com.dranelix.domain.bag.extensions.filterByCategoryFacetEntry
import com.dranelix.domain.bag.extensions.getSubCategories
import com.dranelix.domain.bag.extensions.mapSubCategoriesById
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.gdpr.coremedia.EventsPageType
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.PlaceholderTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class SubcategoriesViewModel @Inject constructor(
    private val appTracker: TrackerFacade,
    private val getTopLevelCategoriesUseCase: GetTopLevelCategoriesUseCase,
    private val getFiltersUseCase: GetFiltersUseCase,
    private val localeManager: LocaleManager,
    private val countryManager: CountryManager,
    private val languageNewAppSetting: LanguageNewAppSetting,
    private val catalogAppSetting: CatalogAppSetting,
    val brand: Brand,
) : BaseViewModel() {

    /**
     * Gives the header image, the title and the target keyword. When null, convertToContentItems
     * adds neither header item and contentTitle is empty.
     */
    var teaser: YNAPTeaser? = null
    /**
     * Only read by screenName and pageType. The SUBCATEGORIES default maps to HomepageCategories
     * for both.
     */
    var contentType: EventsPageType? = EventsPageType.SUBCATEGORIES

    private val _serviceState = FlowFactory.singleEvent<EventsServiceEvents>()
    val serviceState: Flow<EventsServiceEvents> get() = _serviceState

    private val _navigationLiveData = SingleLiveEvent<EventsNavigation>()
    val navigationLiveData: LiveData<EventsNavigation> get() = _navigationLiveData

    /**
     * A reconnect reruns the whole load, including the OnLoading emission.
     */
    override fun reloadOnReconnect() {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            // OnLoading goes first so the UI can show placeholders. Unless an exception escapes,
            // each run then emits exactly one OnError or one OnLoaded.
            _serviceState.emit(EventsServiceEvents.OnLoading)
            val categories = when (val result = getTopLevelCategoriesUseCase.execute()) {
                is com.dranelix.android.base.ui.domain.UseCaseResult.ErrorResult<*> -> {
                    _serviceState.emit(EventsServiceEvents.OnError)
                    return@launch
                }
                is com.dranelix.android.base.ui.domain.UseCaseResult.SuccessResult -> result.value
            }

            val category = categories.findCategory(teaser.getTargetUrlKeyword())
            if (category == null) {
                _serviceState.emit(EventsServiceEvents.OnError)
                return@launch
            }

            // A facet failure does not stop the load. It yields an empty map, and then every child
            // is shown.
            val facetsById = getCategoryFacets(category.urlKeyword)

            _serviceState.emit(EventsServiceEvents.OnLoaded(convertToContentItems(category, facetsById)))
        }
    }

    /**
     * The list order is the header image teaser, then the teaser's own target item, then the
     * filtered children in their original order.
     */
    private fun convertToContentItems(category: Category, facetsById: Map<String, CategoryFacetEntry>): List<ContentItem> {
        val adapterList = mutableListOf<ContentItem>()
        teaser?.let {
            adapterList.add(
                YNAPTeaser(
                    layoutVariant = LayoutVariantTeaser.TEASER_SUBCATEGORIES_IMAGE.value,
                    picturesAndMedia = it.picturesAndMedia,
                    isHeader = true
                )
            )
            // This item reuses the teaser text as both label and target name, so its row leads to
            // the teaser's own target.
            adapterList.add(
                YNAPTeaser(
                    teaserText = it.getTextWithFallbacks().toString(),
                    layoutVariant = LayoutVariantTeaser.TEASER_SUBCATEGORIES_ITEM.value,
                    targets = listOf(
                        CategoryTarget(
                            internalName = it.getTargetUrlKeyword(),
                            name = it.getTextWithFallbacks().toString()
                        )
                    )
                )
            )
        }
        // Children without a positive product count in the facets are dropped here, unless the
        // facet map is empty.
        adapterList += category.children.mapSubCategories(facetsById)

        return adapterList
    }

    /**
     * Only the first target is used, and only when it is a CategoryTarget. Any other item, or
     * null, does nothing. Assigning value needs the main thread, which viewModelScope's Main
     * dispatcher provides.
     */
    fun handleClick(item: ContentItem?) {
        ((item as? YNAPTeaser)?.targets?.firstOrNull() as? CategoryTarget)?.run {
            viewModelScope.launch {
                val fragment = ProductListFragmentFactory.fromCategoryKey(
                    categoryKey = seoSegment,
                    title = name
                )
                _navigationLiveData.value = OpenFragment(fragment, externalId)
            }
        }
    }

    /**
     * Returns the first CategoryTarget's seoSegment. For any other item, or a null segment, it
     * returns an empty string.
     */
    fun handleLongClick(item: ContentItem): String {
        return ((item as? YNAPTeaser)?.targets?.firstOrNull() as? CategoryTarget)?.run {
            seoSegment
        } ?: ""
    }

    /**
     * Queries the filters for the given keyword with no filters selected. The chain keeps the
     * category facet's CategoryFacetEntry subcategories keyed by id. A null at any step gives an
     * empty map, the same as an error result.
     */
    private suspend fun getCategoryFacets(categoryNavigationId: String?): Map<String, CategoryFacetEntry> {
        val result = getFiltersUseCase(categoryNavigationId, emptyList())

        val categoryFacetsById = when (result) {
            is UseCaseResult.ErrorResult -> emptyMap()
            is UseCaseResult.SuccessResult -> result.value.facets
                .getCategoryFacet()
                ?.entries
                ?.filterByCategoryFacetEntry()
                ?.getSubCategories()
                ?.mapSubCategoriesById() ?: emptyMap()
        }

        return categoryFacetsById
    }

    fun trackEvent(analyticsEvent: AnalyticsEvent) = appTracker.trackEvent(analyticsEvent)

    /**
     * screenName and pageType both come from contentType. A null pageType is sent as an empty
     * string.
     */
    fun trackViewPromotion(params: List<AnalyticsPromotionParams>, pageTitle: String) {
        trackEvent(
            AnalyticsEvent.ViewPromotionEvent(
                params,
                screenName.name,
                pageType?.name ?: "",
                pageTitle = pageTitle
            )
        )
    }

    val countryIso: String get() = countryManager.getCountryIso()

    fun getLocale(): Locale = localeManager.getCurrencyLocale()

    /**
     * Empty when no language setting is stored.
     */
    fun getLanguage(): String = languageNewAppSetting.get()?.iso ?: ""

    val contentTitle: String get() = teaser?.getTextWithFallbacks()?.toString() ?: ""

    /**
     * Builds a new list of PLACEHOLDER_COUNT items on every access, to fill the list while
     * loading.
     */
    val placeHolders: List<ContentItem>
        get() {
            val list = mutableListOf<ContentItem>()
            for (i in 1..PLACEHOLDER_COUNT) {
                list.add(PlaceholderTarget())
            }
            return list
        }

    /**
     * Only HOMEPAGE maps to Homepage. Every other value, including null, gives HomepageCategories.
     */
    val screenName: ScreenNames
        get() = when (contentType) {
            EventsPageType.HOMEPAGE -> ScreenNames.Homepage
            else -> ScreenNames.HomepageCategories
        }

    val isMenswear get() = (catalogAppSetting.get() == Catalog.MEN)

    /**
     * Null for any type other than the three listed, and for a null contentType.
     */
    val pageType: PageTypes?
        get() = when (contentType) {
            EventsPageType.HOMEPAGE -> PageTypes.Homepage
            EventsPageType.CATEGORIES, EventsPageType.SUBCATEGORIES -> PageTypes.HomepageCategories
            else -> null
        }

    /**
     * Example: facets {a: count 3, b: count 0} with children a, b, c keeps only a. b has a count
     * of zero, and c has no entry, so it counts as 0. With an empty map, all three are kept in
     * order.
     */
    private fun List<Category>.mapSubCategories(
        facetsById: Map<String, CategoryFacetEntry>
    ): List<YNAPTeaser> {
        val availableSubcategories = mutableListOf<YNAPTeaser>()

        if (facetsById.isNotEmpty()) {
            this.forEach { category ->
                val count = facetsById[category.categoryId]?.count

                if ((count ?: 0) > 0) {
                    availableSubcategories.add(category.getTeaser())
                }
            }
        } else {
            this.forEach { category ->
                availableSubcategories.add(category.getTeaser())
            }
        }

        return availableSubcategories
    }

    /**
     * The label is both the shown text and the target name, and urlKeyword becomes internalName.
     */
    private fun Category.getTeaser(): YNAPTeaser {
        return YNAPTeaser(
            teaserText = label,
            layoutVariant = LayoutVariantTeaser.TEASER_SUBCATEGORIES_ITEM.value,
            targets = listOf(
                CategoryTarget(internalName = urlKeyword, name = label)
            )
        )
    }

    companion object {
        /**
         * Number of skeleton rows shown before OnLoaded.
         */
        private const val PLACEHOLDER_COUNT = 8
    }
}
