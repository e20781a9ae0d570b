package com.dranelix.android.base.ui.bottomnavigation.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.core.toolbar.CustomMenuIconBag
import com.dranelix.android.base.core.viewfactory.ViewFactory
import com.dranelix.android.base.core.viewfactory.WishListViewFactory
import com.dranelix.android.base.modularisation.search.SearchUtils
import com.dranelix.android.base.modularisation.trackingConsents.TrackingConsentsInitializer
import com.dranelix.android.base.ui.account.landing.fragment.AccountFragment
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.BootstrapActivity
import com.dranelix.android.base.ui.activity.SearchActivity
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.apps.ui.activity.VisualSearchOnBoardingActivity
import com.dranelix.android.base.ui.activity.base.BaseLandingActivityCallback
import com.dranelix.android.base.ui.activity.base.LandingActivityActions
import com.dranelix.android.base.ui.bottomnavigation.BottomNavigationMenuItem
import com.dranelix.android.base.ui.bottomnavigation.LandingEvent
import com.dranelix.android.base.ui.deeplink.interpreters.patternToViewTypeMap
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.base.OnResultListener
import com.dranelix.android.base.ui.fragment.dialog.LoginConsentDialogFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.pushprompt.PushPromptManager
import com.dranelix.android.base.ui.viewmodel.events.OpenViewFactoryResult
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.accessibility.AccessibilityTrackingHelper
import com.dranelix.android.base.utils.extensions.ActivityExtensions
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.url.UrlAction
import com.dranelix.core.CrashlyticsCustomKey
import com.dranelix.core.errors.ApiError
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.domain.common.CoreMediaContent
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.SuggestionVisualSearch
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.SwrveInitializedAppSetting
import com.dranelix.persistence.settings.VisualSearchOnBoardingAppSetting
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import com.obrario.sdk.search.model.SuggestionProduct
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BottomNavigationActivity : Hilt_BottomNavigationActivity(), LandingActivityActions {

    /**
     * Receives the launch intent, new intents, deep links, view-factory results and the settings
     * reset result; the activity passes callbacks into it that run its own navigation.
     */
    @Inject
    lateinit var activityDelegate: BaseLandingActivityCallback

    /**
     * Holds the selected catalog. switchCatalog and updateGenderSwitchUI read it.
     * setBottomNavigation and updateCatalog write it.
     */
    @Inject
    lateinit var catalogAppSetting: CatalogAppSetting

    @Inject
    lateinit var pushPromptManager: PushPromptManager

    /**
     * Only when this reads true (null counts as false through orFalse) does setObservers collect
     * unseen message-centre messages for the account badge.
     */
    @Inject
    lateinit var swrveInitializedAppSetting: SwrveInitializedAppSetting

    @Inject
    lateinit var trackingConsentsInitializer: TrackingConsentsInitializer

    /**
     * True while visual-search onboarding is still to be shown. Both onboarding launchers save
     * false after RESULT_OK, so later clicks go straight to the camera or the gallery.
     */
    @Inject
    lateinit var visualSearchOnBoardingAppSetting: VisualSearchOnBoardingAppSetting

    /**
     * Kept in a field so that onCreate's add and onDestroy's remove both pass the same lambda;
     * each back-stack change is sent to onBackStackChanged.
     */
    private val backStackListener: () -> Unit = { onBackStackChanged() }

    /**
     * Launcher handed out by provideCheckoutResult, so a checkout started from another component
     * reports back here. Any result other than RESULT_OK leaves the current screen as it is.
     */
    private val checkoutResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            viewModel.launchRateApp(this)

            // With no result intent the safe call yields null and orFalse turns it into false, so
            // the user lands on the home tab.
            if (it.data?.getBooleanExtra("SHOULD_REDIRECT_TO_ACCOUNT", false).orFalse()) {
                navigateToAccountTab(viewModel.hasNewMessages)
            } else {
                navigateToHomeTab()
            }
        }
    }

    /**
     * Used by the generic startActivityForResult override for the search request code. Results
     * without data are ignored.
     */
    private val searchRedirect = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {
            handleSearchResult(result.data!!)
        }
    })

    /**
     * Started by onVisualSearchClick while onboarding is pending. After a confirmed onboarding it
     * opens the camera with request code 300; if SearchUtils returns no camera intent, nothing
     * starts.
     */
    private val visualSearchOnBoardingCamera = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
        if (result.resultCode == RESULT_OK) {
            visualSearchOnBoardingAppSetting.save(false)
            SearchUtils.getVisualSearchCameraIntent(this)?.let {
                startActivityForResult(it, 300)
            }
        }
    })

    private val visualSearchOnBoardingGallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
        if (result.resultCode == RESULT_OK) {
            visualSearchOnBoardingAppSetting.save(false)
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               // Photo picker
               Intent(MediaStore.ACTION_PICK_IMAGES).also { galleryIntent ->
                   galleryIntent.type = "image/*"
                   // takeImageWithPhotoPicker is declared further down but is read only when this
                   // callback fires, which is after construction, so the declaration order is
                   // harmless.
                   takeImageWithPhotoPicker.launch(galleryIntent)
               }
            } else {
               startActivityForResult(SearchUtils.getUploadPhotoIntent(), 400)
           }
        }
    })

    /**
     * Pairs with promptLoginFromDeepLink, which stores the pending view-factory result before
     * launching login. On success it is replayed and cleared so it cannot run twice. On cancel it
     * stays stored until the next prompt overwrites it.
     */
    private val loginFromDeeplink = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
        val viewFactoryResult = viewModel.viewFactoryResultFromDeeplink
        if (result.resultCode == RESULT_OK && viewFactoryResult != null) {
            activityDelegate.launchViewFactoryFromDeeplink(viewFactoryResult)
            viewModel.viewFactoryResultFromDeeplink = null
        }
    })

    /**
     * The result code is not checked: any returned intent that carries a data URI is processed as
     * the chosen image.
     */
    private val takeImageWithPhotoPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
        result.data?.let { intent ->
            intent.data?.let { uri ->
                processImageFromUri(uri)
            }
        }
    })

    /**
     * The order matters: injection in super.onCreate comes first, then the content view, then
     * setUI builds the bars and tab fragments, and only then do observers start touching them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        setContentView(binding.root)
        setUI()
        setObservers()

        // The clone keeps the original launch intent, including its type, because the delegate
        // callback below may later overwrite intent.data on the live intent.
        intent?.let { intent ->
            val intentCopy = intent.clone() as Intent
            // Waits until the activity is started and then a further SETUP_DELAY ms, so the
            // shortcut's search screen opens after the landing UI is set up.
            lifecycleScope.launchWhenStarted {
                delay(SETUP_DELAY)
                handleShortcuts(intentCopy)
            }
        }

        // The callback copies the delegate's resolved data onto the activity intent, but only once
        // the activity is resumed. A null uri sets the intent data to null.
        activityDelegate.onCreate(savedInstanceState, intent) { uri ->
            lifecycleScope.launchWhenResumed {
                intent.data = uri?.data
            }
        }
        // ShortcutManager exists only from API 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setDynamicShortcuts()
        }

        // Both analytics events share one page type and screen name. With no current fragment the
        // page type falls back to Homepage and the screen name is empty.
        with(viewModel) {
            val accessibilityBundle = AccessibilityTrackingHelper.generateAnalyticsBundle()
            val pageType = getCurrentFragment()?.pageType?.name
                    ?: PageTypes.Homepage.name
            val screenName = getCurrentFragment()?.screenName?.name.orEmpty()
            trackEvent(AnalyticsEvent.CustomEvent(
                    eventName = "accessibility_configuration",
                    bundle = accessibilityBundle,
                    screenName = screenName,
                    pageType = pageType
            ))

            trackEvent(AnalyticsEvent.AppLoad(
                    screenName = screenName,
                    pageType = pageType
            ))
        }
        // The back handler is tied to this activity's lifecycle, so it is removed automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, getBottomNavigationOnBackPressedHandler())
        pushPromptManager.checkPushPrompt(this, supportFragmentManager)
    }

    /**
     * The listener is removed before super.onDestroy, mirroring its registration right after
     * super.onCreate.
     */
    override fun onDestroy() {
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    override fun onBackStackChanged() {
        super.onBackStackChanged()
        // Each back-stack change ends here, after the base handling has run.
        hideBottomNavigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads, such as the deep-link check in onResume,
        // see the new intent and not the one the activity was launched with.
        setIntent(intent)
        activityDelegate.onNewIntent(intent)
    }

    /**
     * Returns true for the search item and the Up button; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            BottomNavigationMenuItem.SEARCH.toId() -> {
                navigateToSearch()
            }
            android.R.id.home -> {
                onUpPressed()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Code 100 comes from the pre-API-33 upload path and code 200 from onVisualSearchClick. On a
     * grant, the same click method is called again, and this time it passes its permission check.
     * An empty grantResults array, which a cancelled request gives, is treated as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onVisualSearchUploadPhotoClick()
                    viewModel.trackEvent(AnalyticsEvent.CustomGAEvent(
                            eventName = "visual_search",
                            category = "visual search",
                            action = "permission granted",
                            label = "visual search - upload"
                    ))
                } else {
                    val message = getString(R.string.visual_search_gallery_permission)
                    handlePermanentlyDeniedPermission(message = message)
                }
            }
            200 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onVisualSearchClick()
                    viewModel.trackEvent(AnalyticsEvent.CustomGAEvent(
                            eventName = "visual_search",
                            category = "visual search",
                            action = "permission granted",
                            label = "visual search - camera"
                    ))
                } else {
                    val message = getString(R.string.visual_search_camera_permission)
                    handlePermanentlyDeniedPermission(message = message)
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Maps each suggestion subtype to its destination. Category, product and designer results
     * replace the content with a cleared back stack and add no entry of their own. Subtypes not
     * listed here do nothing.
     */
    private fun openSuggestionClick(suggestion: Suggestion) {
        when (suggestion) {
            is SuggestionCategory -> {
                val fragment = ProductListFragmentFactory.fromCategoryKey(
                        categoryKey = suggestion.seoURLKeyword,
                        title = suggestion.name,
                        searchTerm = suggestion.name,
                        fromHandle = true
                )
                newTransaction(
                        newFragment = fragment,
                        tag = suggestion.seoURLKeyword,
                        addToBackStack = false,
                        clearBackStack = true
                )
            }
            is SuggestionDefault -> {
                // The quoted term becomes the fragment tag; for example, shoes gives the tag
                // "shoes" with the quote marks included.
                navigateToSearchTermList(
                        name = "\"${suggestion.searchTerm}\"",
                        searchTerm = suggestion.searchTerm,
                        fromHandle = true
                )
            }
            is SuggestionProduct -> {
                newTransaction(
                        newFragment = ViewFactory.newProductDetailsInstance(
                                partNumber = suggestion.partNumber,
                                productUrlKeyword = suggestion.identifier
                        ),
                        tag = suggestion.partNumber,
                        addToBackStack = false,
                        clearBackStack = true
                )
            }
            is SuggestionDesigner -> {
                newTransaction(
                        newFragment = ProductListFragmentFactory.fromCategoryKey(
                                categoryKey = suggestion.seoURLKeyword,
                                title = suggestion.name,
                                searchTerm = suggestion.name,
                                fromHandle = true
                        ),
                        tag = suggestion.name,
                        addToBackStack = false,
                        clearBackStack = true
                )
            }
            is SuggestionVisualSearch -> {
                // Only this exact identifier opens the camera; any other visual-search identifier
                // opens the photo upload.
                if (suggestion.identifier == "VISUAL_SEARCH_CAMERA") {
                    onVisualSearchClick()
                } else {
                    onVisualSearchUploadPhotoClick()
                }
            }
            else -> return
        }
    }

    /**
     * When the platform says a rationale should be shown, the user can still be asked again, so
     * the flow returns to search. Otherwise the permission is treated as permanently denied, and a
     * dialog shows the passed message.
     */
    private fun handlePermanentlyDeniedPermission(message: String) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            navigateToSearch()
            viewModel.trackEvent(AnalyticsEvent.CustomGAEvent(
                    eventName = "visual_search",
                    category = "visual search",
                    action = "permission denied",
                    label = "visual search"
            ))
        } else {
            viewModel.showPermissionDialog(
                    context = this,
                    message = message
            )
            viewModel.trackEvent(AnalyticsEvent.CustomGAEvent(
                    eventName = "visual_search",
                    category = "visual search",
                    action = "permission permanently denied",
                    label = "visual search"
            ))
        }
    }

    /**
     * The type string serves both as the shortcut id and as the intent type that handleShortcuts
     * later matches. The launch goes through BootstrapActivity with the clear-task flag, and one
     * label is used for both the short and the long text.
     */
    private fun buildShortcut(type: String, shortLabelRes: Int, iconRes: Int): ShortcutInfo {
        return ShortcutInfo.Builder(this, type)
                .setShortLabel(getString(shortLabelRes))
                .setLongLabel(getString(shortLabelRes))
                .setIcon(Icon.createWithResource(this, iconRes))
                .setIntent(
                        Intent(this, BootstrapActivity::class.java).apply {
                            action = Intent.ACTION_VIEW
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                            this.type = type
                        }
                )
                .build()
    }

    /**
     * The search shortcut is always present. The two visual-search ones are added only when visual
     * search is enabled for the country, so the list holds either one or three shortcuts.
     */
    private fun buildShortcuts(countryIso: String?): List<ShortcutInfo> {
        return arrayListOf<ShortcutInfo>().apply {
            add(buildShortcut(
                    type = "SHORTCUT_SEARCH",
                    shortLabelRes = R.string.shortcut_search_short_label,
                    iconRes = R.drawable.ic_shortcut_search
            ))
            if (FeatureToggleUtils.enableVisualSearch(countryIso)) {
                addAll(
                        listOf(
                                buildShortcut(
                                        type = "SHORTCUT_VISUAL_SEARCH_CAMERA",
                                        shortLabelRes = R.string.shortcut_visual_search_camera_short_label,
                                        iconRes = R.drawable.ic_shortcut_camera
                                ),
                                buildShortcut(
                                        type = "SHORTCUT_VISUAL_SEARCH_IMAGE",
                                        shortLabelRes = R.string.shortcut_visual_search_image_short_label,
                                        iconRes = R.drawable.ic_shortcut_gallery
                                )
                        )
                )
            }
        }
    }

    /**
     * Wires the tab listener, applies the catalog toggle for the current country and, on a first
     * creation, adds the three tab fragments.
     */
    private fun setBottomNavigation() {
        binding.navigationWrapper.navigation.setOnItemSelectedListener {
            when (it.itemId) {
                BottomNavigationMenuItem.HOME.toId() -> {
                    navigateToHomeTab()
                }
                BottomNavigationMenuItem.WISH_LIST.toId() -> {
                    navigateToWishListTab(openFragmentForResult = true)
                }
                BottomNavigationMenuItem.ACCOUNT.toId() -> {
                    navigateToAccountTab(viewModel.hasNewMessages)
                }
                BottomNavigationMenuItem.MENSWEAR.toId() -> {
                    switchCatalog()
                }
            }
            // Returning false for the catalog item keeps the current tab highlighted, so that item
            // works as a toggle rather than as a tab.
            return@setOnItemSelectedListener it.itemId != BottomNavigationMenuItem.MENSWEAR.toId()
        }

        val genderSwitchEnabled = FeatureToggleUtils.enableCatalogSelection(viewModel.countryIso)

        // With catalog selection off, any stored catalog other than women is reset to women once,
        // and the designer cache and tab content are refreshed to match.
        if (!genderSwitchEnabled) {
            val currentCatalog = catalogAppSetting.get()
            if (currentCatalog != Catalog.WOMEN) {
                catalogAppSetting.save(Catalog.WOMEN)
                viewModel.clearDesignersCache()
                refreshTabContent()
            }
        }

        if (genderSwitchEnabled) {
            updateGenderSwitchUI()
        } else {
            // Removes the catalog item and its divider. updateGenderSwitchUI adds the item back at
            // CATALOG_MENU_POSITION if selection is enabled later.
            binding.navigationWrapper.navigation.menu.removeItem(R.id.catalog)
            binding.navigationWrapper.divider.visibility = View.GONE
        }

        // The fragments are created only when the manager is empty; after a recreation the
        // FragmentManager restores them itself, and adding them again would duplicate them.
        if (supportFragmentManager.backStackEntryCount == 0 && supportFragmentManager.fragments.isEmpty()) {
            val homeFragment = LandingFragment.newInstance()
            val wishListFragment = WishListViewFactory.newInstance()
            val accountFragment = AccountFragment.newInstance()

            supportFragmentManager.beginTransaction().apply {
                add(R.id.activity_base_action_bar_container, wishListFragment, "WISH_LIST")
                hide(wishListFragment)
                add(R.id.activity_base_action_bar_container, accountFragment, "ACCOUNT")
                hide(accountFragment)
                // Add the home fragment last so its on top
                add(R.id.activity_base_action_bar_container, homeFragment, "HOME")
                commit()
            }
        }

        hideBottomNavigation()
    }

    /**
     * Assigning dynamicShortcuts replaces the whole published set each time, so a country change
     * that turns visual search off drops its two shortcuts.
     */
    private fun setDynamicShortcuts() {
        getSystemService(ShortcutManager::class.java)?.let {
            val shortcutList = buildShortcuts(viewModel.countryIso)
            it.dynamicShortcuts = shortcutList
        }
    }

    private fun setObservers() {
        launchWithRepeat {
            launch {
                // ReLogin opens the consent dialog with the event's content, and TrackConsents
                // starts the consent module.
                viewModel.landingEvents.collect { event ->
                    when (event) {
                        is LandingEvent.ReLogin -> launchReLoginDialog(event.content)
                        is LandingEvent.TrackConsents -> initTrackingConsentsModule()
                    }
                }
            }
            launch {
                // The stored country, loaded on each start: a language it no longer offers asks for another.
                baseActionBarViewModel.currentCountry.collect { LanguageUtils.getInstance().ensureCurrentLanguageIsSupported(this@BottomNavigationActivity, it) }
            }
            // Loads the stored country so the collector above receives it.
            baseActionBarViewModel.getCurrentCountry()
            launch {
                // With a null flow nothing is collected. The bag icon is redrawn only when the
                // current fragment's toolbar already has a custom bag icon and the count is not
                // null; invalidateOptionsMenu makes the new count show.
                viewModel.bagCountFlow?.collect { bagCount ->
                    with(getCurrentFragment()?.toolbarBuilder) {
                        if (this?.getCustomMenuIcons()?.containsKey(R.id.menu_item_bag).orFalse() &&
                                bagCount != null) {
                            getCurrentFragment()?.toolbarBuilder?.menuIcon(
                                    menuItemId = R.id.menu_item_bag,
                                    customMenuIcon = CustomMenuIconBag(
                                            numberOfBagItems = bagCount,
                                            onBagIconClick = { navigateToBag() }
                                    )
                            )
                            invalidateOptionsMenu()
                        }
                    }
                }
            }
        }

        // The account badge follows unseen message-centre messages only when that setting is true.
        if (swrveInitializedAppSetting.get().orFalse()) {
            launchWithRepeat {
                viewModel.hasMessageCentreUnseenMessages.collect { hasUnseenMessages ->
                    updateBadge(BottomNavigationMenuItem.ACCOUNT.toId(), hasUnseenMessages)
                }
            }
        }

        with(viewModel) {
            if (isWishListAlertsEnabled()) {
                launchWithRepeat {
                    // collectLatest drops the handling of an older value when a newer one arrives.
                    // The badge shows only for a signed-in user with unseenCount above 0; null
                    // alerts hide it.
                    wishListAlertsFlow?.collectLatest { alerts ->
                        val hasNewAlerts = alerts != null
                                && !isGuest()
                                && alerts.unseenCount > 0

                        updateBadge(BottomNavigationMenuItem.WISH_LIST.toId(), hasNewAlerts)
                    }
                }
            }
        }

    }

    /**
     * Triggered by the TrackConsents landing event. It does nothing while the tracking-consents
     * toggle is off.
     */
    @VisibleForTesting
    internal fun initTrackingConsentsModule() {
        if (FeatureToggleUtils.enableTrackingConsents()) {
            trackingConsentsInitializer.initializeTrackingConsents(
                applicationContext,
                supportFragmentManager,
            )
        }
    }

    /**
     * A successful re-login refreshes the user details, passing true. An error resets the session.
     */
    @VisibleForTesting
    internal fun launchReLoginDialog(content: List<CoreMediaContent>) {
        val ft = supportFragmentManager.beginTransaction()
        LoginConsentDialogFragment.newInstance(content = content)
            .apply {
                setResultListener(object : OnResultListener {
                    override fun onSuccess() {
                        viewModel.updateUserDetails(true)
                    }

                    override fun onError(apiError: ApiError) {
                        viewModel.resetSession()
                    }
                })
            }
            .show(ft, "LOGIN_CONSENT_DIALOG_FRAGMENT_TAG")
    }

    /**
     * Always shows labels, and a null tint list keeps each icon's own colours. The action bar is
     * set up before setBottomNavigation.
     */
    private fun setUI() {
        val menuView = binding.navigationWrapper.navigation
        menuView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        menuView.itemIconTintList = null
        setupActionBar()
        initActionBar(true)
        setBottomNavigation()
    }

    private fun switchCatalog() {
        val currentCatalog = catalogAppSetting.get()
        // Only MEN flips to WOMEN; any other stored value flips to MEN.
        val newCatalog = if (currentCatalog == Catalog.MEN) Catalog.WOMEN else Catalog.MEN

        updateCatalog(newCatalog)

        window.decorView.rootView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)

        // The message reads the catalog back from the setting rather than using newCatalog,
        // because updateCatalog saves nothing when catalog selection is off for the country.
        val message = if (catalogAppSetting.get() == Catalog.MEN) {
            getString(R.string.catalog_switch_message_menswear)
        } else {
            getString(R.string.catalog_switch_message_womenswear)
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()

        QualtricsNps.setGender(newCatalog)

        // Analytics receives mens or womens from newCatalog, and missing fragment fields are sent
        // as empty strings.
        val gender = if (newCatalog == Catalog.MEN) "mens" else "womens"
        val currentFragment = getCurrentFragment()
        val pageType = currentFragment?.pageType?.name.orEmpty()
        val screenName = currentFragment?.screenName?.name.orEmpty()
        val title = currentFragment?.getTitle().orEmpty()
        viewModel.trackEvent(
            AnalyticsEvent.SelectGenderToggle(
                gender = gender,
                screenName = screenName,
                pageType = pageType,
                title = title
            )
        )
    }

    /**
     * Labels the catalog item after the stored catalog. If setBottomNavigation removed the item,
     * it is added back with order CATALOG_MENU_POSITION and the catalog icon; the divider is then
     * realigned.
     */
    private fun updateGenderSwitchUI() {
        val labelResId = if (catalogAppSetting.get() == Catalog.MEN) {
            R.string.catalog_tab_label_menswear
        } else {
            R.string.catalog_tab_label_womenswear
        }

        val menuLabel = getString(labelResId)
        val catalogMenuItem = binding.navigationWrapper.navigation.menu.findItem(R.id.catalog)

        if (catalogMenuItem != null) {
            catalogMenuItem.title = menuLabel
        } else {
            binding.navigationWrapper.navigation.menu.add(0, R.id.catalog, CATALOG_MENU_POSITION, menuLabel)
                    .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_tab_catalog))
        }

        binding.navigationWrapper.adjustDividerPosition()
    }

    internal fun updateBadge(menuItemId: Int, visible: Boolean) {
        // getOrCreateBadge creates the badge on its first use, so hiding a badge that was never
        // shown still creates one, left invisible.
        binding.navigationWrapper.navigation.getOrCreateBadge(menuItemId).isVisible = visible
    }

    override fun handleDeepLinkingUri(uri: Uri?) {
        // runCatching discards any exception the delegate throws, so a bad deep link leaves the
        // screen unchanged.
        runCatching { activityDelegate.handleDeepLinkingUri(uri, this) }
    }

    /**
     * Carries out a URL action: mapped view types go to a tab, fragments replace the content, and
     * intents start other activities.
     */
    override fun navigateToAction(action: UrlAction) {
        when (action) {
            is UrlAction.CompleteAction -> {
                // An action string missing from patternToViewTypeMap falls back to HOME. ACCOUNT
                // opens the account tab, and every other view type opens the home tab with that
                // type.
                val viewType = patternToViewTypeMap[action.action] ?: ViewType.HOME
                when (viewType) {
                    ViewType.ACCOUNT -> openAccount()
                    else -> navigateToHomeTab(viewType)
                }
            }
            is UrlAction.OpenFragment -> {
                newTransaction(
                        newFragment = action.fragment,
                        tag = action.tag,
                        clearBackStack = true,
                        addToBackStack = true
                )
            }
            is UrlAction.OpenFragmentForResult -> {
                // Starts the target class with the action's extras as an ordinary activity start,
                // with no result callback.
                val newIntent = Intent(this, action.clazz).putExtras(action.bundle)
                startActivity(newIntent)
            }
            is UrlAction.OpenIntent -> {
                packageManager?.let {
                    // The intent is started only when some activity resolves it, so an unmatched
                    // intent is dropped instead of throwing.
                    if (action.intent.resolveActivity(it) != null) {
                        startActivity(action.intent)
                    }
                }
            }
            is UrlAction.OpenViewFactoryResult -> {
                openViewFactory(action.result)
            }
            else -> Unit
        }
    }

    override fun navigateToHelpPage() {
        ViewFactory.newHelpInstance(this)
    }

    override fun navigateToLandingTab(viewType: ViewType) {
        // Passes no bundle and false for both updateCatalog and forceRefresh.
        resetLandingFragment(viewType, null, false, false)
    }

    /**
     * A null searchTerm is searched as an empty string.
     */
    override fun navigateToSearchTermList(name: String, searchTerm: String?, fromHandle: Boolean) {
        newTransaction(
                newFragment = ProductListFragmentFactory.fromSearchTerm(searchTerm.orEmpty(), fromHandle),
                tag = name,
                addToBackStack = false,
                clearBackStack = true
        )
    }

    override fun newTransaction(
        newFragment: AbstractBaseFragment,
        tag: String?,
        addToBackStack: Boolean,
        clearBackStack: Boolean
    ) {
        // An AccountFragment is never used as given: its tag and back-stack flags are ignored, and
        // the account tab is shown instead.
        when (newFragment) {
            is AccountFragment -> navigateToAccountTab(
                    viewModel.hasNewMessages
            )
            else -> ActivityExtensions.newFragmentTransaction(
                    activity = this,
                    newFragment = newFragment,
                    backStackName = tag,
                    clearBackStack = clearBackStack,
                    addToBackStack = addToBackStack
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. A settings reset goes through the delegate, whose
        // callback resets the landing screen with updateCatalog true. Search results are handled
        // in the same way as through searchRedirect.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SettingsActivity.RESET_LANDING_REQUEST_CODE ->
                    activityDelegate.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    ) {
                        resetLandingFragment(null, null, true)
                    }
                SearchActivity.SEARCH_ACTIVITY_REQUEST_CODE ->
                    data?.let { handleSearchResult(it) }
            }
        }
    }

    private fun handleSearchResult(intent: Intent) {
        // From API 33 the typed overload is used. Older versions need the cast, and as? turns a
        // value of the wrong type into null.
        val suggestion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("SUGGESTION", Suggestion::class.java)
        } else {
            intent.getSerializableExtra("SUGGESTION") as? Suggestion
        }

        // A suggestion takes precedence over a plain SEARCH_TERM. Without either extra nothing
        // happens.
        if (suggestion != null) {
            openSuggestionClick(suggestion)
            viewModel.trackEvent(
                    AnalyticsEvent.CustomGAEvent(
                            eventName = "fayt",
                            category = "text search",
                            action = "fayt",
                            label = SearchUtils.getSuggestionType(suggestion)
                    )
            )
        } else {
            val searchTerm = intent.getStringExtra("SEARCH_TERM")
            if (searchTerm != null) {
                // Free-text searches pass fromHandle as false, unlike suggestion clicks.
                navigateToSearchTermList(name = "\"$searchTerm\"", searchTerm = searchTerm, fromHandle = false)
            }
        }
    }

    private fun handleShortcuts(intent: Intent) {
        // Only the search shortcut is handled here; other shortcut types are ignored at this
        // point.
        when (intent.type) {
            "SHORTCUT_SEARCH" -> {
                navigateToSearch()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(baseActionBarViewModel) {
            // For a VIEW intent with a valid URL when no language has been chosen (null or blank),
            // the link is handed to BootstrapActivity in a new cleared task marked as deferred,
            // and this activity finishes. With no data, isValidUrl receives null and returns
            // false, so nothing is restarted.
            val isAppLaunchedWithoutSelectingLanguage = languageIso.isNullOrBlank()
            val isOpenedFromDeeplinks = intent.action == Intent.ACTION_VIEW
            val isValidUrl = URLUtil.isValidUrl(intent.data?.toString())
            if (isAppLaunchedWithoutSelectingLanguage && isOpenedFromDeeplinks && isValidUrl) {
                startActivity(Intent(this@BottomNavigationActivity, BootstrapActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    data = intent.data
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("IS_DEEP_LINK_DEFERRED", true)
                })
                finish()
            }
        }

        // Refreshed on every resume, so crash reports reflect the current accessibility state.
        FirebaseCrashlytics.getInstance().setCustomKey(
            CrashlyticsCustomKey.ACCESSIBILITY_ENABLED.key,
            AccessibilityTrackingHelper.isAccessibilityEnabled()
        )
    }

    companion object {
        const val DEBUG_DEEP_LINK_LIST_URL = "https://deeplinks.example/android_apps/"
        const val CHROME_URL_PREFIX = "googlechrome://navigate?url="
        /**
         * Used as the order of the catalog item when updateGenderSwitchUI adds it back.
         */
        private const val CATALOG_MENU_POSITION = 4
        // Delay before handling the launch intent's shortcut type
        private const val SETUP_DELAY = 200L
    }

    /**
     * Both properties hand this activity to LandingActivityActions callers.
     */
    override val context: Context
        get() = this

    override val activity: AppCompatActivity
        get() = this

    /**
     * Shares the single checkout launcher, so every checkout result ends in the checkoutResult
     * callback.
     */
    override fun provideCheckoutResult(): ActivityResultLauncher<Intent> = checkoutResult

    override fun refreshAccountBadge() {
        // Fetches the message-centre campaigns again; the account badge is updated from the
        // unseen-messages flow.
        viewModel.getMessageCentreCampaigns()
    }

    override fun openBag() {
        navigateToBag()
    }

    override fun openAccount(type: ViewType?) {
        navigateToAccountTab(viewModel.hasNewMessages, type)
    }

    /**
     * A null bundle gives null ids. A bundle without WISH_LIST_ID gives 0, because Bundle.getLong
     * defaults to 0.
     */
    override fun openWishList(bundle: Bundle?) {
        navigateToWishListTab(
                openFragmentForResult = false,
                popBackStackCount = true,
                wishListId = bundle?.getLong("WISH_LIST_ID"),
                sharedKey = bundle?.getString("WISH_LIST_GUEST_ACCESS_KEY")
        )
    }

    /**
     * From API 33 the check is for READ_MEDIA_IMAGES, and below that for WRITE_EXTERNAL_STORAGE.
     * If it is granted, onboarding runs while pending, and otherwise the camera starts with code
     * 300. If not, the permission is requested with code 200, and a grant brings the flow back
     * here.
     */
    override fun onVisualSearchClick() {
        val permissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            if (visualSearchOnBoardingAppSetting.get()) {
                Intent(this, VisualSearchOnBoardingActivity::class.java).apply {
                    putExtra("FIRST_TIME_USER_REQUEST_CODE", 301)
                }.let { onBoardingIntent ->
                    visualSearchOnBoardingCamera.launch(onBoardingIntent)
                    viewModel.trackEvent(
                            AnalyticsEvent.CustomGAEvent(
                                    eventName = "visual_search_onboarding",
                                    category = "visual search",
                                    action = "open visual search onboarding",
                                    label = "visual search onboarding - first time"
                            )
                    )
                }
            } else {
                SearchUtils.getVisualSearchCameraIntent(this)?.let { intent ->
                    startActivityForResult(intent, 300)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                        200
                )
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        200
                )
            }
        }
    }

    /**
     * From API 33 this path checks no permission before onboarding or the upload intent. Below
     * that, the storage permission is checked only while onboarding is pending, and is requested
     * with code 100, and a grant calls this method again.
     */
    override fun onVisualSearchUploadPhotoClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (visualSearchOnBoardingAppSetting.get()) {
                    launchVisualSearchOnBoarding()
            } else {
                startActivityForResult(SearchUtils.getUploadPhotoIntent(), 400)
            }
        } else {
            if (visualSearchOnBoardingAppSetting.get()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            100
                    )
                } else {
                    launchVisualSearchOnBoarding()
                }
            } else {
                startActivityForResult(SearchUtils.getUploadPhotoIntent(), 400)
            }
        }
    }

    /**
     * The onboarding result arrives in visualSearchOnBoardingGallery, which then opens the picker
     * or the upload intent.
     */
    private fun launchVisualSearchOnBoarding() {
        val intent = Intent(this, VisualSearchOnBoardingActivity::class.java)
        intent.putExtra("FIRST_TIME_USER_REQUEST_CODE", 401)
        visualSearchOnBoardingGallery.launch(intent)
        viewModel.trackEvent(
                AnalyticsEvent.CustomGAEvent(
                        eventName = "visual_search_onboarding",
                        category = "visual search",
                        action = "open visual search onboarding",
                        label = "visual search onboarding - first time"
                )
        )
    }

    /**
     * Builds the intent from the class and the extras function. Only the search request code
     * launches it, through searchRedirect; any other code starts nothing.
     */
    override fun <T> startActivityForResult(applyExtras: (Intent) -> Intent, clazz: Class<T>, requestCode: Int) {
        val intent = Intent(this, clazz).apply {
            applyExtras(this)
        }
        when (requestCode) {
            SearchActivity.SEARCH_ACTIVITY_REQUEST_CODE -> searchRedirect.launch(intent)
        }
    }

    override fun startActivityWithIntent(intent: Intent) {
        // Both supertypes declare this method, so Kotlin needs the qualified super call to pick
        // the LandingActivityActions implementation.
        super<LandingActivityActions>.startActivityWithIntent(intent)
    }

    override fun openViewFactory(viewFactoryResult: InterpreterResult.ViewFactoryResult) {
        activityDelegate.handleViewFactoryResult(viewFactoryResult)
    }


    override fun promptLoginFromDeepLink(viewFactoryResult: InterpreterResult.ViewFactoryResult) {
        // Stored before the launch so that the loginFromDeeplink callback can replay it after a
        // successful login.
        viewModel.viewFactoryResultFromDeeplink = viewFactoryResult
        val intent = Intent(context, AccountActivity::class.java)
        intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
        loginFromDeeplink.launch(intent)
    }

    override fun resetLandingFragment(viewType: ViewType?, todo: Bundle?, updateCatalog: Boolean?, forceRefresh: Boolean) {
        // Popping the first entry with POP_BACK_STACK_INCLUSIVE empties the whole back stack; for
        // example, three entries leave zero. After the state is saved the pop throws, and then
        // only the steps below run.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val entry = supportFragmentManager.getBackStackEntryAt(0)
            try {
                supportFragmentManager.popBackStackImmediate(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (ignored: IllegalStateException) {
                // Popping can fail once the state is saved; ignored
            }
        }
        showBottomNavigation()
        // A null viewType opens the plain HOME tab.
        navigateToHomeTab(viewType ?: ViewType.HOME, todo)
    }

    override fun updateCatalog(catalog: Catalog) {
        // Does nothing when catalog selection is off for the country. Otherwise it saves the
        // catalog, relabels the toggle, clears the designer cache and refreshes the tabs, in that
        // order.
        if (FeatureToggleUtils.enableCatalogSelection(viewModel.countryIso)) {
            catalogAppSetting.save(catalog)
            updateGenderSwitchUI()
            viewModel.clearDesignersCache()
            refreshTabContent()
        }
    }
}
