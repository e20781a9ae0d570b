/*
 * Drives a navigation drawer fragment. It fills the fragment's list view with either an account
 * adapter or a navigation adapter, and it sends item clicks to fragment callbacks or to its own
 * sign-in, register and sign-out logic. It also keeps the header greeting current.
 * onViewStateRestored subscribes observers to the account, user, country, language and sale state
 * flows, and every change ends in refreshView, which rebuilds the header from the legacy account
 * setting or the user setting and then reattaches the navigation adapter and listeners. Instances
 * come from the nested Factory, which passes its injected dependencies and the fragment to the
 * private constructor.
 */
package com.dranelix.android.base.ui.presenter.drawer

import javax.inject.Inject

import android.content.Intent
import android.widget.AdapterView
import android.widget.Toast
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.R
import com.dranelix.android.base.core.database.manager.ItemSyncManager
import com.dranelix.android.base.core.persistence.AppContextManager
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.LandingActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.adapter.drawer.AccountDrawerAdapter
import com.dranelix.android.base.ui.adapter.drawer.NavigationDrawerAdapter
import com.dranelix.android.base.ui.flow.country.CountryFlow
import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.flow.state.CountryChangedOldStateFlow
import com.dranelix.android.base.ui.flow.state.LanguageChangedStateFlow
import com.dranelix.android.base.ui.flow.state.SaleAvailableStateFlow
import com.dranelix.android.base.ui.flow.state.UserChangedStateFlow
import com.dranelix.android.base.ui.flow.user.UserFlow
import com.dranelix.android.base.ui.flow.user.legacy.AccountFlow
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow
import com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.UpdateConfigurationUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.env.Language
import com.dranelix.api.client.country.pojo.CountryAll
import com.dranelix.api.client.login.pojo.SignedStatus
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.persistence.models.Account
import com.dranelix.persistence.models.Country
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.legacy.AccountAppSetting
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting
import com.obrario.wcs.user.model.User
import rx.Observer
import java.util.Locale

/**
 * The constructor is private, so presenters are built through Factory.create. The view and
 * connectivityStateFlow go to BasePresenter, and the fragment used throughout this class comes
 * from that base.
 */
