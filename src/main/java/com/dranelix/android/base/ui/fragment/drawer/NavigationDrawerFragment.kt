/*
 * Runs the app's side navigation drawer: a list with a tappable header that toggles between a
 * navigation list and an account list, plus a version footer and click handlers that open screens
 * and log analytics. The presenter fills the list for each mode, and listView.tag records which
 * mode is showing (true for navigation, false for account). While resumed, the fragment listens
 * for fragment replacements in the host activity and highlights the matching drawer row. It also
 * uses the Play in-app update API: showing the account list checks for an update, a footer marker
 * advertises it, and tapping the footer starts an immediate update.
 */
package com.dranelix.android.base.ui.fragment.drawer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnLongClick

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.BuildConfig
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.intents.factories.WebViewIntentFactory
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.FeedbackActivity
import com.dranelix.android.base.ui.activity.LandingActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.activity.base.OnFragmentReplacedListener
import com.dranelix.android.base.ui.bottomnavigation.activity.BottomNavigationActivity
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseFragment
import com.dranelix.android.base.ui.fragment.dialog.InstallAppDialogFragment
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment
import com.dranelix.android.base.ui.presenter.drawer.NavigationDrawerPresenter
import com.dranelix.android.base.ui.presenter.webview.page.WebPageNewType
import com.dranelix.android.base.ui.viewtag.drawer.NavigationDrawerItem
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ConsentUiUtils
import com.dranelix.android.base.utils.EnvironmentUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.core.L
import com.dranelix.core.errors.ApiNewException
import com.dranelix.core.extensions.getEmojiByUnicode

import java.util.Calendar

import javax.inject.Inject

/**
 * As a DrawerListener it reacts to the drawer opening and closing. As an
 * OnFragmentReplacedListener it keeps the row highlight in step with the host's current fragment.
 * As an OnResultNewListener its onSuccess reloads the wish list.
 */
