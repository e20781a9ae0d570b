/*
 * Backs a debug options screen by holding a list of navigation drawer items from
 * GetDebugOptionsUseCase and turning each debug action into changes on stored settings or helper
 * objects. Most actions then post a one-shot DebugState through a SingleLiveEvent so the screen
 * can react, and most toggles fetch the item list again so the rows show the newly stored values.
 * Login, consent update and GDPR content loading run in viewModelScope and post their result when
 * they finish. The screen does not observe the item list; it reads it through two methods that
 * wrap each drawer item with a DebugOptionsClick.
 */
package com.dranelix.android.base.modularisation.debug.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.DebugToolsInitialiser
import com.dranelix.android.base.R
import com.dranelix.android.base.core.notifications.local.AbandonedBagNotificationHelper
import com.dranelix.android.base.modularisation.blocking.BlockingFeatureActions
import com.dranelix.android.base.modularisation.debug.domain.GetDebugOptionsUseCase
import com.dranelix.android.base.modularisation.debug.ui.model.DebugItem
import com.dranelix.android.base.modularisation.debug.ui.model.DebugOptionsItem
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsClick
import com.dranelix.android.base.modularisation.debug.ui.viewholder.DebugOptionsSectionEvents
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.BlockingType
import com.dranelix.android.base.ui.livedata.SingleLiveEvent
import com.dranelix.android.base.ui.pushprompt.PushPromptManager
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.CoreMediaCacheUtils
import com.dranelix.android.base.utils.DebugUtils
import com.dranelix.android.base.utils.NotificationUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.android.base.utils.playstore.AppRateUtils
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.account.usecase.UpdateParams
import com.dranelix.domain.account.usecase.UpdateUserDetailsUseCase
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetGdprContentUseCase
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.domain.user.usecase.LoginUseCase
import com.dranelix.persistence.models.SessionTokens
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.DebugCategoryCountAppSetting
import com.dranelix.persistence.settings.DebugConfigurationAppSetting
import com.dranelix.persistence.settings.DebugLoyaltyTierExpansionAppSetting
import com.dranelix.persistence.settings.DebugPlpFilterAppSetting
import com.dranelix.persistence.settings.DebugSubcategoriesAppSetting
import com.dranelix.persistence.settings.DebugWishListAlertsMarkAsSeenAppSetting
import com.dranelix.persistence.settings.DowntimesAppSetting
import com.dranelix.persistence.settings.FitAnalyticsNonProdSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.LeakCanarySetting
import com.dranelix.persistence.settings.ResetLanguageCountryAppSetting
import com.dranelix.persistence.settings.SessionAppSetting
import com.dranelix.persistence.settings.SupportAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting
import com.obrario.configuration.pojo.Downtime
import com.obrario.configuration.pojo.Support
import com.obrario.configuration.pojo.SupportCountries
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects every dependency. Most of them are persisted settings that the debug actions read
 * or overwrite directly, with no use case in between.
 */
