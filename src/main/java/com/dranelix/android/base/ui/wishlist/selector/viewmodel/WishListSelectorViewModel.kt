/*
 * Loads the user's wish lists into an observable selector state and forwards selector actions to
 * WishListTracker. Construction starts the load: the state becomes Loading at once, then Lists or
 * Error once the repository call returns inside viewModelScope. Each list name is wrapped for
 * bidirectional display using the currency locale. Every tracked event uses the same fixed page
 * type and screen name.
 */
package com.dranelix.android.base.ui.wishlist.selector.viewmodel

import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.ui.wishlist.model.WishListSelectorState
import com.dranelix.android.base.ui.wishlist.model.WishListTrackEvents
import com.dranelix.android.base.ui.wishlist.model.WishListTracker
import com.dranelix.android.base.utils.extensions.getName
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.getWishListType
import com.dranelix.persistence.settings.WishListAlertsAppSetting
import com.obrario.sdk.wishlist.model.WishListAlerts
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Locale

@HiltViewModel
class WishListSelectorViewModel @Inject constructor(
    private val repository: WishListMultipleRepository,
    private val wishListTracker: WishListTracker,
    private val wishListAlertsAppSetting: WishListAlertsAppSetting,
    private val localeManager: LocaleManager
) : ViewModel() {

    /**
     * Only this class writes the state. Observers get the read-only LiveData on the next line.
     */
    private val _state = MutableLiveData<WishListSelectorState>()
    val state: LiveData<WishListSelectorState> get() = _state

    init {
        // Runs during construction, so an observer attached right after creation already sees
        // Loading or a later state.
        getAllWishLists()
    }

    fun isWishListAlertsAvailable(): Boolean =
        FeatureToggleUtils.isWishListAlertsEnabled()

    fun isWishListClosetAvailable(): Boolean =
        FeatureToggleUtils.isWishListClosetEnabled()

    fun getWishListAlerts(): WishListAlerts = wishListAlertsAppSetting.get()

    /**
     * True only when id is present and the key has at least one non-whitespace character. For
     * example, id 7 with key "  " gives false, and so does a null id with any key.
     */
    fun canBuildShareUrl(id: Long?, guestAccessKey: String): Boolean =
        id != null && guestAccessKey.isNullOrBlank().not()

    fun trackOpenCreateNewWishList(pageTitle: String) {
        wishListTracker.track(
            event = WishListTrackEvents.OpenedToCreateNew(
                pageTitle = pageTitle
            ),
            pageType = getPageType().name,
            screenName = getScreenName().name
        )
    }

    /**
     * Ids other than the two listed fall through the when and track nothing.
     */
    fun trackSelectList(id: Long, pageTitle: String) {
        // -2 is the alerts entry, -3 the closet entry
        when (id) {
            -2L -> wishListTracker.track(
                event = WishListTrackEvents.OpenAlerts(
                    pageTitle = pageTitle
                ),
                pageType = getPageType().name,
                screenName = getScreenName().name
            )
            -3L -> wishListTracker.track(
                event = WishListTrackEvents.OpenCloset(
                    pageTitle = pageTitle
                ),
                pageType = getPageType().name,
                screenName = getScreenName().name
            )
        }
    }

    fun trackOpenEditList(pageTitle: String) {
        wishListTracker.track(
            event = WishListTrackEvents.OpenedEditList(
                pageTitle = pageTitle
            ),
            pageType = getPageType().name,
            screenName = getScreenName().name
        )
    }

    /**
     * Also used as the locale for BidiFormatter when list names are built.
     */
    fun getLocale(): Locale = localeManager.currencyLocale

    fun getPageType(): PageTypes.WishListProductListPage = PageTypes.WishListProductListPage

    fun getScreenName(): ScreenNames.WishlistSelector = ScreenNames.WishlistSelector

    /**
     * Each call resets the state to Loading before fetching, so observers see Loading again before
     * the new result arrives.
     */
    private fun getAllWishLists() {
        _state.value = WishListSelectorState.Loading
        // viewModelScope runs on the main thread, so the result can be written with value rather
        // than postValue. The load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = repository.getWishLists()
            // In the error case the state carries the API error's string resource, which is null
            // when the result has no apiError.
            val newState = when (result) {
                is RepositoryResult.SuccessResult -> WishListSelectorState.Lists(
                    result.value.map {
                        // unicodeWrap with ANYRTL_LTR treats a name as right-to-left if it holds
                        // any strong RTL character and as left-to-right otherwise. It then adds
                        // direction marks so the name does not reorder the text around it. The
                        // list type comes from the primary flag together with the requested type.
                        WishListSummary(
                            id = it.wishListId,
                            name = BidiFormatter.getInstance(getLocale())
                                .unicodeWrap(it.getName(), TextDirectionHeuristicsCompat.ANYRTL_LTR),
                            type = getWishListType(
                                isPrimary = it.primary,
                                requestWishListType = it.wishListType
                            ),
                            isPublic = it.isPublic,
                            totalItems = it.itemCountTotal,
                            guestAccessKey = it.guestAccessKey
                        )
                    }
                )
                is RepositoryResult.ErrorResult -> WishListSelectorState.Error(result.apiError?.stringResource)
            }
            // The state is written once, after the whole list has been mapped, so observers never
            // see a partly built Lists state.
            _state.value = newState
        }
    }
}
