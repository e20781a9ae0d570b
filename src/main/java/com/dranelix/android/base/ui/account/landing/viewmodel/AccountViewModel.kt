/*
 * Builds the list for the account landing screen. It checks for an in-app update, looks up the
 * current country's details and passes both to the account factory, then publishes the result
 * through state. Requesting the list, reconnecting and signing out all go through
 * getAccountListItems, so each one rebuilds the list and repeats the update check. Most other
 * members pass straight through to the notification, session, environment, consent and update
 * helpers, and the IAccountTrackerDelegate members are delegated to the injected
 * accountTrackerDelegate.
 */
package com.dranelix.android.base.ui.account.landing.viewmodel

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.android.base.ui.account.InAppUpdates
import com.dranelix.android.base.ui.account.landing.item.AccountFactory
import com.dranelix.android.base.ui.account.tracker.AccountTrackerDelegate
import com.dranelix.android.base.ui.account.tracker.IAccountTrackerDelegate
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository
import com.dranelix.android.base.ui.presenter.webview.page.WebPage
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.repository.CountryRepository
import com.dranelix.domain.user.usecase.SignOutUseCase
import com.dranelix.persistence.environment.EnvironmentManager
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.session.LoyaltyTier
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.obrario.sdk.product.model.Catalog
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
        private val accountFactory: AccountFactory,
        private val signOutUseCase: SignOutUseCase,
        private val appTracker: TrackerFacade,
        private val inAppUpdates: InAppUpdates,
        private val bagCountAppSetting: BagCountAppSetting,
        private val catalogAppSetting: CatalogAppSetting,
        private val recentProductsAppSetting: RecentProductsAppSetting,
        private val designerRepository: GetDesignersRepository,
        private val countryRepository: CountryRepository,
        private val countryManager: CountryManager,
        private val appSessionStore: AppSessionStore,
        private val notificationUtils: NotificationUtils,
        private val trackingConsentsInitializer: TrackingConsentsInitializer,
        @ApplicationContext private val context: Context,
        private val environmentManager: EnvironmentManager,
        private val accountTrackerDelegate: AccountTrackerDelegate,
) : BaseViewModel(), IAccountTrackerDelegate by accountTrackerDelegate {

    /**
     * Typed as Any, so the value's shape is whatever accountFactory.create returns.
     */
    val state: LiveData<Any>
        get() = _state

    private val _state = MutableLiveData<Any>()

    /**
     * Written only by checkAppUpdate, so it stays false until getAccountListItems has run at least
     * once.
     */
    private var isUpdateAvailable = false
    /**
     * Stays null until the first update check, and holds whatever version code that check
     * returned.
     */
    var availableVersionCode: Int? = null
        private set

    val catalogFlow = catalogAppSetting.flow(true)
    /**
     * The first element of the returned pair is read as "update available" and the second as the
     * version code; both fields are overwritten on every call.
     */
    private suspend fun checkAppUpdate() {
        val updateInfo = inAppUpdates.checkForUpdate()

        isUpdateAvailable = updateInfo.first
        availableVersionCode = updateInfo.second
    }

    /**
     * Runs in viewModelScope, so the check is cancelled if the ViewModel is cleared first.
     */
    fun checkState(requestCode: Int, fragment: Fragment) {
        viewModelScope.launch {
            inAppUpdates.checkState(requestCode, fragment)
        }
    }

    fun getAccountListItems() {
        viewModelScope.launch {
            // The update check must finish before the factory call, because isUpdateAvailable is
            // read there.
            checkAppUpdate()
            // A failed lookup becomes a null country, so the list is still built, just without
            // country data.
            val country = when (val result = countryRepository.getCountry(getCountryIso())) {
                is RepositoryResult.ErrorResult -> null
                is RepositoryResult.SuccessResult -> result.value
            }
            // Setting value directly rather than posting works because viewModelScope resumes on
            // the main dispatcher.
            _state.value = accountFactory.create(context, isUpdateAvailable, country, getCountryIso())
        }
    }

    val areNotificationEnabledBySystem: Boolean
        get() = notificationUtils.areNotificationEnabledBySystem()

    val areNotificationsEnabled: Boolean
        get() = notificationUtils.areNotificationsEnabled()

    fun getCountryIso() = countryManager.getCountryIso()

    /**
     * Any other tier, or no tier at all, yields null, so callers must handle having no loyalty
     * page.
     */
    fun getLoyaltyWebPage() = when (appSessionStore.loyaltyTier) {
        LoyaltyTier.SILVER -> WebPage.WebPageType.LOYALTY_PROGRAMME_SILVER
        LoyaltyTier.GOLD -> WebPage.WebPageType.LOYALTY_PROGRAMME_GOLD
        LoyaltyTier.PLATINUM -> WebPage.WebPageType.LOYALTY_PROGRAMME_PLATINUM
        else -> null
    }

    fun getPrivacyId() = trackingConsentsInitializer.getPrivacyId()

    fun getWebViewBaseUrl() = environmentManager.webViewBaseUrl

    fun isNotificationChannelAbbaEnabledBySystem() = notificationUtils.isNotificationChannelEnabledBySystem(notificationUtils.notificationChannelAbba)

    fun isNotificationChannelSwrveEnabledBySystem() = notificationUtils.isNotificationChannelEnabledBySystem(notificationUtils.notificationChannelSwrve)

    /**
     * Resets per-country state after a debug country change. For example, if the catalog is MEN
     * and the new country has no catalog selection, the catalog is saved as WOMEN.
     */
    fun onDebugChangeCountrySuccess(activity: Activity, newCountryIso: String) {
        // Without catalog selection for the new country, fall back to the women catalog
        if (!FeatureToggleUtils.enableCatalogSelection(newCountryIso)) {
            if (catalogAppSetting.get() != Catalog.WOMEN) {
                catalogAppSetting.save(Catalog.WOMEN)
            }
        }

        // This runs asynchronously, so the cache may still be clearing while the lines below run.
        viewModelScope.launch { designerRepository.clearCached() }

        recentProductsAppSetting.drop()
        // Runs last, after the catalog and recent products have already been reset for the new
        // country.
        appSessionStore.refreshDependencies(activity)
    }

    /**
     * On reconnect, the whole list is rebuilt, including a fresh update check.
     */
    override fun reloadOnReconnect() {
        getAccountListItems()
    }

    /**
     * Order matters: sign out first, then zero the bag count, then rebuild, so that the new list
     * reflects the signed-out session.
     */
    fun signOut() {
        viewModelScope.launch {
            signOutUseCase()
            bagCountAppSetting.save(0)
            getAccountListItems()
        }
    }

    fun trackEvent(analyticsEvent: AnalyticsEvent) {
        appTracker.trackEvent(analyticsEvent)
    }

    fun updateNotificationPreferences(areNotificationEnabled: Boolean) {
        notificationUtils.updateNotificationPreferences(areNotificationEnabled)
    }

    /**
     * Unlike checkState, this calls inAppUpdates directly on the caller's thread without a
     * coroutine.
     */
    fun updateVersion(requestCode: Int, fragment: Fragment) {
        inAppUpdates.update(requestCode, fragment)
    }
}
