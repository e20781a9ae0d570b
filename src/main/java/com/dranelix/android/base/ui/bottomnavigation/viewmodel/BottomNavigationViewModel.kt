/*
 * Backs the bottom navigation screen: at creation it starts four coroutine loads (user summary,
 * wish list alerts, wish lists and bag count) and writes their results into app settings, which
 * the UI reads back through bagCountFlow, wishListAlertsFlow and plain getters. Tabs and the
 * landing screen receive events through the events and landingEvents flows, while deferredEvents
 * holds a list of pending content events until clearEvent removes them. The user summary result
 * drives session handling: registered users have their stored details merged and saved, guests
 * that still hold an authenticated session are logged out, and a re-consent requirement produces a
 * ReLogin landing event carrying GDPR content. Message centre state comes from Swrve campaigns
 * checked against the stored last-seen data.
 */
package com.dranelix.android.base.ui.bottomnavigation.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.bottomnavigation.DeferredContentEvent
import com.dranelix.android.base.ui.bottomnavigation.LandingEvent
import com.dranelix.android.base.ui.bottomnavigation.TabContentEvent
import com.dranelix.android.base.ui.bottomnavigation.domain.GetWishListsUseCase
import com.dranelix.android.base.ui.designer.domain.GetDesignersRepository
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.utils.SessionUtils
import com.dranelix.android.base.utils.VisualSearchUtils
import com.dranelix.android.base.utils.extensions.getName
import com.dranelix.android.base.utils.playstore.AppRateUtils
import com.dranelix.core.L
import com.dranelix.core.Swrve
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.account.usecase.GetUserSummaryUseCase
import com.dranelix.domain.account.usecase.UpdateParams
import com.dranelix.domain.account.usecase.UpdateUserDetailsUseCase
import com.dranelix.domain.bag.usecase.GetBagCountUseCase
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetGdprContentUseCase
import com.dranelix.domain.country.CountryManager
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.domain.wishlist.useCase.GetWishListAlertsUseCase
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.getWishListType
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.MessageCentreAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.WishListAlertsAppSetting
import com.dranelix.persistence.settings.WishListSelectedAppSetting
import com.swrve.sdk.messaging.SwrveBaseCampaign
import com.swrve.sdk.messaging.SwrveCampaignState
import com.obrario.wcs.user.model.UserSummary
import com.obrario.sdk.wishlist.model.WishListAlerts
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BottomNavigationViewModel @Inject constructor(
    private val bagCountAppSetting: BagCountAppSetting,
    private val wishListSelectedAppSetting: WishListSelectedAppSetting,
    private val wishListAlertsAppSetting: WishListAlertsAppSetting,
    private val userAppSetting: UserAppSetting,
    private val getUserSummaryUseCase: GetUserSummaryUseCase,
    private val getWishListAlertsUseCase: GetWishListAlertsUseCase,
    private val getGdprContentUseCase: GetGdprContentUseCase,
    private val getWishListsUseCase: GetWishListsUseCase,
    private val updateUserDetailsUseCase: UpdateUserDetailsUseCase,
    private val getBagCountUseCase: GetBagCountUseCase,
    private val sessionHandler: SessionHandler,
    private val appContextManager: AppContextManager,
    private val sessionStore: AppSessionStore,
    private val appTracker: TrackerFacade,
    private val messageCentreAppSetting: MessageCentreAppSetting,
    private val countryManager: CountryManager,
    private val designerRepository: GetDesignersRepository,
    private val appRateUtils: AppRateUtils,
    private val visualSearchUtils: VisualSearchUtils
) : ViewModel() {

    /**
     * Carries tab notifications pushed through notifyTab; _landingEvents carries ReLogin and
     * TrackConsents.
     */
    private val _events = FlowFactory.singleEvent<TabContentEvent>()
    /**
     * Pending content events are kept as state, so a collector that subscribes late still sees
     * them; the list is always copied and reassigned rather than mutated, because a StateFlow only
     * sees changes made by assigning value.
     */
    private val _deferredEvents = MutableStateFlow<List<DeferredContentEvent>>(listOf())
    private val _landingEvents = FlowFactory.singleEvent<LandingEvent>()
    private val _hasMessageCentreUnseenMessages = MutableStateFlow(false)
    val hasMessageCentreUnseenMessages: StateFlow<Boolean> = _hasMessageCentreUnseenMessages
    /**
     * Set and read by callers; nothing in this view model reads it.
     */
    var viewFactoryResultFromDeeplink: InterpreterResult.ViewFactoryResult? = null

    /**
     * Updated only when a campaign fetch succeeds; the error callback resets the flow but leaves
     * this value as it was.
     */
    var hasNewMessages: Boolean = false
        private set
    /**
     * Loaded from the setting at construction and kept in step by setSelectedWishList, although
     * getSelectedWishList reads the setting directly.
     */
    private var selectedWishList: WishListSummary? = wishListSelectedAppSetting.get()
    /**
     * Stays null until getWishLists succeeds and one of the lists is flagged primary.
     */
    var primaryWishListId: Long? = null
        private set
    private var wishListAlerts: WishListAlerts = wishListAlertsAppSetting.get()

    val bagCountFlow: Flow<Int> = bagCountAppSetting.flow()
    val wishListAlertsFlow: Flow<WishListAlerts> = wishListAlertsAppSetting.flow()

    val events: Flow<TabContentEvent> = _events
    val deferredEvents: Flow<List<DeferredContentEvent>> = _deferredEvents
    val landingEvents: Flow<LandingEvent> = _landingEvents

    /**
     * Each call launches its own coroutine on viewModelScope, so the four loads interleave at
     * their suspension points instead of running one after another.
     */
    init {
        getUserSummary()
        fetchWishListAlerts()
        getWishLists()
        fetchBagCount()
    }

    /**
     * Read on each access from the same setting that fetchBagCount saves to and that bagCountFlow
     * observes.
     */
    val bagCount: Int
        get() = bagCountAppSetting.get()

    val countryIso
        get() = countryManager.getCountryIso()

    fun isUserAuthenticated() = sessionStore.isUserAuthenticated()

    /**
     * Launching lets callers notify from non-suspending code even if emit has to suspend.
     */
    fun notifyTab(event: TabContentEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun clearDesignersCache() {
        viewModelScope.launch {
            designerRepository.clearCached()
        }
    }

    /**
     * Removes the first equal entry; if the event is absent, an equal list is assigned and the
     * StateFlow does not emit again.
     */
    fun clearEvent(event: DeferredContentEvent) {
        viewModelScope.launch {
            val listOfEvents = _deferredEvents.value.toMutableList()
            listOfEvents.remove(event)
            _deferredEvents.value = listOfEvents.toList()
        }
    }

    /**
     * Events are de-duplicated by equality: emitting A onto [A] leaves [A], while emitting B gives
     * [A, B].
     */
    fun emitDeferredEvent(event: DeferredContentEvent) {
        viewModelScope.launch {
            val listOfEvents = _deferredEvents.value.toMutableList()

            if (!listOfEvents.contains(event)) {
                listOfEvents.add(event)
                _deferredEvents.value = listOfEvents.toList()
            }
        }
    }

    /**
     * Asks sessionHandler, whereas isUserAuthenticated asks sessionStore.
     */
    fun isGuest() = !sessionHandler.isUserAuthenticated()

    fun resetSession() = sessionStore.reset()

    fun trackEvent(event: AnalyticsEvent) {
        return appTracker.trackEvent(event)
    }

    fun isWishListAlertsEnabled(): Boolean {
        return FeatureToggleUtils.isWishListAlertsEnabled()
    }

    fun getSelectedWishList(): WishListSummary? {
        return wishListSelectedAppSetting.get()
    }

    fun showPermissionDialog(context: Context, message: String) {
        visualSearchUtils.showPermissionDialog(context, message)
    }

    /**
     * Swrve takes a success callback and a failure callback, and each launches again on
     * viewModelScope so that the state updates run inside the view model's scope.
     */
    fun getMessageCentreCampaigns() {
        viewModelScope.launch {
            Swrve.getMessageCenterCampaigns(
                    { campaigns ->
                        viewModelScope.launch {
                            // filterIsInstance drops any campaign that is not a SwrveBaseCampaign
                            // before the check.
                            val hasUnseenCampaigns = checkUnseenMessages(campaigns.filterIsInstance<SwrveBaseCampaign>())
                            _hasMessageCentreUnseenMessages.emit(hasUnseenCampaigns)
                            hasNewMessages = hasUnseenCampaigns
                        }
                    },
                    {
                        viewModelScope.launch {
                            _hasMessageCentreUnseenMessages.emit(false)
                        }
                    }
            )
        }
    }

    // Returns whether there are campaigns the user has not seen yet, updating the stored message centre state
    private fun checkUnseenMessages(campaigns: List<SwrveBaseCampaign>): Boolean {
        // Cases, in order: a stored unseen flag with campaigns present returns true without
        // touching storage; a stored flag with no campaigns clears it; otherwise a stored
        // lastSeenDate compares download dates; with no date, campaign status decides; no
        // campaigns at all clears the flag and returns false.
        val messageCentreData = messageCentreAppSetting.get()
        if (messageCentreData.hasUnseenCampaigns && campaigns.isNotEmpty()) {
            return true
        } else if (messageCentreData.hasUnseenCampaigns && campaigns.isEmpty()) {
            messageCentreAppSetting.update(false)
        } else {
            if (messageCentreData.lastSeenDate != null && campaigns.isNotEmpty()) {
                // after is strict: with lastSeenDate 10:00 and campaigns downloaded at 09:00 and
                // 11:00, only the 11:00 one counts, so hasNewCampaigns is recorded and true is
                // returned; a download at exactly 10:00 would not count.
                val hasNewMessages = campaigns.any { it.downloadDate.after(messageCentreData.lastSeenDate) }
                if (hasNewMessages) {
                    messageCentreAppSetting.hasNewCampaigns()
                }
                return hasNewMessages
            } else if (messageCentreData.lastSeenDate == null && campaigns.isNotEmpty()) {
                val hasNewMessages = campaigns.any { it.status == SwrveCampaignState.Status.Unseen
                }
                if (hasNewMessages) {
                    messageCentreAppSetting.hasNewCampaigns()
                }
                return hasNewMessages
            } else {
                messageCentreAppSetting.update(false)
            }
        }
        return false
    }

    fun launchRateApp(activity: Activity) {
        appRateUtils.rate(activity)
    }

    private fun handleSession(userSummary: UserSummary) {
        // Compared ignoring case, so "Guest" and "GUEST" both mark a guest.
        val isGuestUser = userSummary.registrationStatus.equals(USER_STATE_GUEST_KEY,true)
        // Guests never trigger the re-consent flow, even when the summary asks for it.
        val reConsentRequired = userSummary.reConsentRequired && !isGuestUser

        // The GDPR lookup runs in its own coroutine, so the logging and saving below go ahead
        // without waiting for it; an error result emits nothing.
        viewModelScope.launch {
            if (reConsentRequired) {
                val code = ApplicationUtils.getAppContext().getString(R.string.cms_consents_required_key)
                val response = getGdprContentUseCase.invoke(code)
                when (response) {
                    is UseCaseResult.SuccessResult -> {
                        if (reConsentRequired) {
                            val event = LandingEvent.ReLogin(response.value)
                            _landingEvents.emit(event)
                        }
                    }
                    is UseCaseResult.ErrorResult -> {
                    }
                }
            }
        }

        L.d(
            L.LogType.UBERTOKEN,
            "Registration status=${userSummary.registrationStatus}; " +
                "user logged in=${sessionHandler.isUserAuthenticated()}"
        )
        // Registered users get the fresh summary merged with the stored user details and saved; a
        // guest summary while the session still reports authenticated means the session was
        // dropped; a guest without a session only gets the log line.
        if (!isGuestUser) {
            userAppSetting.save(userSummary.withDetails(userAppSetting.get()))
        } else if (sessionHandler.isUserAuthenticated()) {
            viewModelScope.launch {
                appContextManager.logout()
                SessionUtils.onSessionExpired(sessionStore.isUserAuthenticated())
            }

            // Logout is launched and not awaited, so this tracking and the Swrve identify calls do
            // not wait for it to finish.
            val eventParams = Bundle()
            eventParams.putString("Reason", "Country change/Checkout webview")
            appTracker.trackEvent(AnalyticsEvent.CustomEvent("Session Dropped", eventParams))
            Swrve.identify(userSummary.globalId, userSummary.email)
            // orEmpty sends an empty string when the summary has no email.
            Swrve.userUpdate(mapOf("email" to userSummary.email.orEmpty()))
        }
    }

    /**
     * Only a successful result reaches handleSession, but trackConsents runs after any result.
     */
    private fun getUserSummary() {
        viewModelScope.launch {
            val userSummaryResult = getUserSummaryUseCase.invoke()
            when (userSummaryResult) {
                is UseCaseResult.SuccessResult -> {
                    val userSummary = userSummaryResult.value
                    handleSession(userSummary)
                }
                else -> {}
            }
            trackConsents()
        }
    }

    private fun getWishListAlerts(): WishListAlerts {
        return wishListAlertsAppSetting.get()
    }

    private fun getWishLists() {
        viewModelScope.launch {
            val wishListsResult = getWishListsUseCase.invoke()
            if (wishListsResult is UseCaseResult.SuccessResult) {
                val wishLists = wishListsResult.value
                val selectedWishList = getSelectedWishList()
                if (selectedWishList != null) {
                    // An id of -1 is treated like no id: with saved id 42 and lists [7, 42] the
                    // selection is rebuilt from list 42, while a saved id of 99 or -1 clears it; a
                    // null saved selection is left untouched.
                    val existsInWishList = selectedWishList.id?.takeUnless { it == -1L }?.let { selectedWishID ->
                        wishLists.find { result -> result.wishListId == selectedWishID }
                    }
                    if (existsInWishList != null) {
                        // Rebuilt from the server copy so that the name, type, visibility, item
                        // count and guest key all reflect the latest data.
                        val updatedWishList = WishListSummary(
                            id = existsInWishList.wishListId,
                            name = existsInWishList.getName(),
                            type = existsInWishList.primary.getWishListType(existsInWishList.wishListType),
                            isPublic = existsInWishList.isPublic,
                            totalItems = existsInWishList.itemCountTotal,
                            guestAccessKey = existsInWishList.guestAccessKey
                        )
                        setSelectedWishList(updatedWishList)
                    } else {
                        setSelectedWishList(null)
                    }
                }

                // Recomputed on every successful load; the first list flagged primary wins, and it
                // becomes null when no list is flagged.
                primaryWishListId = wishLists.find { wishList -> wishList.primary }?.wishListId
            }
        }
    }

    /**
     * The setting is written before the field so that both hold the same selection.
     */
    private fun setSelectedWishList(selectedWishList: WishListSummary?) {
        wishListSelectedAppSetting.save(selectedWishList)
        this.selectedWishList = selectedWishList
    }

    private fun setWishListAlerts(wishListAlerts: WishListAlerts) {
        wishListAlertsAppSetting.save(wishListAlerts)
        this.wishListAlerts = wishListAlerts
    }

    /**
     * An error keeps the previously stored count; a success saves the new count to the setting
     * that bagCount and bagCountFlow read.
     */
    private fun fetchBagCount() {
        viewModelScope.launch {
            val bagCountResult = getBagCountUseCase.invoke()
            when (bagCountResult) {
                is UseCaseResult.ErrorResult -> {
                }
                is UseCaseResult.SuccessResult -> {
                    bagCountAppSetting.save(bagCountResult.value)
                }
            }
        }
    }

    /**
     * The stored user is replaced only when the returned user differs from it, which skips a
     * redundant write.
     */
    fun updateUserDetails(consentsProvided: Boolean) {
        viewModelScope.launch {
            val params = UpdateParams(consentsProvided = consentsProvided)
            val updatedUserResult = updateUserDetailsUseCase.invoke(params)
            when (updatedUserResult) {
                is UseCaseResult.SuccessResult -> {
                    val updatedUser = updatedUserResult.value
                    if (userAppSetting.get() != updatedUser) {
                        userAppSetting.save(updatedUser)
                    }
                }
                is UseCaseResult.ErrorResult -> {
                }
            }
        }
    }

    /**
     * Emitted after every user summary attempt, so the landing screen runs consent tracking once
     * the load has been tried.
     */
    private fun trackConsents() {
        viewModelScope.launch {
            _landingEvents.emit(LandingEvent.TrackConsents)
        }
    }

    private fun fetchWishListAlerts() {
        // The toggle is checked only here, at init, so turning it on later does not start a fetch.
        if (isWishListAlertsEnabled()) {
            viewModelScope.launch {
                val wishListAlertsResult = getWishListAlertsUseCase.invoke()
                if (wishListAlertsResult is UseCaseResult.SuccessResult) {
                    setWishListAlerts(wishListAlertsResult.value)
                }
            }
        }
    }

    companion object {
        /**
         * Compared against registrationStatus without regard to case.
         */
        private const val USER_STATE_GUEST_KEY = "guest"
    }
}
