/*
 * Backs the wish list item details screen: loads recommendations for one wish list item and lets
 * the user add it to the bag, share it, remove it, move it to another wish list or toggle its
 * designer as a favourite. The item is stored only when recommendations load successfully in
 * getItems, and every later action reads its part number, item id or designer from that stored
 * item. Each action reports progress on the state flow as a loading result followed by a success
 * or error result. The wish list type, read from the saved state with PRIMARY as default, selects
 * the screen name and whether a move removes the item first.
 */
package com.dranelix.android.base.ui.wishlist.details.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.designer.domain.UpdateDesignerPreferencesUseCase
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.ui.designer.model.DesignerUpdateResult
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.wishlist.details.domain.factories.WishListDetailsSectionFactory
import com.dranelix.android.base.ui.wishlist.details.domain.usecase.RemoveItemFromWishListUseCase
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.android.base.utils.extensions.designerNameLabel
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.extensions.containsIgnoreCase
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.productdetails.extensions.designerIdentifier
import com.dranelix.domain.productdetails.usecase.AddItemToBagUseCase
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase
import com.dranelix.domain.productdetails.usecase.GetRecommendationsUseCase
import com.dranelix.domain.productdetails.usecase.GetSelectedWishListUseCase
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.models.WishListType
import com.dranelix.persistence.models.isRemoveDisabled
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.wishlist.model.WishListItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class WishListDetailsViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val addItemToBagUseCase: AddItemToBagUseCase,
    private val addItemToWishListUseCase: AddItemToWishListUseCase,
    private val removeFromWishListUseCase: RemoveItemFromWishListUseCase,
    private val getSelectedWishListUseCase: GetSelectedWishListUseCase,
    private val updateDesignerPreferencesUseCase: UpdateDesignerPreferencesUseCase,
    private val sectionsFactory: WishListDetailsSectionFactory,
    private val countryManager: CountryManager,
    private val environmentManager: EnvironmentManager,
    private val languageManager: LanguageManager,
    private val userAppSetting: UserAppSetting,
    private val appTracker: TrackerFacade,
    brand: Brand
) : BaseViewModel() {

    /**
     * Single channel for all screen results; actions emit a loading value first and then the
     * outcome, so observers can render progress.
     */
    val state = FlowFactory.singleEvent<DetailsResult>()
    /**
     * Null until getItems succeeds, so before that the part number and wish list item id resolve
     * to empty strings.
     */
    private var wishListItem: WishListItem? = null
    /**
     * Read once at construction; a missing "WISH_LIST_TYPE" entry falls back to PRIMARY.
     */
    private val type = savedStateHandle.get<WishListType>("WISH_LIST_TYPE")
            ?: WishListType.PRIMARY
    var usesFavouriteAnimation: Boolean = false
        private set

    override fun reloadOnReconnect() { }

    /**
     * Launches its own coroutine and emits MoveToWishListLoading itself, so when reached from
     * moveItemToWishList the loading state is emitted a second time before the outcome.
     */
    private fun addItemToWishList(partNumber: String, id: Long) {
        viewModelScope.launch {
            state.emit(DetailsResult.MoveToWishListLoading)
            state.emit(
                when (addItemToWishListUseCase(partNumber, id)) {
                    is UseCaseResult.SuccessResult -> DetailsResult.MoveToWishListSuccess
                    is UseCaseResult.ErrorResult -> DetailsResult.MoveToWishListError
                }
            )
        }
    }

    /**
     * A missing setting or missing preference list both yield an empty list, which makes
     * getFavouriteState report DELETED.
     */
    private fun getDesignerPreferences(): List<String> = userAppSetting.get()?.designerPreferences
        ?: emptyList()

    fun getPartNumber() = wishListItem?.partNumber.orEmpty()

    /**
     * Returns -1 when the selected wish list cannot be resolved; the remove calls pass that value
     * through unchanged.
     */
    fun getSelectedWishListId(): Long {
        val wishList = getSelectedWishListUseCase()
        return when (wishList) {
            is UseCaseResult.SuccessResult -> wishList.value.id
            is UseCaseResult.ErrorResult -> -1
        }
    }

    fun addToBag() {
        viewModelScope.launch {
            state.emit(DetailsResult.AddToBagLoading)
            val partNumber = getPartNumber()
            state.emit(
                when (addItemToBagUseCase(partNumber)) {
                    is UseCaseResult.SuccessResult -> DetailsResult.AddToBagSuccess
                    is UseCaseResult.ErrorResult -> DetailsResult.AddToBagError
                }
            )
        }
    }

    /**
     * Builds share text with one value per line: designer "A", description "B" gives
     * "A\nB\n<url>", while a blank designer drops its line to give "B\n<url>". The URL combines
     * part number, country ISO, web view base URL and language.
     */
    fun buildShareDescription(): String {
        val designerName = wishListItem?.skuSummary?.designerNameLabel.orEmpty()
        val description = wishListItem?.skuSummary?.shortDescription.orEmpty()
        val partNumber = getPartNumber()
        val countryIso = countryManager.getCountryIso()
        val baseUrl = environmentManager.webViewBaseUrl
        val language = languageManager.getLanguageIsoOrDefault()
        val url = UrlUtils.generatePartNumberUrl(
            partNumber = partNumber, country = countryIso, environment = baseUrl, language = language
        )
        return if (designerName.isNotBlank()) {
            "$designerName\n$description\n$url"
        } else {
            "$description\n$url"
        }
    }

    /**
     * ADDED only when the item's designer identifier, taken from its attributes, matches a saved
     * preference ignoring case; otherwise DELETED.
     */
    fun getFavouriteState(): DesignerPreferenceState {
        val id = wishListItem?.skuSummary?.attributes?.designerIdentifier().orEmpty()
        return if (getDesignerPreferences().containsIgnoreCase(id)) {
            DesignerPreferenceState.ADDED
        } else {
            DesignerPreferenceState.DELETED
        }
    }

    /**
     * Emits Loading, waits LOADING_DELAY, then fetches recommendations. Only on success is the
     * item stored and turned into sections together with the list name and type; on error the
     * previously stored item stays in place.
     */
    fun getItems(item: WishListItem, wishListName: String) {
        viewModelScope.launch {
            state.emit(DetailsResult.Loading)
            // Keeps the loading state visible briefly before the result arrives
            delay(LOADING_DELAY)

            state.emit(
                when (val result = getRecommendationsUseCase(item.skuSummary?.variantPartNumber ?: item.skuSummary?.partNumber.orEmpty())) {
                    is UseCaseResult.SuccessResult -> {
                        wishListItem = item
                        DetailsResult.Success(sectionsFactory(item, result.value, wishListName, type))
                    }
                    is UseCaseResult.ErrorResult -> DetailsResult.Error
                }
            )
        }
    }

    fun getPageType(): PageTypes = PageTypes.WishListProductListPage

    /**
     * Only ALERT maps to WishlistAlert; PRIMARY and every other type map to WishlistCustom. The
     * enum name also feeds the favourite update as pageName.
     */
    fun getScreenName(): ScreenNames = when (type) {
        WishListType.ALERT -> ScreenNames.WishlistAlert
        else -> ScreenNames.WishlistCustom
    }

    fun getVariantPartNumber() = wishListItem?.skuSummary?.variantPartNumber

    /**
     * When the type disables removal, the item is only added to the target list. Otherwise it is
     * removed from the selected list first, and the add runs only if that removal succeeds, so a
     * failed removal never leaves the item in both lists.
     */
    fun moveItemToWishList(id: Long) {
        viewModelScope.launch {
            state.emit(DetailsResult.MoveToWishListLoading)
            val partNumber = getPartNumber()
            // Reads the type again from the saved state with the same PRIMARY default used for
            // type.
            if ((savedStateHandle.get<WishListType>("WISH_LIST_TYPE") ?: WishListType.PRIMARY)
                        .isRemoveDisabled()
            ) {
                addItemToWishList(partNumber, id)
                return@launch
            }
            val itemId = wishListItem?.wishListItemID.orEmpty()
            when (removeFromWishListUseCase(itemId, getSelectedWishListId())) {
                is UseCaseResult.SuccessResult -> addItemToWishList(partNumber, id)
                is UseCaseResult.ErrorResult -> state.emit(DetailsResult.MoveToWishListError)
            }
        }
    }

    /**
     * Removes the stored item from the currently selected wish list, or from list id -1 if the
     * selection lookup failed.
     */
    fun removeFromWishList() {
        viewModelScope.launch {
            state.emit(DetailsResult.RemoveFromWishListLoading)
            val itemId = wishListItem?.wishListItemID.orEmpty()
            state.emit(
                when (removeFromWishListUseCase(itemId, getSelectedWishListId())) {
                    is UseCaseResult.SuccessResult -> DetailsResult.RemoveFromWishListSuccess
                    is UseCaseResult.ErrorResult -> DetailsResult.RemoveFromWishListError
                }
            )
        }
    }

    fun trackEvent(event: AnalyticsEvent) = appTracker.trackEvent(event)

    /**
     * Toggles the favourite designer. The loading state shows the opposite of the current
     * membership: a designer already saved yields FavouriteUpdating(DELETED). If the update fails,
     * FavouriteError(ADDED) restores the current state.
     */
    fun updateFavouriteDesignerState(pageTitle: String) {
        viewModelScope.launch {
            val skuSummary = wishListItem?.skuSummary
            // The identifier comes from the SKU summary here, while getFavouriteState derives it
            // from the attributes.
            val designerId = skuSummary?.designerIdentifier
            val designerName = skuSummary?.label

            // A missing setting or preference list counts as not added.
            val isDesignerAdded = userAppSetting.get()?.designerPreferences
                    ?.containsIgnoreCase(designerId.orEmpty()).orFalse()

            val loadingState = if (isDesignerAdded) {
                DesignerPreferenceState.DELETED
            } else {
                DesignerPreferenceState.ADDED
            }

            state.emit(DetailsResult.FavouriteUpdating(loadingState))

            // Without both an identifier and a label there is nothing to send, so the unchanged
            // state is reported as an error and the use case is skipped.
            if (designerId == null || designerName == null) {
                state.emit(DetailsResult.FavouriteError(if (isDesignerAdded) DesignerPreferenceState.ADDED else DesignerPreferenceState.DELETED))
                return@launch
            }

            // Page name and page type are sent as the enum constant names of the screen name and
            // page type.
            val designerResult = updateDesignerPreferencesUseCase(
                designerId = designerId,
                designerName = designerName,
                pageName = getScreenName().name,
                pageType = getPageType().name,
                pageTitle = pageTitle
            )

            // The final state comes from the use case result rather than from loadingState; a
            // failed update carries the unchanged current state, as above.
            state.emit(
                if (designerResult is UseCaseResult.SuccessResult) DetailsResult.FavouriteUpdated(designerResult.value.state)
                else DetailsResult.FavouriteError(if (isDesignerAdded) DesignerPreferenceState.ADDED else DesignerPreferenceState.DELETED)
            )
        }
    }

    companion object {
        /**
         * Milliseconds that getItems waits after emitting Loading.
         */
        private const val LOADING_DELAY = 200L
    }
}
