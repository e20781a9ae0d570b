package com.dranelix.android.base.ui.bottomnavigation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dranelix.android.base.R
import com.dranelix.android.base.core.viewfactory.ViewFactory
import com.dranelix.android.base.core.viewfactory.WishListViewFactory
import com.dranelix.android.base.databinding.ActivityBottomNavigationBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.debug.DebugTrackerLoggersActivity
import com.dranelix.android.base.ui.activity.SearchActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarViewModel
import com.dranelix.android.base.ui.activity.base.BaseFabDelegate
import com.dranelix.android.base.ui.account.landing.fragment.AccountFragment
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.dranelix.android.base.ui.bottomnavigation.BottomNavigationMenuItem
import com.dranelix.android.base.ui.bottomnavigation.DeferredContentEvent
import com.dranelix.android.base.ui.bottomnavigation.TabContentEvent
import com.dranelix.android.base.ui.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.dranelix.android.base.ui.designer.model.DesignerFilter
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.fragment.ViewFactory as ScreenViewFactory
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.product_details.legacy.SizeHelpFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentFactory
import com.dranelix.android.base.ui.fragment.visualsearch.VisualSearchRecommendationsFragment
import com.dranelix.android.base.ui.presenter.base.UpdateViewPagerPosition
import com.dranelix.android.base.ui.view.fab.animation.FabFragmentTransitionDelegate
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment
import com.dranelix.android.base.zlayer.features.categories.list.view.CategoriesListFragment
import com.obrario.sdk.bag.model.Bag

/**
 * The bottom-navigation shell: its three tabs (home, wish list, account) live side by side in the
 * action bar's container under the tags HOME, WISH_LIST and ACCOUNT, and the one shown is the
 * current tab. Other screens are pushed over them by the activity's newTransaction; going to a tab
 * first pops those screens.
 */
abstract class BaseBottomNavigationActivity : BaseActionBarActivity(), ActivityCallbacks {

    val viewModel: BottomNavigationViewModel by viewModels()

    val baseActionBarViewModel: BaseActionBarViewModel by viewModels()

    val binding: ActivityBottomNavigationBinding by lazy {
        ActivityBottomNavigationBinding.inflate(layoutInflater)
    }

    private val fabDelegate = BaseFabDelegate()

    /** Set while a screen that asked for it (hideBottomNav) keeps the bar hidden. */
    private var bottomNavigationHiddenByScreen = false