class NavigationDrawerFragment : BaseFragment<NavigationDrawerFragment, NavigationDrawerPresenter, NavigationDrawerPresenter.Factory>(),
        BaseShoppingActivity.DrawerListener,
        OnFragmentReplacedListener,
        BaseDialogFragment.OnResultNewListener {

    /**
     * Injected in onCreate and used only to send the account page views built in
     * trackGTMAccountPageTracking.
     */
    @Inject
    lateinit var appTracker: TrackerFacade

    /**
     * Injected in onCreate and handed to BaseFragment through getPresenterFactory.
     */
    @Inject
    lateinit var factory: NavigationDrawerPresenter.Factory

    @BindView(R.id.navigation_drawer_list_view)
    lateinit var listView: ListView

    @BindView(R.id.navigation_drawer_app_version_number)
    lateinit var navigationDrawerAppVersion: TextView

    @BindView(R.id.navigation_drawer_app_version_wrapper)
    lateinit var navigationDrawerAppVersionWrapper: View

    @BindView(R.id.navigation_drawer_app_version_copyright)
    lateinit var navigationDrawerCopyrightYear: TextView

    @BindView(R.id.navigation_drawer_app_version_licenses)
    lateinit var navigationDrawerLicenseLabel: TextView

    /**
     * Its visibility is state as well as display: VISIBLE means the last checkUpdate found an
     * immediate update it may start. The footer's click and long click both read it.
     */
    @BindView(R.id.navigation_drawer_update_available)
    lateinit var navigationDrawerUpdateAvailable: View

    /**
     * Set in onAttach from the host activity. Address book and help navigation go through it
     * rather than through ViewFactory.
     */
    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    /**
     * Cached by checkUpdate on every successful check, even when no update is available. It stays
     * null until the first check succeeds.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Created in onCreate. Every use goes through ?. so a null manager skips the update work.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * currentYear, versionCode and versionName are filled in onViewCreated and read by
     * setVersionText and the long-click toast.
     */
    private var currentYear: Int = 0
    private var versionCode: String? = null
    private var versionName: String? = null

    /**
     * Header children looked up in onViewCreated. They stay null until then, so every write to
     * them uses ?.
     */
    private var headerExpand: ImageView? = null
    private var headerMessage: TextView? = null

    //region onHeaderClickListener
    private val onHeaderClickListener = View.OnClickListener {
        // Each header tap flips the mode: from the navigation list to the account list, or back.
        if (isNavigationViewShown) {
            showAccountView()
        } else {
            showNavigationView()
        }
    }
    //endregion

    override fun getLayoutId() = R.layout.fragment_navigation_drawer
    /**
     * The drawer gives BaseFragment no view type, title or toolbar-shadow preference, and no
     * collapsing toolbar.
     */
    override fun getViewType(): ViewType? = null
    override fun getTitle(): String? = null
    override fun supportCollapsingToolbar() = false
    override fun hideToolbarShadowByDefault(): Boolean? = null
    override fun getPresenterFactory() = factory

    /*
    Fragment Lifecycle
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any host that does not implement ActionBarActivityCallbacks fails at once
        // with an IllegalArgumentException.
        if (context !is ActionBarActivityCallbacks) {
            throw IllegalArgumentException("context to attach fragment must be BaseActionBarActivityCallbacks")
        }
        // The host is stored so address book and help clicks can call it later.
        activityCallbacks = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that appTracker and factory are set before anything after this
        // line or in later lifecycle calls reads them.
        NapApplication.getComponent().inject(this)
        init()
        // requireContext works here because onAttach has already run.
        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The version strings and year are read again on each view creation. setVersionText
        // formats them, so they must be set before it is called below.
        versionName = AppUtils.getAppVersionName()
        versionCode = AppUtils.getAppVersionCode().toString()
        currentYear = Calendar.getInstance().get(Calendar.YEAR)

        setVersionText()

        // Single-choice mode lets updateDrawerSelection keep exactly one row checked as the
        // highlight.
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE

        val headerView = LayoutInflater.from(context)
                .inflate(R.layout.view_drawer_header, listView, false)
        // Once a header is added, getAdapter returns a wrapper whose positions count this header
        // as position 0. That keeps positions from getPositionByViewType consistent with
        // setItemChecked and setSelection.
        listView.addHeaderView(headerView)
        // The header layout must contain navigation_drawer_header, because !! throws if it is
        // missing.
        headerView.findViewById<View>(R.id.navigation_drawer_header)!!.setOnClickListener(onHeaderClickListener)
        headerMessage = headerView.findViewById(R.id.navigation_drawer_header_message)
        headerExpand = headerView.findViewById(R.id.navigation_drawer_header_expand)

        // The environment line appears only in debug builds on the non-legacy API. It reads as
        // environment / country, an emoji, and the locale in brackets, with "ERROR" in place of a
        // null locale.
        if (ApplicationUtils.isDebug() && !LegacyApiUtils.useLegacyApi()) {
            headerView.findViewById<TextView>(R.id.navigation_drawer_header_environment)!!.apply {
                text = String.format(
                        "%s / %s %s (%s)",
                        EnvironmentUtils.getEnvironment(presenter.getEnvironment()),
                        presenter.getCountry(),
                        0x1F680.getEmojiByUnicode(),
                        presenter.getLocale() ?: "ERROR"
                )
                visibility = View.VISIBLE
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The presenter is told after the list's saved state has been restored, so it works on the
        // restored views.
        presenter.onViewStateRestored()
    }

    override fun onResume() {
        super.onResume()

        val activity = activity as? BaseActionBarActivity
        activity?.let {
            // A finishing activity is skipped. Otherwise the highlight is synced with the current
            // fragment first, because replacements made while paused went unheard after onPause
            // cleared the listener, and only then is the listener registered.
            if (!it.isFinishing) {
                it.getCurrentFragment()?.let { fragment ->
                    onFragmentReplaced(fragment.getViewType())
                }
                it.setOnFragmentReplacedListener(this)
            }
        }

        appUpdateManager?.let { manager ->

            manager.appUpdateInfo.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {

                // This callback only acts when an update started by the app is still in progress.
                // It then restarts the immediate update flow on the activity so that update can
                // carry on after the app comes back.
                override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        this@NavigationDrawerFragment.activity?.let {
                            try {
                                manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, it, UPDATE_REQUEST_CODE)
                            } catch (e: IntentSender.SendIntentException) {
                                // A failure to launch the update screen is recorded as a non-fatal
                                // error instead of crashing.
                                presenter.getTracker().trackNonFatal(e)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnFragmentReplacedListener()
    }

    /**
     * API errors are deliberately ignored by the drawer.
     */
    override fun onError(exception: ApiNewException) {}

    /*
    On Drawer Changed listener methods
     */

    override fun onDrawerOpening() {}

    override fun onDrawerOpen() {
        // Each opening of the drawer is logged as a screen view.
        AnalyticsNewUtils.trackScreen(activity, this)
    }

    /**
     * On close, navigation mode only resets the presenter's scroll position, while account mode
     * asks the presenter to refresh the view. Either way the footer text is written again.
     */
    override fun onDrawerClose() {
        if (isNavigationViewShown) {
            presenter.resetScrollPosition()
        } else {
            presenter.refreshView()
        }
        setVersionText()
    }

    private fun setVersionText() {
        if (ApplicationUtils.isDebug()) {
            navigationDrawerAppVersion.text = getString(R.string.app_version_code, versionName, versionCode)
            navigationDrawerCopyrightYear.text = "branch ${getString(R.string.git_branch)}"
        } else {
            navigationDrawerAppVersion.text = getString(R.string.app_version, versionName)
            navigationDrawerCopyrightYear.text = getString(R.string.app_copyright, currentYear.toString())
        }
        navigationDrawerLicenseLabel.text = getString(R.string.app_licenses)
    }

    /*
    On Fragment Replaced Listener
     */

    override fun onFragmentReplaced(type: ViewType?) {
        // A null type, or a type with no drawer row, clears the highlight instead of leaving the
        // previous row checked.
        if(type == null) {
            updateDrawerSelection(null)
            return
        }
        val filteredPosition = getPositionByViewType(type)
        if (filteredPosition >= 0) {
            updateDrawerSelection(filteredPosition)
        } else {
            updateDrawerSelection(null)
        }
    }

    /**
     * Scans the adapter from position 0 and returns the first NavigationDrawerItem whose viewType
     * is the same object (===). The header and any other non-item entries are skipped. The result
     * is -1 when there is no adapter or no match. With the header at 0, a match on the third item
     * returns 3.
     */
    private fun getPositionByViewType(type: ViewType): Int {
        val drawerAdapter = listView.getAdapter()
        if (drawerAdapter != null) {
            val numItems = drawerAdapter.count
            for (index in 0 until numItems) {
                val item = drawerAdapter.getItem(index)
                if (item is NavigationDrawerItem) {
                    if (item.viewType === type) {
                        return index
                    }
                }
            }
        }

        return -1
    }

    /*
    ListView Methods
     */
    private val isNavigationViewShown: Boolean
        get() = listView.tag as Boolean

    /**
     * If the update marker is showing and update info is cached, a tap starts an immediate update.
     * Otherwise it closes the drawers and opens the open-source licences screen built with the
     * AboutLibraries LibsBuilder.
     */
    @OnClick(R.id.navigation_drawer_app_version_wrapper)
    fun onAppVersionButtonClick() {
        val updateInfo = appUpdateInfo
        activity?.let {
            if (navigationDrawerUpdateAvailable.visibility == View.VISIBLE && updateInfo != null) {
                // The marker is hidden before the update starts, so a later tap falls through to
                // the licences screen.
                navigationDrawerUpdateAvailable.visibility = View.GONE
                try {
                    appUpdateManager?.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, it, UPDATE_REQUEST_CODE)
                } catch (e: IntentSender.SendIntentException) {
                    presenter.getTracker().trackNonFatal(e)
                }
            } else {
                (it as? BaseShoppingActivity)?.closeDrawers()
                val aboutBuilder = com.mikepenz.aboutlibraries.LibsBuilder().apply {
                    // The app's R.string fields are passed so the library can look up its text in
                    // the app's string resources.
                    withFields(R.string::class.java.fields)
                    withActivityTitle(this@NavigationDrawerFragment.getString(R.string.about_library_title))
                }
                aboutBuilder.start(it)
            }
        }
    }

    /**
     * Returning true consumes the long press, so the plain click handler does not also fire. Debug
     * and beta builds show the environment. Other builds show the version, plus appUpdateInfo.availableVersionCode()
     * while the update marker is visible.
     */
    @OnLongClick(R.id.navigation_drawer_app_version_wrapper)
    fun onAppVersionButtonLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        if (ApplicationUtils.isDebug() || ApplicationUtils.isBeta()) {
            // On the legacy API the environment is shown as a webapp URL, dev or normal depending
            // on the use_dev_webapp resource flag.
            if (LegacyApiUtils.useLegacyApi()) {
                if (resources.getBoolean(R.bool.use_dev_webapp)) {
                    ViewUtils.showToast(activity, "Environment - " + getString(R.string.webapp_dev_url), Toast.LENGTH_SHORT)
                } else {
                    ViewUtils.showToast(activity, "Environment - " + getString(R.string.webapp_url), Toast.LENGTH_SHORT)
                }
            } else {
                ViewUtils.showToast(
                        activity,
                        "Environment - ${EnvironmentUtils.getEnvironment(presenter.getEnvironment())}",
                        Toast.LENGTH_SHORT
                )
            }
        } else {
            // Both conditions are needed: the marker says an update was allowed, and the cached
            // info supplies the available version code for the message.
            if (navigationDrawerUpdateAvailable.visibility == View.VISIBLE && appUpdateInfo != null) {
                ViewUtils.showToast(activity, getString(
                        R.string.app_version_code_update_available,
                        versionName,
                        versionCode,
                        appUpdateInfo?.availableVersionCode()
                ), Toast.LENGTH_SHORT)
            } else {
                ViewUtils.showToast(activity, getString(R.string.app_version_code, versionName, versionCode), Toast.LENGTH_SHORT)
            }
        }

        return true
    }

    /**
     * Called every time the account list is shown, and each call adds a fresh pair of listeners to
     * a new update-info task.
     */
    private fun checkUpdate() {
        appUpdateManager?.appUpdateInfo?.let { task ->
            task.addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
                override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                    // The info is cached before it is checked, so the footer click always works
                    // from the latest result.
                    this@NavigationDrawerFragment.appUpdateInfo = appUpdateInfo
                    // The marker is shown only when an update is available and the immediate type
                    // is allowed, because the footer click only starts immediate updates.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        navigationDrawerUpdateAvailable.visibility = View.VISIBLE
                    } else {
                        navigationDrawerUpdateAvailable.visibility = View.GONE
                    }
                }
            })

            task.addOnFailureListener(object : com.google.android.play.core.tasks.OnFailureListener {

                override fun onFailure(exception: Exception) {
                    // A failed check leaves the marker and cached info as they were and logs the
                    // exception's localized message as a custom event.
                    presenter.getTracker().trackCustomEvent(
                            "Update task failed",
                            bundleOf("Reason" to exception.localizedMessage)
                    )
                }
            })
        }
    }

    /**
     * Opens AccountActivity in combined-account mode, passed as a ViewType extra under
     * "ACCOUNT_ACTIVITY".
     */
    fun onCombinedAccountClick() {
        val activity = activity as? BaseShoppingActivity
        val intent = Intent(activity, AccountActivity::class.java).apply {
            putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_COMBINED)
        }
        activity?.startActivity(intent)
    }

    /**
     * Login starts from the fragment with LOGIN_REQUEST_CODE so that onActivityResult here sees
     * the result. Offline, only a toast is shown.
     */
    fun onSignInClick() {
        if (ApplicationUtils.isConnected()) {
            startActivityForResult(Intent(activity, AccountActivity::class.java).apply {
                putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
            }, LOGIN_REQUEST_CODE)
        } else {
            ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    fun onBottomTabsClick() {
        startActivity(Intent(activity, BottomNavigationActivity::class.java))
    }

    /**
     * Like most item handlers, this closes the drawers, shows the screen through ViewFactory, and
     * logs a hamburger_menu event with the current page name, or "" when there is none. This
     * account page also sends a page view.
     */
    fun onAccountDetailsClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.AccountDetails.show(activity)
        trackGTMAccountPageTracking("account details")
        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            activity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "account details - open"
        )
    }

    /**
     * Long-click handlers close the drawers and return the Debug helper's result, which tells the
     * list whether the press was consumed.
     */
    fun onAccountDetailsLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.AccountDetails.Debug.onLongClick(activity)
    }

    fun onAddressBookClick() {
        // The host activity handles this navigation, and the drawer is not closed here.
        activityCallbacks.navigateToAddressBook()
        trackGTMAccountPageTracking("address book")
        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            (activity as? BaseActionBarActivity)?.getCurrentPageName() ?: "",
            "hamburger menu",
            "address book - open"
        )
    }

    fun onAddressBookLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.AddressBook.Debug.onLongClick(activity)
    }

    fun onCombinedAccountLongClick(): Boolean {
        // Returning false leaves the long press unconsumed, so it gets no special handling.
        return false
    }

    fun onCreditHistoryClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.CreditHistory.show(activity)
    }

    fun onCreditHistoryLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.CreditHistory.Debug.onLongClick(activity)
    }

    fun onEIPBenefitsButtonClick() {
        val activity = activity as? BaseShoppingActivity
        // Nothing happens unless the host is a BaseShoppingActivity that is not finishing.
        if (activity != null) {
            if (!activity.isFinishing) {
                activity.closeDrawers()
                activity.startActivity(WebViewIntentFactory.createNewWebViewIntent(activity, WebPageNewType.EIP_BENEFITS))
            }
        }
    }

    fun onEIPPreviewButtonClick() {
        val activity = activity as? BaseShoppingActivity

        activity?.closeDrawers()
        // Opens the preview as a fragment inside the current activity, tagged with the product
        // list tag.
        activity?.newFragmentTransaction(ViewFactory.EipPreview.newInstance(context), ProductListOldFragment.PRODUCT_LIST_FRAGMENT_TAG, false, true)

        AnalyticsNewUtils.trackEvent(context, "hamburger_menu", activity?.getCurrentPageName() ?: "", "hamburger menu", "eip preview - open")
    }

    fun onEmailPreferencesClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.EmailPreferences.show(activity)
    }

    fun onEmailPreferencesLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.EmailPreferences.Debug.onLongClick(activity)
    }

    fun onFeedbackButtonClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        FeedbackActivity.startNewInstance(activity)
        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            activity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "feedback - open"
        )
    }

    fun onForgottenPasswordButtonClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.ForgottenPassword.show(activity)
        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            activity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "forgotten password - open"
        )
    }

    fun onGuestReturnOrderClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.GuestReturnOrder.show(activity)
    }

    fun onGuestReturnOrderLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.GuestReturnOrder.Debug.onLongClick(activity)
    }

    fun onGuestTrackOrderReturnClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.GuestTrackOrderReturn.show(activity)
    }

    fun onGuestTrackOrderReturnLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.GuestTrackOrderReturn.Debug.onLongClick(activity)
    }

    fun onHelpButtonClick() {
        val activity = activity as? BaseShoppingActivity
        // The page name is read before navigating, so the event records the page the user was on.
        val pageName = activity?.getCurrentPageName() ?: ""
        (activity as? BaseShoppingActivity)?.closeDrawers()
        activityCallbacks.navigateToHelpPage()
        AnalyticsNewUtils.trackEvent(context, "hamburger_menu", pageName, "hamburger menu", "useful information - open")
    }

    /**
     * Builds a label for the event from the tab type, then resets the landing fragment to that
     * tab. For example, CATEGORIES logs "categories - open", and WHATS_NEW logs "just in" on the
     * ton flavour and "whatsnew" otherwise. Any other type leaves the label empty, so the event
     * reads " - open".
     */
    fun onLandingTabClick(landingViewType: ViewType?) {
        var page = ""
        // Unlike the as? casts elsewhere, this cast throws if the host is a non-null activity of
        // another type.
        val landingActivity = activity as LandingActivity?
        when (landingViewType) {
            ViewType.WHATS_NEW -> page = if (BuildConfig.FLAVOR == "ton") "just in" else page + "whatsnew"
            ViewType.CATEGORIES -> page += "categories"
            ViewType.DESIGNERS -> page += "designers"
            ViewType.FEATURED -> page += "featured"
            else -> L.d(this, "")
        }

        AnalyticsNewUtils.trackEvent(
            context, "hamburger_menu", landingActivity?.getCurrentPageName()
                ?: "", "hamburger menu", "$page - open"
        )
        if (landingActivity != null) {
            // The reset is skipped while the landing activity is finishing. The event above is
            // still logged.
            if (!landingActivity.isFinishing) {
                landingActivity.resetLandingFragment(landingViewType, null)
            }
        }
    }

    fun onOrderHistoryClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.OrderHistory.show(activity)
        trackGTMAccountPageTracking("my orders")
        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            activity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "my orders - open"
        )
    }

    fun onOrderHistoryLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.OrderHistory.Debug.onLongClick(activity)
    }

    fun onPrivacySettingsClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.AccountPrivacy.show(activity)
        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            activity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "privacy preferences - open"
        )
    }

    fun onPrivacySettingsLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.AccountPrivacy.Debug.onLongClick(activity)
    }

    fun onReservationsClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.Reservations.show(activity)
    }

    fun onReservationsLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.Reservations.Debug.onLongClick(activity)
    }

    fun onSaleButtonClick() {
        val landingActivity = activity as LandingActivity?
        landingActivity?.closeDrawers()
        // Closing the drawers and logging stay here, and the sale navigation itself is left to
        // FlavourNavigationDrawer.
        FlavourNavigationDrawer.onSaleButtonClick(landingActivity)
        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            landingActivity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "sale - open"
        )
    }

    fun onSettingsButtonClick() {
        val activity = activity as? BaseShoppingActivity
        // Nothing runs, including the analytics event, unless the host is a BaseShoppingActivity.
        activity?.apply {
            closeDrawers()
            SettingsActivity.startNewInstance(activity)
            AnalyticsNewUtils.trackEvent(
                context, "hamburger_menu", getCurrentPageName()
                    ?: "", "hamburger menu", "settings - open"
            )
        }
    }

    /**
     * Picks the target app's package from the tab type, defaulting to NAP. For example, SHOP_TON
     * sets country "TON" and the TON labels. The content view is logged before any launch attempt.
     */
    fun onShopOtherButtonClick(landingViewType: ViewType?) {
        var packageName: String?
        var country = "NAP"
        var trackEvent = "Nav Drawer - shop NAP opened"
        var trackContentView = "Nav Drawer - shop NAP button selected"

        //check what button was pressed
        when (landingViewType) {
            ViewType.SHOP_MRP -> {
                packageName = getString(R.string.shop_mrp_app_package_name)
                country = "MRP"
                trackContentView = "Nav Drawer - shop MRP button selected"
                trackEvent = "Nav Drawer - shop MRP opened"
            }
            ViewType.SHOP_TON -> {
                packageName = getString(R.string.shop_ton_app_package_name)
                country = "TON"
                trackContentView = "Nav Drawer - shop TON button selected"
                trackEvent = "Nav Drawer - shop TON opened"
            }
            //We default to NAP
            else -> packageName = getString(R.string.shop_nap_app_package_name)
        }

        val activity = activity as? BaseShoppingActivity

        //run the appropriate action
        presenter.getTracker().trackContentView("Other app", country, packageName)
        try  //launch other app
        {
            val launchIntent = activity?.packageManager?.getLaunchIntentForPackage(packageName)
            // When the package has no launch intent, for example when the app is not installed,
            // the !! throws. The catch below then shows the install dialog with the content-view
            // label.
            startActivity(launchIntent!!)

            AnalyticsNewUtils.trackEvent(
                context,
                "hamburger_menu",
                activity?.getCurrentPageName() ?: "",
                "hamburger menu",
                "$trackEvent - open"
            )
        } catch (exception: Exception) {
            // The dialog is shown only if the host is a BaseShoppingActivity with a fragment
            // manager.
            activity?.supportFragmentManager?.let {
                val ft = it.beginTransaction()
                ft?.let {
                    val dialog = InstallAppDialogFragment.newInstance(trackContentView)
                    dialog.show(ft, InstallAppDialogFragment.INSTALL_APP_FRAGMENT_TAG)
                }
            }

        }

    }

    /**
     * Enters navigation mode: the tag becomes true, the presenter fills the navigation list, the
     * header arrow returns to its normal angle, and the version footer is hidden.
     */
    private fun showNavigationView(): String {
        listView.tag = true
        presenter.prepareNavigationListView()
        headerExpand?.rotationX = 0F
        navigationDrawerAppVersionWrapper.visibility = View.GONE

        return "Navigation section"
    }

    /**
     * Enters account mode: it starts an update check, sets the tag to false, has the presenter
     * fill the account list, flips the header arrow by 180 degrees and shows the version footer
     * where the update marker lives.
     */
    fun showAccountView(): String {
        checkUpdate()
        listView.tag = false
        presenter.prepareAccountListView()
        headerExpand?.rotationX = 180F
        navigationDrawerAppVersionWrapper.visibility = View.VISIBLE

        return "Account section"
    }

    fun onWalletButtonClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        ViewFactory.Wallet.show(activity)

        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            activity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "payment details - open"
        )
    }

    fun onWalletButtonLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.Wallet.Debug.onLongClick(activity)
    }

    fun onWishListButtonClick() {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        activity?.newFragmentTransaction(ViewFactory.WishList.newInstance(), WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true)

        AnalyticsNewUtils.trackEvent(
            context,
            "hamburger_menu",
            activity?.getCurrentPageName() ?: "",
            "hamburger menu",
            "wishlist - open"
        )
    }

    fun onWishListLongClick(): Boolean {
        val activity = activity as? BaseShoppingActivity
        activity?.closeDrawers()
        return ViewFactory.WishList.Debug.onLongClick(activity)
    }

    /*
    General Methods
     */
    fun updateDrawerSelection(position: Int?) {
        if (position == null) {
            listView.setItemChecked(listView.checkedItemPosition, false)
        } else {
            listView.setItemChecked(position, true)
        }
    }

    /**
     * Always switches back to navigation mode after setting the header message.
     */
    fun setHeroSection(message: String?) {
        headerMessage?.text = message
        showNavigationView()
    }

    fun setSelection(viewType: ViewType) {
        // A type with no drawer row leaves the scroll position unchanged.
        val filteredPosition = getPositionByViewType(viewType)
        if (filteredPosition >= 0) {
            // The position already counts the header; for example, a match at 3 selects 3.
            listView.setSelection(filteredPosition)
        }
    }

    fun redirectToLandingPage() {
        // Resets the landing activity with no tab. The cast throws if the host is a non-null
        // activity of another type.
        val landingActivity = activity as LandingActivity?
        landingActivity?.resetLandingFragment(null, null)
    }

    /*
    Activity Result
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // After a successful login the consent check runs on the host activity. A cancelled
            // login matches neither branch and goes to super.
            requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                ConsentUiUtils.checkConsents(requireActivity() as AppCompatActivity)
            }
            requestCode == UPDATE_REQUEST_CODE -> {
                // Only non-OK results of the update flow are logged, with the result code as text
                // as the reason.
                if (resultCode != Activity.RESULT_OK) {
                    presenter.getTracker().trackCustomEvent(
                        "Update flow failed",
                        bundleOf("Reason" to resultCode.toString())
                    )
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Only a BaseShoppingActivity host reloads its wish list. Other hosts ignore the result.
     */
    override fun onSuccess() {
        if (activity is BaseShoppingActivity) {
            val activity = activity as? BaseShoppingActivity
            activity?.reloadWishList()
        }
    }

    /**
     * Sends a GTM page view for an account page. For example, "My Orders" becomes the name "my
     * account - my orders" with the lowercased "my orders" as the section, and the parameters are
     * flagged as user-related.
     */
    private fun trackGTMAccountPageTracking(page: String) {
        val accountPage = AnalyticsPage(
            "my account - ${page.toLowerCase()}",
            "",
            "account management",
            "my account",
            page.toLowerCase(),
            "",
            "",
            "",
            "android app",
            ""
        )

        val gtmTrackingParameters = GTMTrackingParameters.Builder()
            .page(accountPage)
            .gtmUser(true)
            .build()

        appTracker.trackPage(gtmTrackingParameters)
    }

    companion object {

        /**
         * The two request codes keep login results and update-flow results apart in
         * onActivityResult.
         */
        private const val LOGIN_REQUEST_CODE = 1
        private const val UPDATE_REQUEST_CODE = 999

        /**
         * Takes no arguments. All state is set up in the lifecycle methods.
         */
        fun newInstance(): NavigationDrawerFragment {
            return NavigationDrawerFragment()
        }
    }

}
