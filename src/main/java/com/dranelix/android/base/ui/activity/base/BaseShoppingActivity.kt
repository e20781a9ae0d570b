/*
 * Hosts the shopping screens: a main fragment area between a navigation drawer at the start edge
 * and a bag drawer at the end edge, and turns navigation requests into fragment transactions. Most
 * navigation calls end in newFragmentTransaction, which swaps the fragment, closes both drawers
 * and subscribes the bag-count flow (and the re-login flow when needed) to the new fragment.
 * Bag-count updates only invalidate the options menu, which onCreateOptionsMenu redraws from the
 * stored count. Search results from a shortcut intent or an activity result go to a legacy or a
 * new handler, chosen by LegacyApiUtils.useLegacyApi(). Visual search runs a storage-permission
 * check, an optional onboarding screen, and then a camera or gallery intent.
 */
package com.dranelix.android.base.ui.activity.base

import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.SearchActivity
import com.dranelix.android.apps.ui.activity.VisualSearchOnBoardingActivity
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.base.ui.debug.DebugTrackerLoggersActivity
import com.dranelix.android.base.ui.flow.account.GetAccountSummaryFlow
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow
import com.dranelix.android.base.ui.fragment.ViewFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.base.BasicBaseDialogFragment
import com.dranelix.android.base.ui.fragment.categories.CategoriesFragment
import com.dranelix.android.base.ui.fragment.dialog.LoginConsentDialogFragment
import com.dranelix.android.base.ui.fragment.drawer.NavigationDrawerFragment
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.ProductDetailsOldFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment
import com.dranelix.android.base.ui.fragment.product_details.refactor.fragment.ProductDetailsRefactorFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListOldFragment
import com.dranelix.android.base.ui.fragment.wish_list.WishListMultipleFragment
import com.dranelix.android.base.ui.fragment.wish_list.WishListPagingFragment
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment
import com.dranelix.android.base.ui.livedata.UpdateUserDetailsLiveData
import com.dranelix.android.base.ui.livedata.gdpr.GdprPageLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.view.MenuBagActionView
import com.dranelix.android.base.ui.view.NaptchaEvents
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CountryUtils
import com.dranelix.android.base.utils.ImageManagerUtils
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment
import com.dranelix.android.base.zlayer.features.categories.list.view.CategoriesListFragment
import com.dranelix.api.client.lad.client.builder.WhatsNew
import com.dranelix.api.client.login.pojo.SignedStatus
import com.dranelix.api.client.search.pojo.AutoSuggestType
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiNewException
import com.dranelix.android.base.core.persistence.legacy.SessionManager
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.SuggestionVisualSearch
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.dranelix.persistence.settings.VisualSearchOnBoardingAppSetting
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import com.obrario.sdk.search.model.SuggestionProduct
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.model.UserSummary
import java.io.File
import javax.inject.Inject

/**
 * Abstract base for the shopping activities. The delegate passed to the constructor implements
 * BaseShoppingActivityCallbacks through Kotlin "by", and onPause and onBackPressed are also handed
 * to it. Subclasses must supply resetLandingFragment, which navigateHome relies on.
 */
abstract class BaseShoppingActivity(private val fabActivityDelegate : BaseShoppingActivityCallbacks) : BaseActionBarActivity(), NaptchaEvents, BaseShoppingActivityCallbacks by fabActivityDelegate, ActionBarActivityCallbacks {

    /**
     * Stays null until initBagDrawer first runs, which happens when the bag drawer reaches
     * STATE_SETTLING. openBagDrawer checks it to choose between opening now and posting the open.
     */
    private var bagDrawerFragment: AbstractBaseFragment? = null
    /**
     * Assigned in initNavDrawer, reusing the instance the fragment manager restored under
     * NAVIGATION_DRAWER_FRAGMENT_TAG when there is one. onCreate passes it to the account-summary
     * subscription, so initNavDrawer has to run first.
     */
    var navigationDrawerFragment: NavigationDrawerFragment? = null
        private set
    /**
     * Notified when the bag drawer opens or closes, and after a successful re-login. Only
     * initBagDrawer fills it, so it stays empty until the bag drawer has settled once.
     */
    private val bagDrawerListeners: MutableList<DrawerListener> = ArrayList()
    /**
     * Cleared and refilled with the navigation drawer fragment in initNavDrawer.
     * NavigationDrawerListener notifies its entries only while that fragment is added.
     */
    private val navigationDrawerListeners: MutableList<DrawerListener> = ArrayList()

    private var navigationDrawerLayout: DrawerLayout? = null
    var bagDrawerLayout: DrawerLayout? = null
        private set
    /**
     * Set to true on every bag drawer slide frame and on close, and to false only in
     * onDrawerOpened. It starts as false, so NavigationDrawerListener asks the bag layout to close
     * on each navigation slide until the bag drawer has first moved.
     */
    private var isBagDrawerClosed: Boolean = false

    /**
     * The fields below are lateinit. Reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sessionStore : AppSessionStore
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var bagCountAppSetting: BagCountAppSetting
    @Inject lateinit var visualSearchOnBoardingAppSetting: VisualSearchOnBoardingAppSetting
    @Inject lateinit var accountSummaryFlow: GetAccountSummaryFlow
    @Inject lateinit var reLoginFlow: ReLoginFlow
    @Inject lateinit var accountLastSignedAppSetting: AccountLastSignedAppSetting
    @Inject lateinit var userAppSetting: UserAppSetting

    /**
     * Subscribed in newFragmentTransaction and in onRestoreInstanceState. Each emission only
     * invalidates the menu.
     */
    private val bagCountObserver = RxUtils.getObserver(::onBagCountUpdated)

    /**
     * Successful re-logins go to onReLogin and failures go to onReLoginError. It is subscribed
     * only when LoginUtils.needsToReLogin approves the last signed-in value.
     */
    private val reLoginObserver = RxUtils.getObserver({ signedStatus: SignedStatus ->
        this.onReLogin(signedStatus)
    }, { throwable: Throwable ->
        this.onReLoginError(throwable)
    })

    /**
     * Only a success handler is given here. Each user summary goes to onUserDetails.
     */
    private val userSummaryObserver = RxUtils.getObserver { userSummary: UserSummary ->
        onUserDetails(userSummary)
    }