class NavigationDrawerPresenter private constructor(
        view: NavigationDrawerFragment,
        connectivityStateFlow: ConnectivityStateFlow,
        private val navigationAdapterFactory: NavigationDrawerAdapter.Factory,
        private val accountAdapterFactory: AccountDrawerAdapter.Factory,
        private val accountAppSetting: AccountAppSetting,
        private val userAppSetting: UserAppSetting,
        private val itemSyncManager: ItemSyncManager,
        private val brand: Brand,
        private val accountChangedStateFlow: AccountChangedStateFlow,
        private val userChangedStateFlow: UserChangedStateFlow,
        private val countryChangedStateFlow: CountryChangedOldStateFlow,
        private val languageChangedStateFlow: LanguageChangedStateFlow,
        private val appContextManager: AppContextManager,
        private val getAccountFlow: AccountFlow,
        private val getUserFlow: UserFlow,
        private val reLoginFlow: ReLoginFlow,
        private val saleAvailableStateFlow: SaleAvailableStateFlow,
        private val accountLastSignedAppSetting: AccountLastSignedAppSetting,
        private val countryNewAppSetting: CountryNewAppSetting,
        private val countryFlow: CountryFlow,
        private val environmentAppSetting: EnvironmentAppSetting,
        private val languageNewAppSetting: LanguageNewAppSetting, private val appTracker: TrackerFacade
) : BasePresenter<NavigationDrawerFragment>(view, connectivityStateFlow) {

    /**
     * Each observer passes emitted values to its handler. They are created once per presenter, so
     * every subscription in onViewStateRestored and getAccount reuses these same instances.
     */
    private val accountChangedObserver = RxUtils.getObserver<Account>({ onAccountChanged(it) })
    private val userChangedObserver = RxUtils.getObserver<User>({ onUserChanged(it) })
    private val countryChangedObserver = RxUtils.getObserver<Country>({ onCountryChanged(it) })
    private val languageChangedObserver = RxUtils.getObserver<Language>({ onLegacyLanguageChanged(it) })
    private val getAccountObserver = RxUtils.getObserver<Account>({ onGetAccount(it) })
    private val getUserObserver = RxUtils.getObserver<User>({ onGetUser(it) })
    /**
     * The re-login observer is the only one here given an error callback, so a failed session
     * restore reaches onReloginError.
     */
    private val reLoginObserver = RxUtils.getObserver<SignedStatus>({ onReLogin(it) }, { onReloginError(it) })
    private val saleStateChangedObserver = RxUtils.getObserver<Boolean>({ onSaleStateChanged(it) })

    /**
     * Picks one of three flows in priority order. A pending re-login, decided from the last-signed
     * setting, wins over both account lookups. Otherwise the legacy API switch chooses AccountFlow
     * or UserFlow. Each subscription is tied to the fragment, and its result reaches the matching
     * observer.
     */
    fun getAccount() {
        when {
            LoginUtils.needsToReLogin(accountLastSignedAppSetting.get()) -> {
                reLoginFlow.subscribe(reLoginObserver, fragment)
            }
            LegacyApiUtils.useLegacyApi() -> {
                getAccountFlow.subscribe(getAccountObserver, fragment)
            }
            else -> {
                getUserFlow.subscribe(getUserObserver, fragment)
            }
        }
    }

    /**
     * Runs the drawer's sign-out sequence. EIP users who have EIP-exclusive product screens on the
     * stack are first sent to the landing page. The EIP check reads the account setting and runs
     * before logout is called. Next, smart lock is disabled, the app context is logged out, and
     * the bag and wish list are cleared. Then a country list request starts, and the event is
     * tracked last.
     */
    fun handleSignOut(activity: BaseActionBarActivity) {
        if (isEip() && hasEIPExclusivePagesOnFragmentStack()) {
            fragment.redirectToLandingPage()
        }

        activity.disableSmartLock(true)

        appContextManager.logout()

        itemSyncManager.clearBag()
        itemSyncManager.clearWishList()
        // The observer is also kept in countryAllObserver, so the presenter holds a reference to
        // it for its own lifetime.
        val observer = RxUtils.getObserver<CountryAll>({ setInitialCountry(it) })
        countryAllObserver = observer
        countryFlow.subscribe(observer, fragment)
        AnalyticsNewUtils.trackEvent(activity, "sign_out", activity.currentPageName, "hamburger menu", "log out")
    }


    /**
     * Clears the app context cache with the given flag. When the host is a LandingActivity, it
     * also resets that activity's landing fragment. Only the legacy language-change path calls it,
     * and it passes false.
     */
    private fun clearCache(clearFlag: Boolean) {
        appContextManager.clearCache(clearFlag)

        if (fragment.activity is LandingActivity) {
            (fragment.activity as LandingActivity).resetLandingFragment(null, true)
        }
    }

    /**
     * Walks the fragments added to the drawer fragment's FragmentManager and returns true at the
     * first old-style product details or product list fragment flagged EIP-exclusive. A null
     * manager or a null fragment list yields false.
     */
    private fun hasEIPExclusivePagesOnFragmentStack(): Boolean {
        fragment.fragmentManager?.fragments?.forEach { ff ->
            if ((ff is ProductDetailsOldFragment && ff.isEIPExclusive) ||
                    (ff is ProductListOldFragment && ff.isEIPExclusive)) {
                return true
            }
        }
        return false
    }

    /**
     * The emitted account is ignored. Any change triggers a full refreshView, which reads the
     * latest state from the settings. The country, sale and user handlers below follow the same
     * pattern.
     */
    private fun onAccountChanged(account: Account?) {
        refreshView()
    }

    private fun onCountryChanged(country: Country?) {
        refreshView()
    }

    /**
     * Shows the fetched account's email in a short toast. A null result shows a fixed text
     * instead.
     */
    private fun onGetAccount(account: Account?) {
        account?.let { ViewUtils.showToast(fragment.activity, "Account - " + account.getEmail(), Toast.LENGTH_SHORT) }
                ?: ViewUtils.showToast(fragment.activity, "BUG", Toast.LENGTH_SHORT)
    }

    /**
     * Same as onGetAccount, but for the newer User model, and it builds the toast directly with
     * Toast.makeText.
     */
    private fun onGetUser(user: User?) {
        user?.let { Toast.makeText(fragment.activity, "Account - " + user.email, Toast.LENGTH_SHORT).show() }
                ?: Toast.makeText(fragment.activity, "BUG", Toast.LENGTH_SHORT).show()
    }

    /**
     * With the new API, a language change only refreshes the drawer. With the legacy API, the
     * fragment's resources are switched to a locale built from the new ISO code. For example, iso
     * "de" while the configuration locale language is "en" proceeds to the switch, but "en"
     * returns early.
     */
    private fun onLegacyLanguageChanged(language: Language) {
        if (!LegacyApiUtils.useLegacyApi()) {
            refreshView()
            return
        }
        val resources = fragment.resources
        val deviceLang = resources.configuration.locale.language

        // When the language already matches, nothing else happens: no cache clear, no refresh and
        // no toast.
        if (language.iso == deviceLang) {
            return
        }
        // The locale is built from the language code alone, so it carries no country or region.
        val locale = Locale(language.iso)
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.locale = locale
        // updateConfiguration applies the changed configuration to the fragment's resources. The
        // same locale is then passed to UpdateConfigurationUtils together with the application.
        resources.updateConfiguration(conf, dm)

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at this point.
        val activity = fragment.requireActivity()
        UpdateConfigurationUtils.update(activity.application, locale)
        // The cache is cleared, the drawer is rebuilt, and then the success toast is shown, in
        // that order after the locale switch.
        clearCache(false)
        refreshView()
        ViewUtils.showToast(fragment.context, R.string.change_language_success, Toast.LENGTH_SHORT)
    }

    /**
     * Logs the restored session status under the session log type and shows it in a short toast.
     */
    private fun onReLogin(status: SignedStatus) {
        L.d(L.LogType.SESSION, fragment, "Session restored | status=$status")
        ViewUtils.showToast(fragment.activity, "Status - " + status, Toast.LENGTH_SHORT)
    }

    /**
     * A failed restore is only logged with the throwable's message. The user sees nothing.
     */
    private fun onReloginError(e: Throwable) {
        L.d(L.LogType.SESSION, fragment, "Session not restored | throwable message = ${e.message}")
    }

    private fun onSaleStateChanged(isSale: Boolean) {
        refreshView()
    }

    private fun onUserChanged(user: User?) {
        refreshView()
    }

    /**
     * Tracks the registration layer open event with the current page name. An empty page name is
     * used when the activity or its page name is null. If connected, it then opens AccountActivity
     * in register mode. Offline, only the connection error toast appears. The event is tracked in
     * both cases.
     */
    fun register(activity: BaseShoppingActivity?) {
        activity?.currentPageName?.let {
            AnalyticsNewUtils.trackEvent(activity, "registration_layer_open", it, "registration layer", "open")
        } ?: AnalyticsNewUtils.trackEvent(activity, "registration_layer_open", "", "registration layer", "open")

        if (isConnected()) {
            val intent = Intent(fragment.context, AccountActivity::class.java)
            // AccountActivity reads the "ACCOUNT_ACTIVITY" extra, and ViewType.REGISTER selects
            // the registration screen.
            intent.putExtra("ACCOUNT_ACTIVITY", ViewType.REGISTER)
            fragment.startActivity(intent)
        } else {
            ViewUtils.showToast(fragment.activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Mirrors register. It tracks the login layer event with the same empty page-name fallback,
     * then hands sign-in to the fragment only when connected.
     */
    fun signIn(activity: BaseShoppingActivity?) {

        activity?.currentPageName?.let {
            AnalyticsNewUtils.trackEvent(activity, "login_layer_open", it, "login layer", "open")
        } ?: AnalyticsNewUtils.trackEvent(activity, "login_layer_open", "", "login layer", "open")

        if (isConnected()) {
            fragment.onSignInClick()
        } else {
            ViewUtils.showToast(fragment.activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Sets the header text from the stored user, and only while the fragment is active. For brand
     * MRP, the greeting argument is a newline followed by title and last name, so "Mr" and "Smith"
     * give "\nMr Smith". Other brands pass only the first name. With no stored user, the header
     * shows the sign-in text.
     */
    private fun updateDrawerHeader() {
        if (fragment.isActive()) {
            val user = userAppSetting.get()
            if (user != null) {
                if (brand === Brand.MRP) {
                    fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome,
                            "\n" + user.title + " " + user.lastName))
                } else {
                    fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome, user.firstName))
                }
            } else {
                fragment.setHeroSection(fragment.getString(R.string.sign_in))
            }
        }
    }

    /**
     * Builds the same header from the legacy account setting, with the same MRP and other-brand
     * formatting and the same sign-in fallback.
     */
    private fun updateDrawerHeaderLegacy() {
        val account = accountAppSetting.get()
        if (account != null) {
            if (brand === Brand.MRP) {
                fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome,
                        "\n" + account.title + " " + account.lastName))
            } else {
                fragment.setHeroSection(fragment.getString(R.string.navigation_drawer_welcome, account.firstName))
            }
        } else {
            fragment.setHeroSection(fragment.getString(R.string.sign_in))
        }
    }

    /**
     * Sets up the list only when the host is a BaseShoppingActivity. Otherwise the list view's
     * adapter and listener are left as they were. Clicks send sign-in, register, sign-out and
     * account fetch to this presenter, password recovery to the fragment, and any other type to a
     * toast naming the clicked position.
     */
    fun prepareAccountListView() {
        val activity = fragment.activity
        if (activity is BaseShoppingActivity) {
            fragment.listView.adapter = accountAdapterFactory.create<NavigationDrawerFragment, NavigationDrawerPresenter>(activity)
            fragment.listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val drawerItem = fragment.listView.getItemAtPosition(position) as NavigationDrawerItem

                when (drawerItem.viewType) {
                    ViewType.SIGN_IN -> {
                        signIn(activity)
                    }
                    ViewType.REGISTER -> {
                        register(activity)
                    }
                    ViewType.ACCOUNT_PASSWORD_RECOVERY -> fragment.onForgottenPasswordButtonClick()
                    ViewType.SIGN_OUT -> {
                        handleSignOut(activity)
                    }
                    ViewType.STAFF -> ViewUtils.showToast(fragment.activity, "♥", Toast.LENGTH_SHORT)
                    ViewType.GET_ACCOUNT -> getAccount()
                    else -> ApplicationUtils.showToast("Drawer item " + position + " clicked")
                }

                // Items that can't be selected clear the drawer selection after their action runs.
                if (!drawerItem.isSelectable) {
                    fragment.updateDrawerSelection(null)
                }
            }
        }
    }

    /**
     * The navigation adapter is installed only for a BaseActionBarActivity host, but the click
     * listener is set in every case. refreshView calls this method on every state change, so the
     * adapter and listeners are replaced each time, not stacked.
     */
    fun prepareNavigationListView() {
        val activity = fragment.activity

        if (activity is BaseActionBarActivity) {
            fragment.listView.adapter = navigationAdapterFactory.create<NavigationDrawerFragment, NavigationDrawerPresenter>(activity)
        }

        fragment.listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val drawerItem = fragment.listView.getItemAtPosition(position) as NavigationDrawerItem

            when (drawerItem.viewType) {
                ViewType.ACCOUNT_DETAILS -> fragment.onAccountDetailsClick()
                ViewType.ACCOUNT_COMBINED -> fragment.onCombinedAccountClick()
                ViewType.ORDER_HISTORY -> fragment.onOrderHistoryClick()
                ViewType.ACCOUNT_ADDRESS_BOOK -> fragment.onAddressBookClick()
                ViewType.ACCOUNT_RESERVATIONS -> fragment.onReservationsClick()
                ViewType.ACCOUNT_EMAIL_PREFERENCES -> fragment.onEmailPreferencesClick()
                ViewType.CREDIT_HISTORY -> fragment.onCreditHistoryClick()

                ViewType.ACCOUNT_PRIVACY_SETTINGS -> fragment.onPrivacySettingsClick()

                ViewType.ACCOUNT_WALLET -> fragment.onWalletButtonClick()

                ViewType.SETTINGS -> fragment.onSettingsButtonClick()
                ViewType.FEEDBACK -> fragment.onFeedbackButtonClick()
                ViewType.HELP -> fragment.onHelpButtonClick()
                ViewType.RETURN_ORDER -> fragment.onGuestReturnOrderClick()
                ViewType.TRACK_ORDER_RETURN -> fragment.onGuestTrackOrderReturnClick()
                ViewType.WISH_LIST -> fragment.onWishListButtonClick()
                // All three shop types share one callback, so the view type is passed through to
                // tell them apart.
                ViewType.SHOP_NAP, ViewType.SHOP_MRP, ViewType.SHOP_TON -> {
                    fragment.onShopOtherButtonClick(drawerItem.viewType)
                }
                ViewType.EIP_PREVIEW -> {
                    fragment.onEIPPreviewButtonClick()
                }
                ViewType.EIP_BENEFITS -> {
                    fragment.onEIPBenefitsButtonClick()
                }
                ViewType.SALE -> {
                    fragment.onSaleButtonClick()
                }
                ViewType.FEATURED,
                ViewType.JOURNAL,
                ViewType.PORTER,
                ViewType.WHATS_NEW,
                ViewType.CATEGORIES,
                ViewType.CATEGORY_LIST,
                ViewType.DESIGNERS -> {
                    // The landing-tab types also share one callback, which receives the view type
                    // to choose the tab.
                    fragment.onLandingTabClick(drawerItem.viewType)
                }
                ViewType.DEBUG_BOTTOM_TABS -> {
                    fragment.onBottomTabsClick()
                }
                else -> ApplicationUtils.showToast("Drawer item $position clicked")
            }

            // As in the account list, items that can't be selected clear the drawer selection
            // after their action runs.
            if (!drawerItem.isSelectable) {
                fragment.updateDrawerSelection(null)
            }
        }

        // Long-click handlers are installed only in debug builds. The listener returns false, so
        // Android treats the long click as not consumed.
        if (ApplicationUtils.isDebug()) {
            fragment.listView.onItemLongClickListener = AdapterView.OnItemLongClickListener { _, _, position, _ ->
                when ((fragment.listView.getItemAtPosition(position) as NavigationDrawerItem).viewType) {
                    ViewType.ACCOUNT_COMBINED -> fragment.onCombinedAccountLongClick()
                    ViewType.ACCOUNT_DETAILS -> fragment.onAccountDetailsLongClick()
                    ViewType.ORDER_HISTORY -> fragment.onOrderHistoryLongClick()
                    ViewType.ACCOUNT_ADDRESS_BOOK -> fragment.onAddressBookLongClick()
                    ViewType.ACCOUNT_RESERVATIONS -> fragment.onReservationsLongClick()
                    ViewType.ACCOUNT_EMAIL_PREFERENCES -> fragment.onEmailPreferencesLongClick()
                    ViewType.CREDIT_HISTORY -> fragment.onCreditHistoryLongClick()
                    ViewType.ACCOUNT_PRIVACY_SETTINGS -> fragment.onPrivacySettingsLongClick()

                    ViewType.ACCOUNT_WALLET -> fragment.onWalletButtonLongClick()


                    ViewType.RETURN_ORDER -> fragment.onGuestReturnOrderLongClick()
                    ViewType.TRACK_ORDER_RETURN -> fragment.onGuestTrackOrderReturnLongClick()
                    ViewType.WISH_LIST -> fragment.onWishListLongClick()
                    else -> L.d(this, "")
                }

                false
            }
        }

        // For a shopping-activity host, the fragment is told the view type of the activity's
        // current fragment. The safe cast yields null when the host is not a BaseActionBarActivity
        // or has no current fragment, and that null is passed on as is.
        if (fragment.activity is BaseShoppingActivity) {
            val currentViewType = (fragment.activity as? BaseActionBarActivity)?.currentFragment?.getViewType()
            fragment.onFragmentReplaced(currentViewType)
        }
    }

    /**
     * Every state observer funnels into this method. The legacy API switch picks the header
     * source, and then the navigation list is rebuilt.
     */
    fun refreshView() {
        if (LegacyApiUtils.useLegacyApi()) {
            updateDrawerHeaderLegacy()
        } else {
            updateDrawerHeader()
        }

        prepareNavigationListView()
    }

    /**
     * Scrolls the drawer list back to its first item.
     */
    fun resetScrollPosition() {
        fragment.listView.setSelection(0)
    }

    private var countryAllObserver: Observer<CountryAll>? = null

    private fun setInitialCountry(countryAll: CountryAll) {
    }

    /**
     * Returns false when there is no stored account, no account class, or a null EIP flag, because
     * orFalse maps null to false.
     */
    fun isEip(): Boolean {
        return accountAppSetting.get()?.accountClass?.isEip.orFalse()
    }

    /**
     * Returns an empty string when no country is stored.
     */
    fun getCountry(): String = countryNewAppSetting.get() ?: ""
    /**
     * Returns null when no language is stored or the stored language has no locale.
     */
    fun getLocale(): String? = languageNewAppSetting.get()?.locale

    fun getTracker(): TrackerFacade = appTracker
    fun getEnvironment(): String = environmentAppSetting.get()

    /**
     * Subscribes the five state observers, each tied to the fragment. Each handler ends in
     * refreshView, which touches the fragment's list view, so the view must exist by this point.
     */
    fun onViewStateRestored() {
        accountChangedStateFlow.subscribe(accountChangedObserver, fragment)
        userChangedStateFlow.subscribe(userChangedObserver, fragment)
        countryChangedStateFlow.subscribe (countryChangedObserver, fragment)
        languageChangedStateFlow.subscribe(languageChangedObserver, fragment)
        saleAvailableStateFlow.subscribe(saleStateChangedObserver, fragment)
    }

    /**
     * Gets every dependency by injection and hands it, together with the fragment, to the private
     * constructor. connectivityStateFlow goes to the base factory, and create reads it back from
     * there.
     */
    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow?,
                  private val navigationAdapterFactory: NavigationDrawerAdapter.Factory,
                  private val accountAdapterFactory: AccountDrawerAdapter.Factory,
                  private val accountAppSetting: AccountAppSetting,
                  private val userAppSetting: UserAppSetting,
                  private val itemSyncManager: ItemSyncManager,
                  private val brand: Brand,
                  private val accountChangedStateFlow: AccountChangedStateFlow,
                  private val userChangedStateFlow: UserChangedStateFlow,
                  private val countryChangedStateFlow: CountryChangedOldStateFlow,
                  private val languageChangedStateFlow: LanguageChangedStateFlow,
                  private val appContextManager: AppContextManager,
                  private val getAccountFlow: AccountFlow,
                  private val getUserFlow: UserFlow,
                  private val reLoginFlow: ReLoginFlow,
                  private val saleAvailableStateFlow: SaleAvailableStateFlow,
                  private val accountLastSignedAppSetting: AccountLastSignedAppSetting,
                  private val countryNewAppSetting: CountryNewAppSetting,
                  private val countryFlow: CountryFlow,
                  private val environmentAppSetting: EnvironmentAppSetting,
                  private val languageNewAppSetting: LanguageNewAppSetting, private val appTracker: TrackerFacade
    ) : BasePresenter.Factory<NavigationDrawerFragment, NavigationDrawerPresenter>(connectivityStateFlow) {
        // Builds a new presenter on each call, bound to the given fragment and sharing this
        // factory's injected dependencies.
        override fun create(view: NavigationDrawerFragment): NavigationDrawerPresenter {
            return NavigationDrawerPresenter(view, connectivityStateFlow, navigationAdapterFactory, accountAdapterFactory,
                    accountAppSetting, userAppSetting, itemSyncManager, brand, accountChangedStateFlow, userChangedStateFlow,
                    countryChangedStateFlow, languageChangedStateFlow, appContextManager, getAccountFlow, getUserFlow,
                    reLoginFlow, saleAvailableStateFlow, accountLastSignedAppSetting, countryNewAppSetting, countryFlow,
                    environmentAppSetting, languageNewAppSetting, appTracker)
        }
    }
}
