/*
 * Runs the change-country confirmation screen from arguments read out of SavedStateHandle: the new
 * country's name and ISO, an optional language ISO and a bag-preview flag. getBagPreview loads the
 * bag preview for the new country into state and caches it. addAllToWishList then sends the cached
 * preview's unavailable items to the wish list and reports progress as one-off events; it does
 * nothing until a preview has loaded successfully. changeCountry clears both redirect-country
 * settings, saves the new country and language, and on success posts a ChangeCountryResult. A
 * failed save is published on the same state LiveData that the bag preview uses.
 */
package com.dranelix.android.base.ui.fragment.changecountry.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListError
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListLoading
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListState
import com.dranelix.android.base.ui.bagpreview.model.AddAllToWishListSuccess
import com.dranelix.android.base.ui.fragment.changecountry.domain.BagPreviewUseCase
import com.dranelix.android.base.ui.fragment.changecountry.legacy.model.ChangeCountryResult
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.Resource
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.SaveCountryAndLanguageUseCase
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.wishlist.useCase.AddItemsToWishListUseCase
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting
import com.obrario.sdk.bag.model.BagPreview
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeCountryConfirmationViewModel @Inject constructor(
        private val bagPreviewUseCase: BagPreviewUseCase,
        private val addItemsToWishListUseCase: AddItemsToWishListUseCase,
        private val saveCountryAndLanguageUseCase: SaveCountryAndLanguageUseCase,
        private val countryManager: CountryManager,
        private val languageManager: LanguageManager,
        private val bagCountSetting: BagCountAppSetting,
        private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
        private val userRedirectCountryPdpAppSetting: UserRedirectCountryPdpAppSetting,
        private val localeManager: LocaleManager,
        private val sessionStore: AppSessionStore,
        savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    companion object {
        /**
         * Loading is set before each of these pauses, so the loading state lasts at least this
         * long before the request starts.
         */
        private const val BAG_LOADING_DELAY = 1000L
        private const val CHANGE_COUNTRY_LOADING_DELAY = 200L
    }

    private val _state: MutableLiveData<Resource<BagPreview>> = MutableLiveData()
    val state: LiveData<Resource<BagPreview>> get() = _state
    private val _changeCountry: MutableLiveData<ChangeCountryResult> = MutableLiveData()
    val changeCountry: LiveData<ChangeCountryResult> get() = _changeCountry
    /**
     * Empty when the argument is missing.
     */
    val newCountryDisplayName: String = savedStateHandle.get<String>("COUNTRY_DISPLAY_NAME") ?: ""
    /**
     * Falls back to the default_country_iso resource when no ISO was passed.
     */
    private val newCountryIso: String = savedStateHandle.get<String>("NEW_COUNTRY_ISO")
            ?: ApplicationUtils.appContext.getString(R.string.default_country_iso)
    private var bagPreview: BagPreview? = null
    /**
     * Read from countryManager at each access, not cached, so it yields whatever the manager holds
     * at that moment.
     */
    private val currentCountryIso get() = countryManager.countryIso
    private val shouldDisplayBagPreview = savedStateHandle.get<Boolean>("DISPLAY_BAG_PREVIEW").orFalse()
    private val newLanguageIso = savedStateHandle.get<String>("NEW_LANGUAGE_ISO") ?: ""

    // Debug builds may override the language with the one picked in the list
    private val currentLanguageIso: String
        get() {
            return if (ApplicationUtils.isDebug() && newLanguageIso.isNotBlank()) {
                newLanguageIso
            } else {
                // Otherwise the language manager's current language is used, or an empty string
                // when it has none.
                languageManager.languageIso ?: ""
            }
        }

    private val _addAllToWishList: MutableSharedFlow<AddAllToWishListState> = FlowFactory.singleEvent()
    val addAllToWishList: Flow<AddAllToWishListState> get() = _addAllToWishList

    fun addAllToWishList() {
        viewModelScope.launch {
            // Nothing is emitted until getBagPreview has succeeded and cached a preview.
            if (bagPreview == null) return@launch

            _addAllToWishList.emit(AddAllToWishListLoading)

            // These are the unavailable items' part numbers; a null list becomes empty and the use
            // case is still called with it.
            val productIds = bagPreview?.unavailableItems?.map { it.partNumber } ?: emptyList()
            val result = when (val useCaseResult = addItemsToWishListUseCase(productIds)) {
                is UseCaseResult.SuccessResult -> AddAllToWishListSuccess
                is UseCaseResult.ErrorResult -> AddAllToWishListError(useCaseResult.apiError?.stringResource)
            }
            _addAllToWishList.emit(result)
        }
    }

    fun changeCountry() {
        viewModelScope.launch {
            // Shares the state LiveData with the bag preview, so the same observer sees the save
            // in progress.
            _state.value = Resource.loading()
            delay(CHANGE_COUNTRY_LOADING_DELAY)

            // Both redirect settings are dropped before saving and stay dropped even if the save
            // fails.
            userRedirectCountryAppSetting.drop()
            userRedirectCountryPdpAppSetting.drop()
            val useCaseResult = saveCountryAndLanguageUseCase(newCountryIso, currentLanguageIso)
            when (useCaseResult) {
                is UseCaseResult.SuccessResult -> _changeCountry.value = ChangeCountryResult(newCountryIso, currentCountryIso)
                is UseCaseResult.ErrorResult -> _state.value = Resource.error(null)
            }
        }
    }

    fun getBagCount(): Int = bagCountSetting.get()

    fun getBagPreview() {
        // Set synchronously before launching, so observers see loading at once, even during the
        // delay.
        _state.value = Resource.loading()

        viewModelScope.launch {
            delay(BAG_LOADING_DELAY)

            val result = bagPreviewUseCase(newCountryIso)
            val resource = if (result is UseCaseResult.SuccessResult) {
                // The preview is cached only on success; a failure keeps any earlier cached
                // preview for addAllToWishList.
                bagPreview = result.value as BagPreview
                Resource.success(result.value as BagPreview)
            } else Resource.error(null)
            _state.value = resource
        }
    }

    /**
     * After reconnecting, the bag preview is requested again from scratch, including the delay.
     */
    override fun reloadOnReconnect() {
        getBagPreview()
    }

    fun getCountryIso(): String {
        return countryManager.countryIso
    }

    fun getLocale(): Locale {
        return localeManager.currencyLocale
    }

    fun getShouldGetBagPreview(): Boolean {
        // True only when the argument asked for a preview and the stored bag count is above zero.
        return shouldDisplayBagPreview && getBagCount() > 0
    }

    fun isNewPriceUIEnabled(): Boolean {
        return FeatureToggleUtils.isNewPriceUIEnabled()
    }

    fun isOmnibusEnabled(): Boolean {
        // The toggle is checked against the current country, not the new one.
        return FeatureToggleUtils.isOmnibusEnabled(countryManager.countryIso)
    }

    fun isUserAuthenticated(): Boolean {
        return sessionStore.isUserAuthenticated()
    }
}
