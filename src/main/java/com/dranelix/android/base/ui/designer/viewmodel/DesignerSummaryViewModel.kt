/*
 * Builds a designer's summary screen and tracks whether that designer is a favourite.
 * `getDesignerSummary` fetches the designer's content and products at the same time by url
 * keyword, merges them with fields of `designer`, and emits loading and then a success list of
 * adapter items or an error. `updateFavouriteDesignerState` and `getFavouriteDesignerState` push
 * preference states into their own flow, with the update falling back to a fresh read when it
 * fails. `designer` (and `shouldUpdateDesignerState`, for updates) must be set before these calls,
 * since every request is keyed from them. Tapped URLs are turned into actions on `navigationUrl`.
 */
package com.dranelix.android.base.ui.designer.viewmodel

import androidx.lifecycle.viewModelScope

import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryBadge
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryCategories
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryCount
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryItemType
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryProducts
import com.dranelix.android.base.ui.designer.adapter.DesignerSummaryText
import com.dranelix.android.base.ui.designer.domain.GetDesignerSummaryProductsUseCase
import com.dranelix.android.base.ui.designer.domain.IsFavouriteDesignerUseCase
import com.dranelix.android.base.ui.designer.domain.UpdateDesignerPreferencesUseCase
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.designer.model.DesignerSummary
import com.dranelix.android.base.ui.designer.model.DesignerSummaryProductsCategories
import com.dranelix.android.base.ui.productlist.domain.usecases.GetContentByUrlUseCase
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.url.GetActionFromUrlUseCase
import com.dranelix.android.base.utils.url.UrlAction
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orZero
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.Resource
import com.dranelix.domain.common.UseCaseResult.SuccessResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.extensions.correctProductCount
import com.dranelix.domain.extensions.correctUrlKeyword
import com.dranelix.domain.productdetails.extensions.designerIdentifier
import com.dranelix.domain.productdetails.extensions.designerLabel
import com.dranelix.persistence.database.room.entity.Designer
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.Category

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class DesignerSummaryViewModel @Inject constructor(
    private val getContentByUrlUseCase: GetContentByUrlUseCase,
    private val getDesignerSummaryProductsUseCase: GetDesignerSummaryProductsUseCase,
    private val updateDesignerPreferencesUseCase: UpdateDesignerPreferencesUseCase,
    private val isFavouriteDesignerUseCase: IsFavouriteDesignerUseCase,
    private val getActionFromUrlUseCase: GetActionFromUrlUseCase,
    private val appSessionStore: AppSessionStore,
    private val localeManager: LocaleManager,
    private val countryManager: CountryManager,
    private val brand: Brand,
) : BaseViewModel() {

    /**
     * Receives `Resource.loading()` at the start of each load, then `Resource.success` with the
     * built items or `Resource.error(null)`.
     */
    private val _getDesignerSummary = FlowFactory.singleEvent<Resource<List<DesignerSummaryItemType>>>()
    val getDesignerSummary: Flow<Resource<List<DesignerSummaryItemType>>>
        get() = _getDesignerSummary
    /**
     * Receives LOADING when an update starts, then the update's returned state or, through
     * `getFavouriteDesignerState`, ADDED or DELETED.
     */
    private val _favouriteDesignerState = FlowFactory.singleEvent<DesignerPreferenceState>()
    val favouriteDesignerState: Flow<DesignerPreferenceState>
        get() = _favouriteDesignerState
    /**
     * Exposed as the mutable flow itself; `handleUrl` emits into it only when the URL resolves to
     * an action.
     */
    val navigationUrl = FlowFactory.singleEvent<UrlAction>()

    /**
     * Every request reads this, so set it before loading; if it is null, the use cases get an
     * empty keyword or identifier and no root category is built.
     */
    var designer: Designer? = null
    /**
     * Passed as `add` to the next preference update and reset to false after each one, whatever
     * the result, so set it before every update call.
     */
    var shouldUpdateDesignerState = false

    /**
     * Items always come in the order badge, summary text, categories, count, products, and each is
     * added only when present. For example, with a blank badge, some summary text, two categories,
     * a count of 0 and three products, the result is [text, categories, products].
     */
    private fun getItems(summary: DesignerSummary): List<DesignerSummaryItemType> {
        val items = mutableListOf<DesignerSummaryItemType>()
        val productCount = summary.productCount
        val productsAndCategories = summary.productsAndCategories
        if (hasBadge(summary)) {
            items.add(DesignerSummaryBadge(summary.badge))
        }
        if (hasSummary(summary)) {
            items.add(DesignerSummaryText(summary.summary))
        }
        if (hasCategories(summary)) {
            items.add(
                DesignerSummaryCategories(
                    productsAndCategories?.categories.orEmpty(),
                    summary.label,
                )
            )
        }
        // A count of zero or less shows no count row.
        if (productCount > 0) {
            items.add(DesignerSummaryCount(productCount))
        }
        if (hasProducts(summary)) {
            items.add(DesignerSummaryProducts(productsAndCategories?.products.orEmpty()))
        }
        return items
    }

    private fun hasBadge(summary: DesignerSummary): Boolean = summary.badge.isNotNullOrBlank()

    /**
     * A null `productsAndCategories` or a null list counts as empty through `orFalse`.
     */
    private fun hasCategories(summary: DesignerSummary): Boolean =
        summary.productsAndCategories?.categories?.isNotEmpty().orFalse()

    private fun hasProducts(summary: DesignerSummary): Boolean =
        summary.productsAndCategories?.products?.isNotEmpty().orFalse()

    private fun hasSummary(summary: DesignerSummary): Boolean = summary.summary.isNotNullOrBlank()

    fun getCountryIso() : String = countryManager.getCountryIso()

    /**
     * Both requests start with `async` before either is awaited, so they run concurrently. Only
     * the content result decides between success and error; a failed product request still yields
     * a screen.
     */
    fun getDesignerSummary() {
        viewModelScope.launch {
            _getDesignerSummary.emit(Resource.loading())
            val result = async { getContentByUrlUseCase(designer?.urlKeyword.orEmpty()) }
            val resultProducts = async { getDesignerSummaryProductsUseCase(designer?.urlKeyword.orEmpty()) }
            val designerData = result.await()
            val designerProducts = resultProducts.await()
            // An error is emitted whenever the content request fails, even if the products loaded.
            val data: Resource<List<DesignerSummaryItemType>> = when(designerData) {
                is SuccessResult -> {
                    val badge = designer?.badge.orEmpty()
                    val summary = designerData.value.description
                    val label = designer?.label.orEmpty()
                    // Turns the designer into a category built from its id, identifier, label,
                    // corrected url keyword and corrected count, so it can head the categories
                    // row.
                    val rootCategory = designer?.run {
                        Category(
                            categoryId = id.toString(), identifier = attributes.designerIdentifier(), label = this.label,
                            urlKeyword = correctUrlKeyword(), count = correctProductCount(),
                        )
                    }
                    val productsAndCats = DesignerSummary(
                        badge = badge,
                        summary = summary,
                        label = label,
                        productCount = designer?.correctProductCount().orZero(),
                    )
                    // The designer itself is shown as the first category
                    val productsAndCategories = if (designerProducts is SuccessResult) {
                        if (rootCategory != null) {
                            // The designer is inserted at index 0 of the returned category list
                            // itself, ahead of the fetched categories.
                            val categories = designerProducts.value.categories as MutableList<Category>
                            categories.add(0, rootCategory)
                            designerProducts.value.copy(categories = categories)
                        } else {
                            designerProducts.value
                        }
                    } else {
                        // When products fail, the designer is still shown as the only category (if
                        // set) with no products, so the categories row can appear while the
                        // products row cannot.
                        DesignerSummaryProductsCategories(
                            products = emptyList(),
                            categories = rootCategory?.let { listOf(rootCategory) }.orEmpty(),
                        )
                    }

                    // The summary is built without products first, and the merged products and
                    // categories are attached by copy just before the items are derived.
                    Resource.success(getItems(productsAndCats.copy(productsAndCategories = productsAndCategories)))
                }
                else -> Resource.error(null)
            }
            _getDesignerSummary.emit(data)
        }
    }

    fun getLocale(): Locale = localeManager.getCurrencyLocale()

    /**
     * A URL that yields no action is ignored, and nothing is emitted.
     */
    fun handleUrl(url: String) {
        viewModelScope.launch {
            val action = getActionFromUrlUseCase(url)
            if (action != null) {
                navigationUrl.emit(action)
            }
        }
    }

    /**
     * Reconnecting reloads only the summary, not the favourite state.
     */
    override fun reloadOnReconnect() {
        getDesignerSummary()
    }

    /**
     * Emits LOADING first, then sends the designer's identifier and label, read from its
     * attributes, to the preferences use case.
     */
    fun updateFavouriteDesignerState() {
        viewModelScope.launch {
            _favouriteDesignerState.emit(DesignerPreferenceState.LOADING)
            val attributes = designer?.attributes
            val designerIdentifier = attributes?.designerIdentifier().orEmpty()
            val designerLabel = attributes?.designerLabel().orEmpty()
            val result = updateDesignerPreferencesUseCase(
                identifier = designerIdentifier,
                label = designerLabel,
                add = shouldUpdateDesignerState,
            )
            // Cleared before the result is checked, so a failed update does not leave the flag set
            // for the next call.
            shouldUpdateDesignerState = false
            // A failed update reads the designer's state again, so loading gives way to the kept one.
            if (result is SuccessResult) {
                _favouriteDesignerState.emit(result.value.state)
            } else {
                getFavouriteDesignerState()
            }
        }
    }

    /**
     * Emits only when the lookup succeeds: true maps to ADDED and false to DELETED. On failure it
     * emits nothing.
     */
    fun getFavouriteDesignerState() {
        viewModelScope.launch {
            val identifier = designer?.attributes?.designerIdentifier().orEmpty()
            val result = isFavouriteDesignerUseCase(
                identifier = identifier,
            )
            if (result is SuccessResult) {
                _favouriteDesignerState.emit(if (result.value) {
                    DesignerPreferenceState.ADDED
                } else {
                    DesignerPreferenceState.DELETED
                })
            }
        }
    }

    fun isNewPriceUIEnabled() = FeatureToggleUtils.isNewPriceUIEnabled()

    /**
     * The Omnibus toggle depends on the country ISO code reported by `countryManager` at the time
     * of the call.
     */
    fun isOmnibusEnabled() = FeatureToggleUtils.isOmnibusEnabled(getCountryIso())

    fun isTon() = brand.isTon()

    fun isUserAuthenticated() =  appSessionStore.isUserAuthenticated()
}