@HiltViewModel
class DebugOptionsViewModel @Inject constructor(
    private val getDebugOptionsUseCase: GetDebugOptionsUseCase,

    private val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    private val loginUseCase: LoginUseCase,

    private val sessionAppSetting: SessionAppSetting,
    private val countryNewAppSetting: CountryNewAppSetting,
    private val languageNewAppSetting: LanguageNewAppSetting,
    private val appContextManager: AppContextManager,
    private val downtimesAppSetting: DowntimesAppSetting,
    private val userRedirectCountryAppSetting: UserRedirectCountryAppSetting,
    private val userAppSetting: UserAppSetting,
    private val supportAppSetting: SupportAppSetting,
    private val leakCanarySetting: LeakCanarySetting,
    private val debugSubcategoriesAppSetting: DebugSubcategoriesAppSetting,
    private val debugCategoryCountAppSetting: DebugCategoryCountAppSetting,
    private val resetLanguageCountryAppSetting: ResetLanguageCountryAppSetting,
    private val coreMediaCacheUtils: CoreMediaCacheUtils,
    private val localeManager: LocaleManager,
    private val trackingConsentsInitializer: TrackingConsentsInitializer,
    private val abandonedBagNotificationHelper: AbandonedBagNotificationHelper,
    private val appSessionStore: AppSessionStore,
    private val appRateUtils: AppRateUtils,
    private val blockingFeatureActions: BlockingFeatureActions,
    private val debugConfigurationAppSetting: DebugConfigurationAppSetting,
    private val getGdprContentUseCase: GetGdprContentUseCase,
    private val fitAnalyticsAppNonProdSetting: FitAnalyticsNonProdSetting,
    private val debugPlpFilterAppSetting: DebugPlpFilterAppSetting,
    private val debugWishListAlertsMarkAsSeenAppSetting: DebugWishListAlertsMarkAsSeenAppSetting,
    private val debugLoyaltyTierExpansionAppSetting: DebugLoyaltyTierExpansionAppSetting,
    private val notificationUtils: NotificationUtils,
    private val visualSearchUtils: VisualSearchUtils,
    private val pushPromptManager: PushPromptManager,
) : BaseViewModel() {

    // Private and never exposed as LiveData, so callers only see it as snapshots built by
    // getOptionItemList and getDebugOptionsList. Each refresh replaces the whole list.
    private val _debugItemsList = MutableLiveData<List<NavigationDrawerItem>>()

    // Read once at construction, so later changes to the stored token, including those made by
    // corruptUberToken, do not show up in this value.
    val uberToken = sessionAppSetting.get().ubertoken
    val userState = userAppSetting.flow()

    // One-shot event holder that is exposed read-only as state. Values are assigned with .value,
    // so every writer must run on the main thread; viewModelScope coroutines already do.
    private val _debugState = SingleLiveEvent<DebugState>()
    val state: LiveData<DebugState> = _debugState

    init {
        // Filled synchronously at construction, so the list getters have data before any refresh.
        _debugItemsList.value = getDebugOptionsUseCase.invoke()
    }

    // Maps the use case result onto LoginSuccess or LoginFailed. naptchaToken is passed through
    // unchanged and is null unless the caller supplies one.
    fun loginIn(email: String, password: String, naptchaToken: String? = null) {
        viewModelScope.launch {
            when (loginUseCase.invoke(email, password, naptchaToken)) {
                is UseCaseResult.SuccessResult -> _debugState.value = DebugState.LoginSuccess
                is UseCaseResult.ErrorResult -> _debugState.value = DebugState.LoginFailed
            }
        }
    }

    // Sends the update and ignores its result, and no DebugState is posted, so the screen gets no
    // signal either way.
    fun reConsent() {
        viewModelScope.launch {
            val updateParams = UpdateParams(customerConsent = true)
            updateUserDetailsUseCase.invoke(updateParams)
        }
    }

    // Returns an empty list when the backing value is null. Each call builds new DebugOptionsItem
    // wrappers, so callers should not rely on the instances being the same between calls.
    fun getOptionItemList(): List<DebugOptionsItem> =
        _debugItemsList.value?.map {
            DebugOptionsItem(it, DebugOptionsClick(it))
        } ?: listOf()

    // Drops the stored country, the language and the reset flag, then posts AppSetup so the screen
    // can react.
    fun appSetup() {
        countryNewAppSetting.drop()
        languageNewAppSetting.drop()
        resetLanguageCountryAppSetting.drop()

        _debugState.value = DebugState.AppSetup
    }

    // Differs from appSetup only in that it stores this fixed marker string as the country instead
    // of dropping it. Language and the reset flag are still dropped.
    fun appSetupManual() {
        countryNewAppSetting.save("BLOCKING_APP_SETUP_DEBUG_MANUAL")
        languageNewAppSetting.drop()
        resetLanguageCountryAppSetting.drop()

        _debugState.value = DebugState.AppSetup
    }

    fun clearCache() {
        appContextManager.clearCache(true)
        _debugState.value = DebugState.ClearCache
    }

    // Sets both obsolete and recommended minimums to the constant, with empty per-country
    // SupportCountries. The current recommendedMessage is read before the save, so it carries over
    // into the overwritten Support.
    fun forceUpdate() {
        val debugSupport = Support(
            androidVersionObsoleteMin = MIN_VERSION_FORCE_UPDATE,
            androidVersionObsolete = SupportCountries(),
            androidVersionRecommendedMin = MIN_VERSION_FORCE_UPDATE,
            androidVersionRecommended = SupportCountries(),
            recommendedMessage = supportAppSetting.get().recommendedMessage,
        )

        supportAppSetting.save(debugSupport)
        _debugState.value = DebugState.ForceUpdate
    }

    // Null when no user is stored.
    fun getUserFirstName(): String? = userAppSetting.get()?.firstName

    // Prepends the prefix to whatever token is stored now, so repeated calls stack it: "abc"
    // becomes "CORRUPTED_UBERTOKENabc" and then "CORRUPTED_UBERTOKENCORRUPTED_UBERTOKENabc". A
    // null token is concatenated as the text "null".
    fun corruptUberToken() {
        val corruptedSession = SessionTokens(CORRUPTED_UBERTOKEN + sessionAppSetting.get().ubertoken)
        // The new session is saved and the event posted only when it differs from the stored
        // session.
        if (corruptedSession != sessionAppSetting.get()) {
            sessionAppSetting.save(corruptedSession)
            _debugState.value = DebugState.UberTokenCorrupted(corruptedSession.ubertoken.orEmpty())
        }
    }

    // Stores the fixed country constant and posts no state.
    fun onDebugDowntimeRedirectClick() {
        userRedirectCountryAppSetting.save(RANDOM_DEBUG_COUNTRY)
    }

    // Used by the fit analytics toggle as the current value to flip.
    fun isNonProd(): Boolean = fitAnalyticsAppNonProdSetting.get()

    // The stored list is replaced by a single entry that DebugUtils builds from viewType and the
    // previous entries. With no stored downtimes, null is passed instead.
    fun setDowntime(viewType: ViewType) {
        val downtimes = downtimesAppSetting.get()
        // Existing downtimes are only kept when every entry is a Downtime
        val workflowDowntime = if (downtimes != null && downtimes.all { it is Downtime }) downtimes.filterNotNull().toMutableList() else null
        downtimesAppSetting.save(
            listOf(
                DebugUtils.getDowntimeDebug(
                    viewType,
                    workflowDowntime,
                ),
            ),
        )

        _debugState.value = DebugState.DownTime
    }

    // Most branches ignore isChecked and flip the stored value instead; only the media cache
    // branch uses isChecked. View types not listed here do nothing.
    fun handleToggleSwitch(item: NavigationDrawerItem, isChecked: Boolean) {
        when (item.viewType) {
            ViewType.DEBUG_CONFIGURATION_TOGGLE -> {
                // Flips the stored flag, then fetches the list again so the toggle row shows the
                // new value.
                val saveKeyNonProd = debugConfigurationAppSetting.get().not()
                debugConfigurationAppSetting.save(saveKeyNonProd)
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.NonProdConfigurationChanged
            }
            ViewType.DEBUG_LEAK_CANARY -> {
                // Unset is read as false, so the first toggle enables it. The order is: save the
                // flag, apply it through DebugToolsInitialiser, then refresh the rows.
                val nextLeakCanary = !leakCanarySetting.get(false)

                leakCanarySetting.save(nextLeakCanary)
                DebugToolsInitialiser.initLeakCanary(nextLeakCanary)
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.LeakCanaryChanged
            }

            ViewType.DEBUG_CM_CACHE_TOGGLE -> {
                // Takes the switch state as given and does not fetch the list again, so the row
                // keeps its existing data.
                coreMediaCacheUtils.setCacheBypassed(isChecked)
                _debugState.value = DebugState.CoreMediaCacheChanged
            }

            ViewType.DEBUG_FIT_ANALYTICS_NON_PROD_TOGGLE -> {
                // Flips the value that isNonProd reports.
                val saveFitAnalyticsNonProd = isNonProd().not()
                fitAnalyticsAppNonProdSetting.save(saveFitAnalyticsNonProd)
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.FitAnalyticsNonProdChanged
            }

            ViewType.DEBUG_VISUAL_SEARCH_FASHION_LENS -> {
                // Flips a property on the utility object rather than a setting stored in this
                // class.
                visualSearchUtils.useFashionLensDebug = !visualSearchUtils.useFashionLensDebug
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.VisualSearchFashionLensChanged
            }

            ViewType.DEBUG_PLP_FILTER -> {
                // Flips the stored value but does not fetch the list again.
                val buttonValue = debugPlpFilterAppSetting.get()
                debugPlpFilterAppSetting.save(!buttonValue)

                _debugState.value = DebugState.PlpFilterButtonChanged
            }

            ViewType.DEBUG_SUBCATEGORIES -> {
                // Subcategories, category count, wish list alerts and loyalty tier expansion all
                // follow the same pattern: flip the stored boolean, refresh the rows, post the
                // matching event.
                debugSubcategoriesAppSetting.save(!debugSubcategoriesAppSetting.get())
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.SubcategoriesChanged
            }

            ViewType.DEBUG_CATEGORY_COUNT -> {
                debugCategoryCountAppSetting.save(!debugCategoryCountAppSetting.get())
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.CategoryCountChanged
            }

            ViewType.DEBUG_WISH_LIST_ALERTS_MARK_AS_SEEN -> {
                debugWishListAlertsMarkAsSeenAppSetting.save(!debugWishListAlertsMarkAsSeenAppSetting.get())
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.WishListAlertsMarkAsSeenChanged
            }

            ViewType.DEBUG_LOYALTY_TIER_EXPANSION -> {
                debugLoyaltyTierExpansionAppSetting.save(!debugLoyaltyTierExpansionAppSetting.get())
                _debugItemsList.value = getDebugOptionsUseCase.invoke()

                _debugState.value = DebugState.LoyaltyTierExpansionChanged
            }

            else -> {}
        }
    }

    // Public refresh for callers that changed settings outside this view model.
    fun refreshDebugOptions() {
        _debugItemsList.value = getDebugOptionsUseCase.invoke()
    }

    fun getConsents() {
        viewModelScope.launch {
            // The content key comes from a string resource read through the application context,
            // not from the activity.
            val consentsKey = ApplicationUtils.getAppContext().getString(R.string.cms_consents_required_key)
            // On error only apiError is posted; on success the content value is posted.
            when (val result = getGdprContentUseCase(consentsKey)) {
                is UseCaseResult.ErrorResult -> _debugState.value = DebugState.OnGetConsentsError(result.apiError)
                is UseCaseResult.SuccessResult -> _debugState.value = DebugState.OnGetConsents(result.value)
            }
        }
    }

    // Delegates to BlockingFeatureActions, passing false as the last argument.
    fun getBlockingIntent(context: Context, blockingType: BlockingType): Intent =
        blockingFeatureActions.getBlockingIntent(context, blockingType, false)

    // Passes clearSession through unchanged to the session store.
    fun handleRestart(activity: Activity, clearSession: Boolean) {
        appSessionStore.refreshDependencies(activity, clearSession)
    }

    // Same mapping as getOptionItemList, typed for the debug section adapter.
    fun getDebugOptionsList(): List<DebugItem<ViewHolderListener<DebugOptionsSectionEvents>>> =
        _debugItemsList.value?.map {
            DebugOptionsItem(it, DebugOptionsClick(it))
        } ?: listOf()

    // The toast is shown right after rate returns, whatever the rating flow does.
    fun handleInAppRate(activity: Activity) {
        appRateUtils.rate(activity)
        ViewUtils.showToast(activity, "Only works through play store internal testing", Toast.LENGTH_SHORT)
    }

    fun getLocale(): Locale = localeManager.getLocale()

    // Passes true as the last argument to the initializer.
    fun showTrackingPromptFragment(context: Context, fragmentManager: FragmentManager) {
        trackingConsentsInitializer.showPromptFragment(context, fragmentManager, true)
    }

    // Suspends, so it must be called from a coroutine.
    suspend fun checkForAbandonedBag(context: Context) {
        abandonedBagNotificationHelper.checkForAbandonedBag(context, true)
    }

    // Checks only the channel that notificationUtils exposes as notificationChannelAbba.
    fun isNotificationChannelAbbaEnabledBySystem(): Boolean =
        notificationUtils.isNotificationChannelEnabledBySystem(
            notificationUtils.notificationChannelAbba,
        )

    // Does nothing when activity is null. Otherwise it uses that activity's
    // supportFragmentManager, with isDebug set to true.
    fun notificationsPrompt(activity: BaseActionBarActivity?) {
        activity?.let {
            pushPromptManager.checkPushPrompt(
                activity = activity,
                fragmentManager = it.supportFragmentManager,
                isDebug = true,
            )
        }
    }

    // Left empty, so this screen does not reload anything on reconnect.
    override fun reloadOnReconnect() {}

    // The suppression covers the numeric constant used by forceUpdate.
    @Suppress("MagicNumber")
    companion object {
        private const val MIN_VERSION_FORCE_UPDATE = 1000
        private const val RANDOM_DEBUG_COUNTRY = "DE"
        /**
         * Prefix that corruptUberToken adds to the stored token.
         */
        private const val CORRUPTED_UBERTOKEN = "CORRUPTED_UBERTOKEN"
    }
}