    private var currentTab = TAB_HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentTab = savedInstanceState?.getString(KEY_CURRENT_TAB) ?: TAB_HOME
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CURRENT_TAB, currentTab)
    }

    /** The shell's first screen: the home tab's. */
    override fun getMainFragment(): AbstractBaseFragment = LandingFragment.newInstance()

    /** Shows one screen over the tabs; the activity routes the tabs' own screens to them. */
    abstract fun newTransaction(newFragment: AbstractBaseFragment, tag: String?, addToBackStack: Boolean, clearBackStack: Boolean)

    fun newFragmentTransaction(newFragment: AbstractBaseFragment, tag: String?, addToBackStack: Boolean, force: Boolean) {
        newTransaction(newFragment, tag, addToBackStack, false)
    }

    fun getFragmentTransitionListener(): FabFragmentTransitionDelegate.FragmentTransitionListener =
            fabDelegate.getFragmentTransitionListener()

    /** There are no drawers here: the bag and the account tab stand for them. */
    fun openBagDrawer() {
        navigateToBag()
    }

    fun openNavDrawer() {
        navigateToAccountTab(viewModel.hasNewMessages)
    }

    //region - Tabs

    override fun navigateToHomeTab(navigationTab: ViewType, args: Bundle?) {
        showTab(TAB_HOME, BottomNavigationMenuItem.HOME)
        (supportFragmentManager.findFragmentByTag(TAB_HOME) as? UpdateViewPagerPosition)
                ?.updateViewPagerPosition(navigationTab, args)
    }

    /**
     * The account tab; with a [type], the account screen of that type opens over it (for the
     * notification settings, the system's settings of the app's notifications). The badge
     * of new messages is kept in step with [hasNewMessages].
     */
    fun navigateToAccountTab(hasNewMessages: Boolean, type: ViewType? = null) {
        showTab(TAB_ACCOUNT, BottomNavigationMenuItem.ACCOUNT)
        binding.navigationWrapper.navigation.getOrCreateBadge(BottomNavigationMenuItem.ACCOUNT.toId()).isVisible = hasNewMessages
        if (type == ViewType.ACCOUNT_NOTIFICATION_SETTINGS) return openSystemNotificationPreferences()
        if (type != null && type != ViewType.ACCOUNT) {
            startActivity(Intent(this, AccountActivity::class.java).putExtra("ACCOUNT_ACTIVITY", type))
        }
    }

    /**
     * The wish list tab. [openFragmentForResult] is a tap on the tab, which the wish list tracks;
     * [popBackStackCount] drops the screens pushed over the tabs first (a tab tap already does);
     * a [wishListId] or guest [sharedKey] loads that list into the tab.
     */
    fun navigateToWishListTab(
            openFragmentForResult: Boolean,
            popBackStackCount: Boolean = false,
            wishListId: Long? = null,
            sharedKey: String? = null
    ) {
        if (popBackStackCount) {
            popToTabs()
        }
        showTab(TAB_WISH_LIST, BottomNavigationMenuItem.WISH_LIST)
        if (wishListId != null || sharedKey != null) {
            viewModel.notifyTab(TabContentEvent.RefreshWishListContent(wishListId, sharedKey))
        }
        if (openFragmentForResult) {
            viewModel.notifyTab(TabContentEvent.WishListTabSelected)
        }
    }

    override fun navigateToWishListTab(forcedOpen: Boolean, clearHistoryClearTop: Boolean) {
        navigateToWishListTab(openFragmentForResult = forcedOpen, popBackStackCount = clearHistoryClearTop)
    }

    /** Tells the tabs' screens to load their content again (after a catalogue change). */
    fun refreshTabContent() {
        viewModel.notifyTab(TabContentEvent.RefreshTabContent)
    }

    override fun refreshWishListTab() {
        viewModel.emitDeferredEvent(DeferredContentEvent.RefreshWishList)
    }

    override fun refreshReservations() {
        viewModel.emitDeferredEvent(DeferredContentEvent.RefreshReservations)
    }

    override fun refreshDesigners() {
        viewModel.clearDesignersCache()
    }

    override fun updateDesignersFilter(filter: DesignerFilter) {
        navigateToHomeTab(if (filter == DesignerFilter.FAVOURITES) ViewType.FAVOURITE_DESIGNERS else ViewType.DESIGNERS)
    }

    override fun navigateToFavouriteDesignersProductList() {
        navigateToHomeTab(ViewType.FAVOURITE_DESIGNERS)
    }

    /**
     * Pops every screen pushed over the tabs, hides the tabs but [tag]'s and marks its item
     * selected; leaving the wish list tab tells it it is no longer shown.
     */
    private fun showTab(tag: String, item: BottomNavigationMenuItem) {
        popToTabs()
        val fragmentManager = supportFragmentManager
        if (fragmentManager.isStateSaved) {
            return
        }
        if (currentTab == TAB_WISH_LIST && tag != TAB_WISH_LIST) {
            viewModel.notifyTab(TabContentEvent.WishListTabUnselected)
        }
        val transaction = fragmentManager.beginTransaction()
        // Screens shown over the tabs without the back stack are not popped: they go here.
        fragmentManager.fragments
                .filter { it.id == R.id.activity_base_action_bar_container && it.tag !in TABS }
                .forEach { transaction.remove(it) }
        TABS.forEach { tabTag ->
            val tab = fragmentManager.findFragmentByTag(tabTag)
            when {
                tab == null && tabTag == tag -> transaction.add(R.id.activity_base_action_bar_container, newTab(tabTag), tabTag)
                tab == null -> Unit
                tabTag == tag -> transaction.show(tab)
                else -> transaction.hide(tab)
            }
        }
        transaction.commitNow()
        currentTab = tag
        val menu = binding.navigationWrapper.navigation.menu
        menu.findItem(item.toId())?.isChecked = true
        showBottomNavigation()
    }

    /** A tab's first screen, for a tab a screen shown without the back stack replaced. */
    private fun newTab(tag: String): Fragment = when (tag) {
        TAB_WISH_LIST -> WishListViewFactory.newInstance()
        TAB_ACCOUNT -> AccountFragment.newInstance()
        else -> LandingFragment.newInstance()
    }

    private fun popToTabs() {
        val fragmentManager = supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0 && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /** The screen on top: the last one pushed over the tabs, else the current tab's. */
    override fun getCurrentFragment(): AbstractBaseFragment? {
        val fragmentManager = supportFragmentManager
        val top: Fragment? = if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.findFragmentById(R.id.activity_base_action_bar_container)
        } else {
            fragmentManager.findFragmentByTag(currentTab)
        }
        return top as? AbstractBaseFragment
    }

    /**
     * Back pops the screens pushed over the current tab one by one; on a tab other than home it
     * goes to home; on home it leaves.
     */
    fun getBottomNavigationOnBackPressedHandler(): OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragmentManager = supportFragmentManager
            when {
                fragmentManager.backStackEntryCount > 0 -> fragmentManager.popBackStack()
                currentTab != TAB_HOME -> navigateToHomeTab()
                else -> finish()
            }
        }
    }
    //endregion

    //region - Bottom navigation bar

    fun showBottomNavigation() {
        if (!bottomNavigationHiddenByScreen) {
            binding.navigationWrapper.visibility = View.VISIBLE
        }
    }

    /** Hides the bar while the screen shown has asked for that (see hideBottomNav). */
    fun hideBottomNavigation() {
        if (bottomNavigationHiddenByScreen) {
            binding.navigationWrapper.visibility = View.GONE
        }
    }

    override fun hideBottomNav() {
        bottomNavigationHiddenByScreen = true
        hideBottomNavigation()
    }

    override fun showBottomNav() {
        bottomNavigationHiddenByScreen = false
        showBottomNavigation()
    }
    //endregion

    //region - Visual search

    /** A picked or shared picture goes to visual search. */
    fun processImageFromUri(uri: Uri) {
        navigateToVisualSearchFragment(uri.toString(), false)
    }

    override fun openVisualSearch(imageUri: String, fromCamera: Boolean) {
        navigateToVisualSearchFragment(imageUri, fromCamera)
    }

    override fun navigateToVisualSearchFragment(imageUri: String, fromCamera: Boolean) {
        newTransaction(VisualSearchRecommendationsFragment.newInstance(imageUri, fromCamera), imageUri, true, false)
    }

    /** 300: the camera wrote the photo to the visual search path; 400: a picture was picked. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                300 -> visualSearchImagePath?.let { navigateToVisualSearchFragment(it, true) }
                400 -> data?.data?.let { processImageFromUri(it) }
            }
        }
    }
    //endregion

    //region - Screens

    override fun setTitle(title: String?) {
        setToolbarTitle(title)
    }

    override fun toggleFailedLoadingData(hasFailed: Boolean) {
        setFailedLoadingData(hasFailed)
    }

    override fun navigateHome() {
        navigateToHomeTab()
    }

    override fun navigateToDetailsFragment(productId: String, colourId: String?, itemPosition: ItemIdentifier?) {
        newTransaction(ViewFactory.newProductDetailsInstance(partNumber = productId, variantPartNumber = colourId), productId, true, false)
    }

    /**
     * isFromDeepLink opens the debug (web view) checkout; otherwise the checkout the remote
     * configuration picks, its result going to [fragment] when given.
     */
    override fun navigateToCheckout(fragment: Fragment?, bag: Bag?, isLoggedIn: Boolean, categoryId: String?, categoryName: String?, isFromDeepLink: Boolean) {
        if (isFromDeepLink) {
            ScreenViewFactory.Checkout.Debug.onLongClick(this, bag, isLoggedIn, categoryId)
        } else {
            ScreenViewFactory.Checkout.open(this as BottomNavigationActivity, fragment, bag, isLoggedIn, categoryId, categoryName)
        }
    }

    override fun navigateToSearch() {
        SearchActivity.startNewInstance(this)
    }

    override fun openSearchTermProductList(searchTerm: String, title: String?) {
        navigateToSearchTermList(title ?: searchTerm, searchTerm, false)
    }

    override fun navigateToBag() {
        newTransaction(BagFragment.newInstance(true), "BAG_FRAGMENT_TAG", true, false)
    }

    override fun navigateToProductList(categoryId: String, categoryName: String, title: String) {
        newTransaction(ProductListFragmentFactory.fromCategoryKey(title, categoryName), categoryId, true, false)
    }

    override fun navigateToCategory(categoryId: String?, categoryName: String?, fitsSale: Boolean, fitSearchTerm: Boolean) {
        newTransaction(ProductListFragmentFactory.fromCategoryKey(categoryId.orEmpty(), categoryName), categoryId, true, false)
    }

    override fun navigateToWishList(isClickedFromBottomNav: Boolean) {
        navigateToWishListTab(openFragmentForResult = isClickedFromBottomNav)
    }

    override fun navigateToAddressBook() {
        startActivity(Intent(this, AccountActivity::class.java).putExtra("ACCOUNT_ACTIVITY", ViewType.ACCOUNT_ADDRESS_BOOK))
    }

    override fun navigateToSizeHelp() {
        newTransaction(SizeHelpFragment.newInstance(), SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, true, false)
    }

    override fun navigateToWhatsNew() {
        navigateToHomeTab(ViewType.WHATS_NEW)
    }

    override fun navigateToPorterArticle(fragment: AbstractBaseFragment) {
        newTransaction(fragment, null, true, false)
    }

    override fun isBagDrawerOpen(): Boolean = false
    //endregion

    //region - Debug

    override fun debugNavigateToCategoriesList() {
        newTransaction(CategoriesListFragment.newInstance(), null, true, false)
    }

    override fun debugLaunchDeepLinkList() {
        val deepLinkListIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse(BottomNavigationActivity.CHROME_URL_PREFIX + BottomNavigationActivity.DEBUG_DEEP_LINK_LIST_URL))
        // Without a browser for the chrome scheme the list opens from its plain https address.
        if (deepLinkListIntent.resolveActivity(packageManager) == null) {
            deepLinkListIntent.data = Uri.parse(BottomNavigationActivity.DEBUG_DEEP_LINK_LIST_URL)
        }
        startActivity(deepLinkListIntent)
    }

    override fun debugLaunchTrackingLoggers() {
        startActivity(Intent(this, DebugTrackerLoggersActivity::class.java))
    }

    override fun debugNavigateToResetPassword() {
        ViewFactory.showForgottenPassword(this)
    }
    //endregion

    companion object {
        private const val TAB_HOME = "HOME"
        private const val TAB_WISH_LIST = "WISH_LIST"
        private const val TAB_ACCOUNT = "ACCOUNT"
        private val TABS = listOf(TAB_HOME, TAB_WISH_LIST, TAB_ACCOUNT)
        private const val KEY_CURRENT_TAB = "BOTTOM_NAVIGATION_CURRENT_TAB"
    }
}