    /**
     * Kept in a field so that onDestroy can remove the same instance that onCreate registered.
     */
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }

    /**
     * The type string is used both as the shortcut id and as the intent's MIME type. The intent
     * targets BootstrapActivity with ACTION_VIEW.
     */
    private fun buildShortcut(type: String, labelResId: Int, iconResId: Int): ShortcutInfo {
        val intent = Intent(this, BootstrapActivity::class.java)
        intent.action = Intent.ACTION_VIEW
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.type = type

        return ShortcutInfo.Builder(this, type)
                .setShortLabel(getString(labelResId))
                .setLongLabel(getString(labelResId))
                .setIcon(Icon.createWithResource(this, iconResId))
                .setIntent(intent)
                .build()
    }

    /**
     * The search shortcut always comes first. The camera and image-upload shortcuts are added when
     * visual search is enabled for the country, and the bottom-navigation shortcut only in debug
     * builds on the non-legacy API. Example: a release build for a country with visual search gets
     * 3 shortcuts; a debug non-legacy build for a country without it gets 2.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun buildShortcuts(countryIso: String): List<ShortcutInfo> {
        val shortcuts = ArrayList<ShortcutInfo>()

        val searchShortcut = buildShortcut(
                "SHORTCUT_SEARCH",
                R.string.shortcut_search_short_label,
                R.drawable.ic_shortcut_search
        )
        shortcuts.add(searchShortcut)

        if (ApplicationUtils.enableVisualSearch(countryIso)) {
            val visualSearchShortcuts = listOf(
                    buildShortcut(
                            "SHORTCUT_VISUAL_SEARCH_CAMERA",
                            R.string.shortcut_visual_search_camera_short_label,
                            R.drawable.ic_shortcut_camera
                    ), buildShortcut(
                    "SHORTCUT_VISUAL_SEARCH_IMAGE",
                    R.string.shortcut_visual_search_image_short_label,
                    R.drawable.ic_shortcut_gallery
            ))
            shortcuts.addAll(visualSearchShortcuts)
        }

        if (ApplicationUtils.isDebug() && !LegacyApiUtils.useLegacyApi()) {
            val bottomNavigationShortcut = buildShortcut(
                    "SHORTCUT_BOTTOM_NAVIGATION",
                    R.string.shortcut_bottom_navigation_label,
                    R.drawable.ic_shortcut_bottom_navigation
            )
            shortcuts.add(bottomNavigationShortcut)
        }

        return shortcuts
    }

    /**
     * Replaces the whole set of dynamic shortcuts on each call. If getSystemService returns null,
     * the safe call skips the assignment and no shortcuts change.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun setDynamicShortcuts() {
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        shortcutManager?.dynamicShortcuts = buildShortcuts(CountryUtils.getInstance().countryIso)
    }

    /**
     * Either layout may still be null before initNavDrawer has looked it up; the safe calls then
     * do nothing.
     */
    fun closeDrawers() {
        bagDrawerLayout?.closeDrawers()
        navigationDrawerLayout?.closeDrawers()
    }

    //region - Lifecycle methods

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout must be set before ButterKnife.bind and before initNavDrawer looks up the
        // drawer layouts by id.
        setContentView(R.layout.activity_drawer)
        ButterKnife.bind(this)
        setupActionBar()
        initActionBar()

        // initNavDrawer builds actionBarDrawerToggle, which onPostCreate, onBackStackChanged and
        // the menu handling all read.
        initNavDrawer(bundle)

        setUpMainFragment(bundle)
        // Registered after the main fragment is set up. It is removed again in onDestroy.
        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)

        // ShortcutManager is only used from API level N_MR1 upward; on older devices this step is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setDynamicShortcuts()
        }

        val intent = intent
        // A launch intent whose type matches the search shortcut's type is handled like a returned
        // search result, using the same legacy/new split as onActivityResult.
        if ("SHORTCUT_SEARCH" == intent.type) {
            if (LegacyApiUtils.useLegacyApi()) {
                handleLegacySearchResult(intent)
            } else {
                handleSearchResult(intent)
            }
        }

        // The account summary is fetched here only on the non-legacy API. onActivityResult
        // subscribes again when request 222 comes back without RESULT_OK.
        if (!LegacyApiUtils.useLegacyApi()) {
            accountSummaryFlow.subscribe(userSummaryObserver, navigationDrawerFragment)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Posting to the layout defers syncState until after layout and state restore, so the
        // hamburger/arrow indicator matches the drawer's restored open state.
        navigationDrawerLayout?.post {
            actionBarDrawerToggle?.syncState()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Without this forwarding, the toggle would not pick up configuration changes.
        actionBarDrawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Clears Glide's in-memory cache through the application context. The disk cache is not
        // touched.
        Glide.get(ApplicationResourceUtils.getAppContext()).clearMemory()
    }

    public override fun onPause(onPause: ()->Unit) {
        // super.onPause is passed to the delegate as a lambda, so the delegate decides when the
        // superclass pause step runs.
        fabActivityDelegate.onPause { super.onPause() }
    }

    override fun onResume() {
        super.onResume()
        // Calling onBackStackChanged on every resume re-applies the drawer indicator state and
        // reports the current fragment's view type, even when the back stack did not change.
        onBackStackChanged()

        // The class literal is fixed, so the tracked name is always "BaseShoppingActivity",
        // whatever subclass is running.
        QualtricsNps.trackActivity(BaseShoppingActivity::class.java.simpleName)
    }

    public override fun onAttachFragment(fragment: Fragment) {
        // BagFragment and ProductDetailsRefactorFragment receive this activity as their
        // activityCallbacks; the two checks are independent. Fragments of other types are left
        // unchanged.
        super.onAttachFragment(fragment)
        if (fragment is BagFragment) {
            fragment.activityCallbacks = this
        }
        if (fragment is ProductDetailsRefactorFragment) {
            fragment.activityCallbacks = this
        }
    }

    override fun onBackPressed(){
        // Back first closes whichever drawer is open; closeDrawers closes both. orFalse treats a
        // null layout as closed. The !! throws if the drawer view id is missing from the layout.
        // Only when neither drawer is open does the delegate get the current fragment, a
        // pop-back-stack action and the default back handling.
        if(navigationDrawerLayout?.isDrawerOpen(findViewById<View>(R.id.activity_base_action_bar_drawer_navigation)!!).orFalse()) {
            closeDrawers()
        } else if (bagDrawerLayout?.isDrawerOpen(findViewById<View>(R.id.activity_base_action_bar_drawer_bag)!!).orFalse()) {
            closeDrawers()
        } else {
            fabActivityDelegate.onBackPressed(currentFragment, {popLastFromStack()}, { super.onBackPressed() })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // A MenuBagActionView replaces the plain icon for the bag item, showing the count or an
        // empty state.
        menuInflater.inflate(R.menu.menu_base, menu)

        val menuItem = menu.findItem(R.id.menu_item_bag)
        val menuActionBarBagView = menuItem.actionView as MenuBagActionView
        // Clicks on a custom action view do not reach the menu item by themselves.
        // performIdentifierAction routes them into onOptionsItemSelected, which toggles the bag
        // drawer.
        menuActionBarBagView.setOnClickListener { menu.performIdentifierAction(R.id.menu_item_bag, 0) }

        val menuBagCountTextView = menuActionBarBagView.findViewById<TextView>(R.id.menu_item_bag_count)!!
        val menuBagSmileTextView = menuActionBarBagView.findViewById<TextView>(R.id.menu_item_bag_smile)!!
        // Re-read on every menu rebuild; onBagCountUpdated relies on this by only calling
        // invalidateOptionsMenu. Example: 0 gives an empty label and updateIcon(true); 7 shows
        // "7"; 150 sets "150" but hides it and shows the smile view instead.
        val count = bagCountAppSetting[0]

        if (count != 0) {
            menuActionBarBagView.updateIcon(false)
            menuBagCountTextView.text = count.toString()
        } else {
            menuBagCountTextView.text = ""
            menuActionBarBagView.updateIcon(true)
        }

        if (count > 99) {
            menuBagSmileTextView.visibility = View.VISIBLE
            menuBagCountTextView.visibility = View.GONE
        } else {
            menuBagCountTextView.visibility = View.VISIBLE
            menuBagSmileTextView.visibility = View.GONE
        }

        // The boolean returned by setHomeAsUpIndicator decides whether the menu icons are hidden
        // or shown.
        if (setHomeAsUpIndicator()) {
            hideMenuIcons()
        } else {
            showMenuIcons()
        }

        // In debug builds only, a long press on the bag icon opens a BagFragment as the main
        // fragment through newFragmentTransaction, as navigateToBag does.
        if(ApplicationUtils.isDebug()){
            menuActionBarBagView.setOnLongClickListener {
                newFragmentTransaction(
                        newFragment = BagFragment.newInstance(true),
                        tag = "BAG_FRAGMENT_TAG",
                        addToBackStack = false,
                        force = true
                )
                true
            }
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in onCreate so that the fragment manager no longer calls
        // back into this activity.
        supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home button while the drawer indicator is enabled, which is when
        // the back stack is empty. It then opens or closes the navigation drawer and nothing below
        // runs.
        if (actionBarDrawerToggle?.onOptionsItemSelected(item) == true) {
            return true
        }

        when {
            item.itemId == R.id.menu_item_bag -> {
                // Tapping the bag item toggles the end drawer. initBagDrawer is not called here;
                // it runs once the opening animation reaches STATE_SETTLING.
                if (bagDrawerLayout != null && bagDrawerLayout!!.isDrawerOpen(GravityCompat.END)) {
                    bagDrawerLayout!!.closeDrawer(GravityCompat.END)
                } else {
                    bagDrawerLayout?.openDrawer(GravityCompat.END)
                }
                return true
            }
            // This branch is only reached when the toggle did not consume the click, which means
            // the indicator shows the up arrow, so the tap is treated as back.
            item.itemId == android.R.id.home -> {
                closeDrawers()
                onBackPressed()
                return true
            }
            item.itemId == R.id.menu_item_search -> {
                navigateToSearch()
                AnalyticsNewUtils.trackEvent(
                        context = this,
                        name = "text_search",
                        category = currentPageName,
                        action = "header",
                        label = "text search - open"
                )
                return true
            }
            else -> {
                // Any other item closes the bag drawer before the superclass handles it.
                bagDrawerLayout?.closeDrawer(GravityCompat.END)
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when(requestCode){
            PERMISSION_VISUAL_SEARCH_IMAGE_UPLOAD ->{
                // grantResults can be empty when the request was interrupted, so both the size and
                // the first result are checked. When permission is granted, the matching click
                // method runs again and now gets past its permission check.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onVisualSearchUploadPhotoClick()
                    AnalyticsNewUtils.trackEvent(applicationContext, "visual_search", "visual search","permission granted", "visual search - upload")
                }else{
                    //permission denied
                    handlePermanentlyDeniedPermission(getString(R.string.visual_search_gallery_permission))
                }
            }
            PERMISSION_VISUAL_SEARCH_CAMERA ->{
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onVisualSearchClick()
                    AnalyticsNewUtils.trackEvent(applicationContext, "visual_search", "visual search","permission granted", "visual search - camera")
                }else{
                    //permission denied
                    handlePermanentlyDeniedPermission(getString(R.string.visual_search_camera_permission))
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After state restore, the bag count observer is subscribed again, tied to the restored
        // current fragment.
        subscriptions.add(bagCountStateFlow.subscribe(bagCountObserver, currentFragment))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the first matching branch runs. Request 1234 with data is a search result. Request
        // 222 without RESULT_OK re-fetches the account summary. Requests 301 and 401 are the
        // onboarding screens started by onVisualSearchClick and onVisualSearchUploadPhotoClick.
        if (resultCode == RESULT_OK && requestCode == 1234 && data != null) {
            if (LegacyApiUtils.useLegacyApi()) {
                handleLegacySearchResult(data)
            } else {
                handleSearchResult(data)
            }
        } else if (requestCode == 222 && resultCode != RESULT_OK) {
            accountSummaryFlow.subscribe(userSummaryObserver, navigationDrawerFragment)
        } else if (resultCode == RESULT_OK && requestCode == 301) {
            // Saving false makes the onboarding check in onVisualSearchClick fail next time, so
            // later taps go straight to the camera.
            visualSearchOnBoardingAppSetting.save(false)
            openVisualSearchCameraIntent()
        } else if (resultCode == RESULT_OK && requestCode == 401) {
            visualSearchOnBoardingAppSetting.save(false)
            openUploadPhotoIntent()
        }
    }
    //endregion - Lifecycle methods

    //region - Bag and navigations drawers utility methods

    private fun onBagCountUpdated(bagCount: Int?) {
        // The emitted count is ignored. Invalidating makes onCreateOptionsMenu read
        // bagCountAppSetting again.
        invalidateOptionsMenu()
    }

    private fun onReLogin(status: SignedStatus) {
        L.d(L.LogType.SESSION, this, "Session restored | status=$status")
        // After the session is restored, bag drawer listeners get onDrawerOpen, as if the drawer
        // had just opened. Nothing happens if the bag drawer was never initialised.
        bagDrawerListeners.forEach { it.onDrawerOpen() }
    }

    private fun onReLoginError(throwable: Throwable) {
        L.d(L.LogType.SESSION, this, "Session not restored | throwable message = ${throwable.message}")
    }

    private fun onUserDetails(userSummary: UserSummary) {
        // The re-consent dialog is offered only when re-consent is required and the registration
        // status is not "guest", compared ignoring case. For example, "Guest" skips it.
        if (userSummary.reConsentRequired && !userSummary.registrationStatus.equals(USER_STATE_GUEST_KEY, true)) {
            val gdprPageLiveData = GdprPageLiveData(ViewType.RE_CONSENT)
            gdprPageLiveData.observe(this, Observer { resource ->
                if (resource != null && resource.status == 0) {
                    // The observers are removed on the first resource with status 0, so the dialog
                    // is shown at most once per user summary, even if the LiveData emits again.
                    gdprPageLiveData.removeObservers(this)
                    if (resource.data != null && userSummary.reConsentRequired) {
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        val loginDialogFragment = LoginConsentDialogFragment.newInstance(resource.data)
                        loginDialogFragment.setResultNewListener(object : BasicBaseDialogFragment.OnResultNewListener {
                            override fun onError(exception: ApiNewException) {
                                // A failed consent submission resets the session store.
                                sessionStore.reset()
                            }

                            override fun onSuccess() {
                                val updateData = UpdateUserDetailsLiveData()
                                // An empty observer tied to this activity's lifecycle is attached
                                // before updateDetails(true). The resulting resource is not read
                                // here.
                                updateData.observe(this@BaseShoppingActivity, Observer<Resource<User>> {})
                                updateData.updateDetails(true)
                            }

                        })

                        loginDialogFragment.show(fragmentTransaction, "LOGIN_CONSENT_DIALOG_FRAGMENT_TAG")
                    }
                }
            })
        }
        L.d(L.LogType.UBERTOKEN, "Registration status=${userSummary.registrationStatus}; user logged in=${LoginUtils.isUserAuthenticated()}")
        // The steps below run whether or not the re-consent dialog was started. For a non-guest
        // summary, the stored user is merged with the summary through withDetails and saved. A
        // guest summary while LoginUtils still reports an authenticated user means the session was
        // dropped: the app logs out, the session is marked expired and a "Session Dropped" event
        // is tracked. A guest who is not authenticated changes nothing.
        if (!USER_STATE_GUEST_KEY.equals(userSummary.registrationStatus, true)) {
            userAppSetting.save(userSummary.withDetails(userAppSetting.get()))
        } else {
            if (LoginUtils.isUserAuthenticated()) {
                appContextManager.logout()
                ApplicationResourceUtils.onSessionExpired()
                val bundle = Bundle()
                bundle.putString("Reason", "Country change/Checkout webview")
                appTracker.trackCustomEvent("Session Dropped", bundle)
            }
        }
    }

    /**
     * A null searchTerm becomes an empty string. The displayed name is used only as the
     * transaction tag.
     */
    override fun openSearchTermProductList(name: String, searchTerm: String?) {
        newFragmentTransaction(
                newFragment = ProductListFragmentNewFactory.newInstanceBySearchTerm(searchTerm ?: ""),
                tag = name,
                addToBackStack = false,
                force = true
        )
    }

    /**
     * Label used for analytics. SuggestionDefault, SuggestionVisualSearch and any other subtype
     * all fall into the else branch and report "default".
     */
    private fun getSuggestionType(suggestion: Suggestion) = when (suggestion) {
        is SuggestionDesigner -> "designer"
        is SuggestionCategory -> "category"
        is SuggestionProduct -> "product"
        else -> "default"
    }

    private fun handleSearchResult(data: Intent) {
        // The safe cast yields null when the extra is missing or is not a Suggestion, and the code
        // then falls back to the plain search term.
        val suggestion: Suggestion? = data.getSerializableExtra("SUGGESTION") as? Suggestion

        if (suggestion != null) {
            openSuggestionClick(suggestion)
            AnalyticsNewUtils.trackEvent(context = this,
                    name = "fayt",
                    category = "text search",
                    action = "fayt",
                    label = getSuggestionType(suggestion))
        } else {
            val searchTerm = data.getStringExtra("SEARCH_TERM")

            if (searchTerm != null) {
                // The tag wraps the term in double quotes: the term shoes becomes the tag "shoes"
                // with the quotes included. When neither extra is present, nothing happens.
                openSearchTermProductList("\"$searchTerm\"", searchTerm)
            }
        }
    }

    private fun handleLegacySearchResult(data: Intent) {
        val suggestionName = data.getStringExtra("SEARCH_NAME")
        // A missing SEARCH_TYPE, or one of another type, ends the method with no navigation.
        val suggestionType = data.getSerializableExtra("SEARCH_TYPE") as? AutoSuggestType
                ?: return

        // A missing id defaults to -1 and missing product ids to an empty list, so
        // openSearchResultFragment always receives values.
        val suggestionId = data.getIntExtra("SEARCH_ID", -1)
        val suggestionPIds = data.getIntegerArrayListExtra("SEARCH_PIDS")
        val suggestionPIdList = suggestionPIds ?: ArrayList()

        openSearchResultFragment(suggestionType, suggestionName, suggestionId, suggestionPIdList)
    }

    private fun openSearchResultFragment(
            suggestionType: AutoSuggestType,
            suggestionName: String?,
            suggestionId: Int,
            suggestionPIds: List<Int>
    ) {
        // Category, designer and default results replace the main fragment without a back stack
        // entry. The product branch adds a back stack entry and uses the numeric id as its tag, so
        // a missing id gives the tag "-1".
        when (suggestionType) {
            AutoSuggestType.AUTO_SUGGEST_CATEGORY -> {
                val abstractBaseFragment = ViewFactory.ProductList.newInstanceByCategory(suggestionId.toString(), suggestionName, false)

                newFragmentTransaction(
                    newFragment = abstractBaseFragment,
                    tag = suggestionName,
                    addToBackStack = false,
                    force = true
                )
            }
            AutoSuggestType.AUTO_SUGGEST_DESIGNER -> {
                val baseFragment = ProductListFragmentOldFactory.newInstanceByDesigner(suggestionId, suggestionName)

                newFragmentTransaction(
                    newFragment = baseFragment,
                    tag = suggestionName,
                    addToBackStack = false,
                    force = true
                )
            }
            AutoSuggestType.AUTO_SUGGEST_PRODUCT -> {
                val detailsFragment = ProductDetailsOldFragment.newInstance(ItemIdentifier.from(suggestionId), suggestionName)

                newFragmentTransaction(
                    newFragment = detailsFragment,
                    tag = suggestionId.toString(),
                    addToBackStack = true,
                    force = true
                )
            }
            AutoSuggestType.AUTO_SUGGEST_DEFAULT -> {
                // For a default suggestion, a name equal to one of the visual-search constants
                // starts that flow and returns before any product list is built.
                when (suggestionName) {
                    VISUAL_SEARCH_CAMERA -> {
                        onVisualSearchClick()
                        return
                    }
                    VISUAL_SEARCH_UPLOAD_PHOTO -> {
                        onVisualSearchUploadPhotoClick()
                        return
                    }
                }

                val abstractBaseFragment =
                        ProductListFragmentOldFactory.newInstanceByPids(suggestionPIds, suggestionName, null, null)

                newFragmentTransaction(
                    newFragment = abstractBaseFragment,
                    tag = suggestionName,
                    addToBackStack = false,
                    force = true
                )
            }
            else -> {}
        }
    }

    private fun openSuggestionClick(suggestion: Suggestion) {
        // Category and designer suggestions both open a product list by SEO keyword; category uses
        // the keyword as its tag and designer uses the name. Unlike the legacy product path, the
        // product case adds no back stack entry. Other Suggestion subtypes fall through without
        // action.
        when (suggestion) {
            is SuggestionCategory -> {
                val abstractBaseFragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(
                    suggestion.seoURLKeyword,
                    suggestion.name,
                    false
                )

                newFragmentTransaction(
                    newFragment = abstractBaseFragment,
                    tag = suggestion.seoURLKeyword,
                    addToBackStack = false,
                    force = true
                )
            }
            is SuggestionDesigner -> {
                val abstractBaseFragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(
                    suggestion.seoURLKeyword,
                    suggestion.name,
                    false
                )

                newFragmentTransaction(
                    newFragment = abstractBaseFragment,
                    tag = suggestion.name,
                    addToBackStack = false,
                    force = true
                )
            }
            is SuggestionProduct -> {
                val productDetailsNewFragment =
                        ProductDetailsNewFragment.newInstance(suggestion.partNumber, suggestion.identifier)

                newFragmentTransaction(
                    newFragment = productDetailsNewFragment,
                    tag = suggestion.partNumber,
                    addToBackStack = false,
                    force = true
                )
            }
            is SuggestionDefault -> {
                openSearchTermProductList("\"${suggestion.searchTerm}\"", suggestion.searchTerm)
            }
            is SuggestionVisualSearch -> {
                // Only an identifier equal to VISUAL_SEARCH_CAMERA opens the camera; any other
                // identifier starts the photo upload.
                when (suggestion.identifier) {
                    VISUAL_SEARCH_CAMERA -> {
                        onVisualSearchClick()
                    }
                    else -> {
                        onVisualSearchUploadPhotoClick()
                    }
                }
            }
        }
    }

    /**
     * Debug entry that shows the categories list under the product-list tag after closing the
     * drawers.
     */
    override fun debugNavigateToCategoriesList() {
        closeDrawers()
        newFragmentTransaction(
            newFragment = CategoriesListFragment.newInstance(),
            tag = ProductListOldFragment.PRODUCT_LIST_FRAGMENT_TAG,
            addToBackStack = false,
            force = true
        )
    }

    override fun debugLaunchDeepLinkList() {
        // The custom-scheme URI is tried first. If no installed activity resolves it, the intent
        // data is swapped for the plain https address, which a browser can open.
        val uri = Uri.parse("googlechrome://navigate?url=https://deeplinks.example/android_apps/")
        val deepLinkListIntent = Intent(Intent.ACTION_VIEW, uri)
        if (deepLinkListIntent.resolveActivity(packageManager) == null) {
            deepLinkListIntent.data = Uri.parse("https://deeplinks.example/android_apps/")
        }

        startActivity(deepLinkListIntent)
    }

    override fun debugLaunchTrackingLoggers() {
        val loggersIntent = Intent(this, DebugTrackerLoggersActivity::class.java)
        startActivity(loggersIntent)
    }

    /**
     * The subclass's resetLandingFragment decides the landing screen. Here the view type is null
     * and the cache flag is true.
     */
    override fun navigateHome() {
        resetLandingFragment(null, true)
    }

    override fun navigateToCategory(name: String?, key: String?, whatsNew: Boolean, enabledBackStack: Boolean) {
        // CategoriesFragment is shown only when enabledBackStack is true and whatsNew is false.
        // Example: (true, false) shows categories; (true, true) or (false, any) shows the product
        // list for key, with a null name passed as "". No back stack entry is added in either
        // case.
        newFragmentTransaction(
                newFragment = if (enabledBackStack && !whatsNew) {
                    CategoriesFragment.newInstance(fetchCategoriesImmediately = true)
                } else {
                    ProductListFragmentNewFactory.newInstanceByCategoryKey(
                        name ?: "",
                        key,
                        enabledBackStack
                    )
                },
                tag = key,
                addToBackStack = false,
                force = true
        )
    }

    override fun navigateToSizeHelp() {
        val fragment = SizeHelpFragment.newInstance()
        // Positional arguments: tag SIZE_HELP_FRAGMENT_TAG, no back stack entry, force true.
        newFragmentTransaction(fragment, SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, false, true)
    }

    override fun navigateToWishList(force: Boolean) {
        closeDrawers()
        // addToBackStack keeps its default of false, and force comes from the caller.
        newFragmentTransaction(
                ViewFactory.WishList.newInstance(),
                "WISH_LIST_FRAGMENT_TAG",
                force = force
        )
    }

    override fun navigateToCheckout(fragment: Fragment?, bag: Bag?, includeStock: Boolean, currency: String?, bagCost: String?, force: Boolean) {
        // With force true, the debug long-click checkout runs, and fragment and bagCost are not
        // passed on.
        if (force) {
            ViewFactory.Checkout.Debug.onLongClick(this, bag, includeStock, currency)
        } else {
            ViewFactory.Checkout.show(this, fragment, bag, includeStock, currency, bagCost)
        }
    }

    override fun navigateToSearch() {
        SearchActivity.startNewInstance(this)
    }

    override fun navigateToBag() {
        newFragmentTransaction(BagFragment.newInstance(true), "BAG_FRAGMENT_TAG", false, true)
    }

    /**
     * categoryId serves only as the transaction tag; the list itself is built from categoryKeyword
     * and categoryLabel.
     */
    override fun navigateToProductList(categoryId: String, categoryLabel: String, categoryKeyword: String) {
        newFragmentTransaction(
                newFragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(
                    categoryKeyword,
                    categoryLabel,
                    false
                ),
                tag = categoryId,
                addToBackStack = false,
                force = true
        )
    }

    override fun navigateToDetailsFragment(partNumber: String, searchKey: String?, identifier: ItemIdentifier?) {
        // ViewFactory.ProductDetails picks the details fragment from identifier, searchKey and
        // partNumber. The entry goes on the back stack, so back returns to the previous screen.
        newFragmentTransaction(
                newFragment = ViewFactory.ProductDetails.newInstance(identifier, searchKey, partNumber),
                tag = partNumber,
                addToBackStack = true,
                force = true
        )
    }

    override fun navigateToWhatsNew() {
        newFragmentTransaction(
                newFragment = ProductListFragmentNewFactory.newInstanceByWhatsNew(),
                tag = WhatsNew.NOW.name,
                addToBackStack = false,
                force = true
        )
    }

    override fun navigateToAddressBook() {
        closeDrawers()
        ViewFactory.AddressBook.show(this)
    }

    override fun navigateToHelpPage() {
        ViewFactory.openHelpFragment(this)
    }

    /**
     * Common path for in-activity navigation. The superclass swaps the fragment, then both drawers
     * close. Next, the bag count flow is subscribed with the new fragment, and the re-login flow
     * too when LoginUtils.needsToReLogin approves the stored last-signed value. Every call adds to
     * subscriptions.
     */
    fun newFragmentTransaction(newFragment: AbstractBaseFragment, tag: String?, addToBackStack: Boolean = false, force: Boolean) {
        super.fragmentTransaction(newFragment, tag, addToBackStack, force)
        closeDrawers()

        subscriptions.add(bagCountStateFlow.subscribe(bagCountObserver, newFragment))
        if (LoginUtils.needsToReLogin(accountLastSignedAppSetting.get())) {
            subscriptions.add(reLoginFlow.subscribe(reLoginObserver, newFragment))
        }
    }

    /**
     * Each concrete shopping activity defines its landing screen. navigateHome passes null and
     * true.
     */
    abstract fun resetLandingFragment(viewType: ViewType?, useCache: Boolean?)

    /**
     * In this class, hiding and showing the bottom navigation do nothing.
     */
    override fun hideBottomNav() { }

    override fun showBottomNav() { }
    //endregion

    //region - NapTcha events
    override fun onChallengeVerified(token: String) {
        // The verified token is stored first so it is in place when the login is resubmitted.
        setNaptchaToken(token)
        resubmitLogin()

    }

    override fun onChallengeFailed() {
        // A failed challenge only shows a short toast; there is no retry here.
        ViewUtils.showToast(applicationContext, getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT)
    }
    //endregion - NapTcha events

    //region - Bag and navigations drawers utility methods

    fun openBagDrawer() {
        // When both the current fragment and the bag fragment exist, the drawer opens right away.
        // Otherwise the open is posted to run after pending work on the layout's message queue,
        // with animation. The navigation drawer is closed in both cases.
        if (currentFragment != null && bagDrawerFragment != null) {
            bagDrawerLayout?.openDrawer(GravityCompat.END)
        } else {
            bagDrawerLayout?.post {
                bagDrawerLayout?.openDrawer(GravityCompat.END, true)
            }
        }

        navigationDrawerLayout?.closeDrawer(GravityCompat.START)
    }

    fun openNavDrawer() {
        // Opening one drawer closes the other, as openBagDrawer does.
        navigationDrawerLayout?.openDrawer(GravityCompat.START)
        bagDrawerLayout?.closeDrawer(GravityCompat.END)
    }

    /**
     * A null layout reports false through orFalse.
     */
    override fun isBagDrawerOpen() = bagDrawerLayout?.isDrawerOpen(GravityCompat.END).orFalse()

    //endregion

    //region - Shopping flow

    fun onVisualSearchClick() {
        // The storage permission is requested under PERMISSION_VISUAL_SEARCH_CAMERA. When granted,
        // onRequestPermissionsResult calls this method again. While the onboarding flag is true,
        // onboarding starts under request code 301; a successful result clears the flag and opens
        // the camera. Otherwise the camera opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_VISUAL_SEARCH_CAMERA);
        }else if(visualSearchOnBoardingAppSetting.get()){
            val intent = Intent(this, VisualSearchOnBoardingActivity::class.java)
            intent.putExtra("FIRST_TIME_USER_REQUEST_CODE", 301)
            startActivityForResult(intent, 301)
            AnalyticsNewUtils.trackEvent(applicationContext, "visual_search_onboarding", "visual search","open visual search onboarding", "visual search onboarding - first time")
        }else{
            openVisualSearchCameraIntent()
        }
    }

    fun onVisualSearchUploadPhotoClick() {
        // Same gate as onVisualSearchClick, with PERMISSION_VISUAL_SEARCH_IMAGE_UPLOAD, request
        // code 401 and the gallery chooser as the final step.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_VISUAL_SEARCH_IMAGE_UPLOAD);
        }else if(visualSearchOnBoardingAppSetting.get()){
            val intent = Intent(this, VisualSearchOnBoardingActivity::class.java)
            intent.putExtra("FIRST_TIME_USER_REQUEST_CODE", 401)
            startActivityForResult(intent, 401)
            AnalyticsNewUtils.trackEvent(applicationContext, "visual_search_onboarding", "visual search","open visual search onboarding", "visual search onboarding - first time")
        }else{
            openUploadPhotoIntent()
        }
    }

    fun reloadWishList() {
        // Only the three wish-list fragment types are reloaded; any other current fragment, or
        // none, is ignored.
        currentFragment?.run {
            when (this) {
                is WishListOldFragment -> reloadWishList()
                is WishListPagingFragment -> reloadWishList()
                is WishListMultipleFragment -> reloadWishList()
                else -> {
                }
            }
        }
    }

    override fun setTitle(tag: String?) {
        // Routes the title to the toolbar title instead of the window title.
        super.setToolbarTitle(tag)
    }

    override fun toggleFailedLoadingData(isFailedLoadingData: Boolean) {
        setFailedLoadingData(isFailedLoadingData)
    }

    private fun setActionBarDrawerToggle() {
        // The toggle is tied to the navigation drawer layout only, so that layout must be found
        // before this runs. syncState runs here and again, posted, in onPostCreate.
        actionBarDrawerToggle = ActionBarDrawerToggle(
                this,
                navigationDrawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        )
        actionBarDrawerToggle?.syncState()
    }

    private fun initNavDrawer(bundle: Bundle?) {
        val navigationFrame = R.id.activity_base_action_bar_drawer_navigation

        navigationDrawerListeners.clear()

        val supportFragmentManager = supportFragmentManager
        // Looking the fragment up by tag reuses the instance restored after recreation instead of
        // creating a second one.
        navigationDrawerFragment = supportFragmentManager.findFragmentByTag(NAVIGATION_DRAWER_FRAGMENT_TAG) as? NavigationDrawerFragment
        if (navigationDrawerFragment == null) {
            navigationDrawerFragment = NavigationDrawerFragment.newInstance()
        }

        // The replace transaction is committed only on a fresh start (null bundle). After
        // recreation, the fragment manager has already restored the fragment into the container.
        if (bundle == null) {
            if (navigationDrawerFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(navigationFrame, navigationDrawerFragment!!, NAVIGATION_DRAWER_FRAGMENT_TAG)
                fragmentTransaction.commit()
            }
        }

        navigationDrawerLayout = findViewById(R.id.activity_base_action_bar_drawer_layout_navigation)
        // Each layout gets its listener once per onCreate. The bag listener also drives the lazy
        // initBagDrawer.
        navigationDrawerLayout?.addDrawerListener(NavigationDrawerListener())

        bagDrawerLayout = findViewById(R.id.activity_base_action_bar_drawer_layout_bag)
        bagDrawerLayout?.addDrawerListener(BagDrawerListener())

        if (navigationDrawerFragment != null) {
            // The drawer fragment is itself a DrawerListener and gets open and close events from
            // NavigationDrawerListener.
            navigationDrawerListeners.add(navigationDrawerFragment!!)
        }

        setActionBarDrawerToggle()
    }

    override fun onBackStackChanged() {
        if (actionBarDrawerToggle != null) {
            // The hamburger shows only while the back stack is empty. Example: after
            // navigateToDetailsFragment pushes an entry, the count is 1 and the up arrow appears;
            // a pop back to 0 restores the hamburger.
            val isBackStackEmpty = supportFragmentManager.backStackEntryCount == 0
            actionBarDrawerToggle?.isDrawerIndicatorEnabled = isBackStackEmpty
        }

        // The current fragment's view type is reported before the superclass handles the change.
        currentFragment?.run { onFragmentReplaced(getViewType()) }

        super.onBackStackChanged()
    }

    private fun handlePermanentlyDeniedPermission(permissionMessage: String) {
        // A true rationale means the user denied but can still be asked, so the code falls back to
        // text search. False right after a denial is treated as permanent denial, and the dialog
        // offers the settings screen. WRITE_EXTERNAL_STORAGE is the permission both visual search
        // flows request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //permission denied
            navigateToSearch()
            AnalyticsNewUtils.trackEvent(applicationContext, "visual_search", "visual search", "permission denied", "visual search")
        } else {
            //permission permanently denied
            showPermissionDialog(permissionMessage)
            AnalyticsNewUtils.trackEvent(applicationContext, "visual_search", "visual search", "permission permanently denied", "visual search")
        }
    }

    private fun showPermissionDialog(permissionMessage: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        // The dialog cannot be cancelled, so it closes only through its buttons. The message is
        // the permission info string with the camera or gallery wording filled in.
        alertDialogBuilder.setMessage(String.format(getString(R.string.visual_search_permission_info), permissionMessage))
        alertDialogBuilder.setCancelable(false)

        alertDialogBuilder
                .setPositiveButton(getString(R.string.visual_search_permit_manually), DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package" URI opens this app's own page in the system app settings.
                    intent.data = Uri.fromParts(PACKAGE_SCHEME, packageName, null)
                    startActivity(intent)
                    AnalyticsNewUtils.trackEvent(applicationContext, "visual_search", "visual search", "go to permission settings", "visual search")

                })
                .setNegativeButton(getString(R.string.button_cancel), null)
        var alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
    //endregion

    interface DrawerListener {
        fun onDrawerOpen()
        fun onDrawerOpening()
        fun onDrawerClose()
    }

    /**
     * Forwards each event to actionBarDrawerToggle so the hamburger animates, and adds drawer
     * fragment notifications, menu refresh and analytics.
     */
    private inner class NavigationDrawerListener : DrawerLayout.DrawerListener {
        /**
         * Read in onDrawerClosed to decide whether closing the drawer triggers screen tracking.
         */
        private var swiped: Boolean = false

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // The toggle gets every slide offset to animate the indicator.
            actionBarDrawerToggle?.onDrawerSlide(drawerView, slideOffset)

            // close the bag drawer while the navigation drawer moves
            if (!isBagDrawerClosed) {
                bagDrawerLayout?.closeDrawers()
            }
        }

        override fun onDrawerOpened(drawerView: View) {
            actionBarDrawerToggle?.onDrawerOpened(drawerView)

            val navDrawerFragment = navigationDrawerFragment
            // The fragment's listeners are notified, the menu refreshed and the opening tracked
            // only while the drawer fragment is added to the activity.
            if (navDrawerFragment != null && navDrawerFragment.isAdded) {
                navigationDrawerListeners.forEach {
                    it.onDrawerOpen()
                }

                invalidateOptionsMenu()

                AnalyticsNewUtils.trackEvent(
                        context = this@BaseShoppingActivity,
                        name = "hamburger_menu",
                        category = currentPageName,
                        action = "header",
                        label = "hamburger menu - open"
                )
            }
        }

        override fun onDrawerClosed(drawerView: View) {
            actionBarDrawerToggle?.onDrawerClosed(drawerView)

            val navDrawerFragment = navigationDrawerFragment
            if (navDrawerFragment != null && navDrawerFragment.isAdded) {
                navigationDrawerListeners.forEach {
                    it.onDrawerClose()

                    // When swiped is true, the current screen is tracked again; this happens once
                    // for each listener.
                    if (swiped) AnalyticsNewUtils.trackScreen(activity = this@BaseShoppingActivity,
                                    currentFragment = currentFragment as Fragment
                            )
                }

                invalidateOptionsMenu()
            }
        }

        override fun onDrawerStateChanged(newState: Int) {
            // True for STATE_DRAGGING and STATE_IDLE, false for STATE_SETTLING.
            swiped = newState == DrawerLayout.STATE_DRAGGING || newState == DrawerLayout.STATE_IDLE

            actionBarDrawerToggle?.onDrawerStateChanged(newState)
        }
    }

    /**
     * Lazily initialises the bag drawer, signals opening to the bag fragment, and keeps
     * isBagDrawerClosed and the menu in step with the drawer.
     */
    private inner class BagDrawerListener : DrawerLayout.DrawerListener {
        /**
         * The previous slide offset, used to tell whether the drawer is moving outward (rising
         * offset) or inward.
         */
        private var lastSlideOffset: Float = 0.toFloat()
        private var loadingViewTriggered: Boolean = false
        private var swiped: Boolean = false

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            isBagDrawerClosed = true

            // onDrawerOpening fires once per opening movement: on the first frame with a rising
            // offset while the drawer is not yet open. Example: offsets 0.1, 0.4, 0.8 trigger it
            // only at 0.1. Exactly 0 or 1 re-arms it. Before initBagDrawer, the cast yields null
            // and nothing is called.
            if (!loadingViewTriggered && slideOffset > lastSlideOffset) {
                val bagLayout = bagDrawerLayout
                if (bagLayout != null && !bagLayout.isDrawerOpen(GravityCompat.END)) {
                    (bagDrawerFragment as? DrawerListener)?.onDrawerOpening()
                    loadingViewTriggered = true
                }
            }

            // The offset reaching exactly fully closed or fully open ends the movement, so the
            // next opening can trigger onDrawerOpening again.
            if (slideOffset == DRAWER_CLOSED_OFFSET.toFloat() || slideOffset == DRAWER_OPENED_OFFSET.toFloat()) {
                loadingViewTriggered = false
            }

            lastSlideOffset = slideOffset
        }

        override fun onDrawerOpened(drawerView: View) {
            isBagDrawerClosed = false

            // The listeners refresh first, then the menu is invalidated so the bag icon reflects
            // any new count.
            bagDrawerListeners.forEach {
                it.onDrawerOpen()
            }

            invalidateOptionsMenu()
        }

        override fun onDrawerClosed(drawerView: View) {
            isBagDrawerClosed = true

            bagDrawerListeners.forEach {
                it.onDrawerClose()

                // The current screen is tracked again once per registered listener whenever the
                // bag drawer closes.
                AnalyticsNewUtils.trackScreen(this@BaseShoppingActivity, currentFragment as Fragment)
            }

            invalidateOptionsMenu()

        }

        override fun onDrawerStateChanged(newState: Int) {
            when (newState) {
                DrawerLayout.STATE_IDLE -> swiped = false
                DrawerLayout.STATE_DRAGGING -> swiped = true
                DrawerLayout.STATE_SETTLING -> {
                    // The bag fragment is created the first time the drawer settles. Later settles
                    // only confirm that the fragment is registered as a listener.
                    initBagDrawer()
                }
            }

            actionBarDrawerToggle?.onDrawerStateChanged(newState)
        }
    }

    private fun initBagDrawer() {
        // Setup runs only while no bag fragment is held. It first reuses a fragment the manager
        // restored into the bag container, and otherwise builds one through ViewFactory.Bag.
        if (bagDrawerFragment == null) {
            bagDrawerListeners.clear()

            val supportFragmentManager = supportFragmentManager
            bagDrawerFragment = supportFragmentManager.findFragmentById(R.id.activity_base_action_bar_drawer_bag) as? AbstractBaseFragment
            if (bagDrawerFragment == null) {
                bagDrawerFragment = ViewFactory.Bag.newInstance()
            }

            if (bagDrawerFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.activity_base_action_bar_drawer_bag, bagDrawerFragment!!)
                fragmentTransaction.commit()
            }
        }

        val drawerListener = bagDrawerFragment as? DrawerListener
        // The contains check keeps repeated settles from registering the same fragment twice.
        if (drawerListener != null && !bagDrawerListeners.contains(drawerListener)) {
            bagDrawerListeners.add(drawerListener)
        }
    }

    private fun openVisualSearchCameraIntent() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            val photoFile: File? = try {
                val photoFile = ImageManagerUtils.createTemporaryImageFile(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                // The absolute path is stored before the camera starts, so it is known when the
                // photo returns under request code 300.
                setVisualSearchImagePath(photoFile?.absolutePath)
                photoFile
            } catch (ex: Throwable) {
                // Any failure while creating the file is logged and the camera is not launched.
                L.d(this, "Unable to create temp file.")
                null
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider"; it must match a provider
                // declared for this app, or getUriForFile throws.
                val photoUri = FileProvider.getUriForFile(this@BaseShoppingActivity, packageName + ".fileprovider", photoFile)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(cameraIntent, 300)
            }
        }
    }

    private fun openUploadPhotoIntent() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.setType("image/*")
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/jpg"))

        // offer a pick intent alongside the content chooser
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        val intentChooser = Intent.createChooser(galleryIntent, "Select Image")
        // The pick intent is added as an extra initial choice in the chooser. The result comes
        // back under request code 400.
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))

        startActivityForResult(intentChooser, 400)
    }

    private fun popLastFromStack() {
        val fragmentManager = supportFragmentManager

        if (fragmentManager.backStackEntryCount > 0) {
            // Popping only when the count is above zero avoids popping an empty stack.
            // popBackStackImmediate applies the pop before returning, so the stack change takes
            // effect at once.
            supportFragmentManager.popBackStackImmediate()
        }
    }

    companion object {
        private const val NAVIGATION_DRAWER_FRAGMENT_TAG = "NAVIGATION_DRAWER_FRAGMENT_TAG"
        /**
         * Compared as floats with DrawerLayout slide offsets, which run from 0 (closed) to 1
         * (open).
         */
        private const val DRAWER_CLOSED_OFFSET = 0
        private const val DRAWER_OPENED_OFFSET = 1

        /**
         * Public, and matched against legacy suggestion names and against SuggestionVisualSearch
         * identifiers.
         */
        const val VISUAL_SEARCH_CAMERA = "VISUAL_SEARCH_CAMERA"
        const val VISUAL_SEARCH_UPLOAD_PHOTO = "VISUAL_SEARCH_UPLOAD_PHOTO"
        /**
         * Request codes passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        private const val PERMISSION_VISUAL_SEARCH_IMAGE_UPLOAD = 100
        private const val PERMISSION_VISUAL_SEARCH_CAMERA = 200
        /**
         * Compared with registration status ignoring case, in both places onUserDetails checks for
         * a guest.
         */
        private const val USER_STATE_GUEST_KEY = "guest"
        private const val PACKAGE_SCHEME = "package"
    }
}
