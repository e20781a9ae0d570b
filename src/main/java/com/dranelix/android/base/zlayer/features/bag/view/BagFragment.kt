/*
 * Shows the shopping bag, either full screen or inside a drawer. It renders BagViewModel's state
 * LiveData as a RecyclerView list, a price footer, a count header and an empty or error view. User
 * actions from the list adapter callbacks and the buttons go into BagViewModel, which answers on
 * navigationLiveData. The fragment turns those events into activity navigation, login activity
 * launches or the Naptcha dialog. Login results return through onActivityResult, keyed by the
 * companion request codes, and decide whether to refresh, continue to checkout or move queued
 * items to the wish list. A Handler and the hidePending flag keep the toolbar progress bar up for
 * a minimum time, and the soft input mode switches to pan while the bag is in use.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.base.ProgressBarHandler
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ConfigurationUtils
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.PriceUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrBlank
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.playstore.AppRateUtils
import com.dranelix.android.base.zlayer.core.view.NewBaseViewModelFragment
import com.dranelix.android.base.zlayer.features.bag.injection.BagModule
import com.dranelix.android.base.zlayer.features.bag.model.BagState
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType
import com.dranelix.android.base.zlayer.features.bag.model.listitem.BagListItem
import com.dranelix.android.base.zlayer.features.bag.model.listitem.toItemType
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListAdapter
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListAdapterCallbacks
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListManager
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagNavigation
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModel
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModelFactory
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.L
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.BagContentAppSetting
import com.dranelix.persistence.settings.BagCountAppSetting
import com.dranelix.persistence.settings.BagPriceAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.configuration.pojo.ComponentsMessageConfig
import com.obrario.configuration.pojo.MessageType
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.RemovedItem
import com.obrario.sdk.bag.model.TaxType
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Implements the list adapter callbacks, so row actions such as remove, move to wish list and
 * promotion changes arrive here directly. Implements the drawer listener, so BaseShoppingActivity
 * can report when the bag drawer opens, is opening or closes.
 */
class BagFragment : NewBaseViewModelFragment<BagViewModel>(),
        BagListAdapterCallbacks,
        BaseShoppingActivity.DrawerListener {

    /**
     * Which layout these views come from depends on isFullScreen through getLayoutRes. Both
     * layouts are expected to hold every id below, because each lateinit view is read without a
     * check.
     */
    @BindView(R.id.bag_drawer_list) lateinit var recyclerView: RecyclerView
    @BindView(R.id.bag_empty_view) lateinit var emptyView: View
    @BindView(R.id.bag_drawer_progress_bar) lateinit var progressBar: View
    @BindView(R.id.bag_login_wrapper) lateinit var loginWrapper: View
    @BindView(R.id.bag_empty_view_text_top) lateinit var emptyViewTextTop: TextView
    @BindView(R.id.bag_empty_view_text_bottom) lateinit var emptyViewTextBottom: TextView
    @BindView(R.id.bag_empty_view_sign_in) lateinit var emptyViewSignIn: ActionButton
    @BindView(R.id.bag_empty_view_button_bottom) lateinit var emptyViewButtonBottom: ActionButton
    @BindView(R.id.bag_price_wrapper) lateinit var priceWrapper: LinearLayout
    @BindView(R.id.bag_total_price_label) lateinit var bagPriceLabel: TextView
    @BindView(R.id.bag_total_price) lateinit var bagPrice: TextView
    @BindView(R.id.bag_amount_saved_wrapper) lateinit var amountSavedWrapper: LinearLayout
    @BindView(R.id.bag_amount_saved) lateinit var amountSaved: TextView
    @BindView(R.id.bag_total_count) lateinit var bagTotalCount: TextView
    @BindView(R.id.bag_total_count_wrapper) lateinit var bagTotalCountWrapper: AppBarLayout
    @BindView(R.id.proceed_to_purchase_button) lateinit var purchaseButton: ActionButton
    @BindView(R.id.bag_toolbar_progress_bar) lateinit var toolbarProgressBar: View
    @BindView(R.id.bag_local_tax_info) lateinit var localTaxInfo: MessageView

    /**
     * Filled in onCreate by the BagModule component. None of the injected fields may be read
     * before that call.
     */
    @Inject lateinit var appTracker: TrackerFacade
    @Inject lateinit var bagViewModelFactory: BagViewModelFactory
    @Inject lateinit var bagListManager: BagListManager
    @Inject lateinit var adapter: BagListAdapter
    /** The host activity; set in onAttach (and by BaseShoppingActivity's onAttachFragment). */
    lateinit var activityCallbacks: ActionBarActivityCallbacks

    @Inject lateinit var bagContentAppSetting: BagContentAppSetting
    @Inject lateinit var bagCountAppSetting: BagCountAppSetting
    @Inject lateinit var countryNewAppSetting: CountryNewAppSetting
    @Inject lateinit var languageNewAppSetting: LanguageNewAppSetting
    @Inject lateinit var componentsAppSetting: ComponentsAppSetting

    /**
     * Lazy, because bagViewModelFactory only exists after injection in onCreate. The first read is
     * init(bagViewModel) in that same method, and the view model is scoped to this fragment.
     */
    private val bagViewModel: BagViewModel by lazy {
        ViewModelProviders.of(this, bagViewModelFactory).get(BagViewModel::class.java)
    }

    /**
     * Allows one automatic refresh per fragment instance when the session has expired. Nothing
     * sets it back to true, so a second EXPIRED_SESSION error goes to showError.
     */
    private var shouldRetry = true
    /**
     * Defaults to true and is replaced in onCreate from the saved state or the arguments. It
     * chooses the layout and the menu handling, and decides whether the drawer toolbar is set up.
     */
    private var isFullScreen = true
    /**
     * Stays 0 until showToolbarProgressBar first runs. While it is 0, the elapsed time computed in
     * hideToolbarProgressBar is the whole epoch time, so the hide is posted with no delay.
     */
    private var showProgressBarStartTime: Long = 0
    /**
     * Created on the first hide and then reused, so clearListener can cancel posts through the
     * same instance.
     */
    private var visibilityHandler: Handler? = null
    /**
     * True from the moment a hide is posted until it runs. onStop cancels the post but leaves this
     * flag set, so onStart can post the hide again.
     */
    private var hidePending = false
    /**
     * Touches a bound view, so it must not run once the view is gone, and clearListener removes it
     * in onStop. Removing its own callbacks also drops any duplicate copies queued by repeated
     * hides.
     */
    private val hideProgressBarRunnable : Runnable = object : Runnable {
        override fun run() {
            toolbarProgressBar.visibility = View.GONE
            hidePending = false
            visibilityHandler?.removeCallbacks(this)
        }
    }

    override fun getTitle(): String? {
        return context?.getString(R.string.menu_item_shopping_bag)
    }

    override fun hideToolbarShadowByDefault(): Boolean? {
        return true
    }

    override fun getViewType(): ViewType? {
        return null
    }

    /**
     * Depends on isFullScreen, which onCreate sets from the saved state or the arguments, so it
     * gives the right answer only after onCreate has run.
     */
    override fun getLayoutRes(): Int {
        return if (isFullScreen) {
            R.layout.fragment_bag
        } else {
            R.layout.fragment_bag_drawer
        }
    }

    /**
     * Each observer handles a separate LiveData of the same view model, so state, price,
     * navigation and connectivity updates arrive independently and in no fixed order.
     */
    override fun observeState() {
        observeBagState(bagViewModel)
        observeBagPrice(bagViewModel)
        observeNavigation(bagViewModel)
        observeConnected(bagViewModel)
    }

    /**
     * The host is expected to implement ActionBarActivityCallbacks, because onActivityCreated,
     * onDetach and every navigation helper read this field without a check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActionBarActivityCallbacks) {
            activityCallbacks = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with showBottomNav in onDetach, so the bottom navigation stays hidden for as long
        // as the bag is attached.
        activityCallbacks.hideBottomNav()
    }

    override fun onDetach() {
        activityCallbacks.showBottomNav()
        super.onDetach()
    }

    /**
     * Only RESULT_OK does work for the login request codes. Any other result for those three codes
     * clears the queued wish-list items, so a later, unrelated login does not move them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    LOGIN_REQUEST_CODE -> {
                        // A sign-in from the empty view reloads the bag, so the contents of the
                        // account that just signed in are shown.
                        bagViewModel.refreshBag()
                    }
                    LOGIN_PROCEED_PURCHASE_REQUEST_CODE -> {
                        // The extras from AccountActivity say whether guest checkout was chosen
                        // and give the guest email. A null intent gives false and null.
                        onLoginSuccess(data?.getBooleanExtra("AUTH_AS_GUEST", false).orFalse(), data?.getStringExtra("GUEST_EMAIL"))
                    }
                    LOGIN_TRANSACTION_REQUEST_CODE -> {
                        // Only moves items that were queued by onMoveItemToWishList or
                        // onMoveAllItemsToWishList while the user was signed out.
                        if (bagViewModel.addItemToWishListPendingPartNumbers.isNotNullOrEmpty()) {
                            bagViewModel.moveItemsToWishListAfterLogin(getTitle().orEmpty())
                        }
                    }
                    // Resumes the debug long-press checkout once login has succeeded.
                    LOGIN_REQUEST_DEBUG_CODE -> bagViewModel.debugOpenCheckout(false)
                    // For these two request codes, AppRateUtils.rate is called and then the bag is
                    // refreshed.
                    222, 10110 -> {
                        AppRateUtils.rate(requireActivity())
                        viewModel.refreshBag()
                    }

                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> {
                when (requestCode) {
                    // A cancelled or failed login on any bag login code drops the wish-list items
                    // queued before the login prompt.
                    LOGIN_REQUEST_CODE, LOGIN_PROCEED_PURCHASE_REQUEST_CODE, LOGIN_TRANSACTION_REQUEST_CODE -> {
                        L.d(this, "Not logged in")
                        bagViewModel.clearPendingAddToWishListPartNumbers()
                    }
                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * The order matters. Injection must run before init(bagViewModel), because the lazy view model
     * needs bagViewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        NapApplication.getComponent().plus(BagModule(this)).inject(this)
        init(bagViewModel)
        initKeyboardConfig()
        // Saved state wins over the arguments. orTrue only covers the case where both bundles are
        // null; a bundle without the key gives false from getBoolean. For example,
        // newInstance(false) gives false, and a fragment with no arguments and no saved state
        // gives true.
        isFullScreen = (savedInstanceState ?: arguments)?.getBoolean(IS_FULL_SCREEN).orTrue()
    }

    /**
     * In full-screen mode this assumes the host menu, or the default toolbar's that super puts in
     * first, contains the search and bag items. findItem returning null would fail here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // super runs first, so the items that findItem looks up below are already in the menu.
        super.onCreateOptionsMenu(menu, inflater)

        if (isFullScreen) {
            menu.findItem(R.id.menu_item_search).isVisible = false
            menu.findItem(R.id.menu_item_bag).isVisible = false
            // menu_bag is added after the host items are hidden. Its wish-list item is handled in
            // onOptionsItemSelected.
            inflater.inflate(R.menu.menu_bag, menu)
        }
    }

    override fun onDestroyView() {
        // Puts the soft input mode back to adjust-nothing before the view goes, undoing the pan
        // mode set in onCreate or onDrawerOpen.
        clearKeyboardConfig()
        super.onDestroyView()
    }

    override fun onDrawerClose() {
        clearKeyboardConfig()
    }

    /**
     * Runs on every drawer open. It switches to pan mode, asks the view model to fetch the bag if
     * it needs to, then records a screen view and a basket page view.
     */
    override fun onDrawerOpen() {
        initKeyboardConfig()
        bagViewModel.getBagIfNeeded()

        AnalyticsNewUtils.trackScreen(activity, this)
        val analyticsPage = AnalyticsPage("basket", "", "basket", "ecommerce", "basket", "basket", pageType = "android app")
        val parameters = GTMTrackingParameters.Builder()
                .page(analyticsPage)
                .gtmUser(true)
                .build()
        appTracker.trackPage(parameters)
    }

    /**
     * Uses the cached item count to show a placeholder before fresh data arrives. Offline with 0
     * cached items shows the offline view, online with 0 shows the empty-bag view, and otherwise
     * the list scrolls to the top. The isResumed check keeps the bound views from being touched
     * while the fragment is not resumed.
     */
    override fun onDrawerOpening() {
        if (isResumed) {
            val lastCachedItemsCount = bagCountAppSetting.get()
            when {
                !bagViewModel.isConnected() && lastCachedItemsCount == 0 -> showErrorView(false)
                lastCachedItemsCount == 0 -> showErrorView(true)
                else -> recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * When signed out, the whole bag is queued and login starts with
     * LOGIN_TRANSACTION_REQUEST_CODE. onActivityResult moves the queued items once login succeeds.
     */
    override fun onMoveAllItemsToWishList() {
        if (LoginUtils.isUserAuthenticated().not()) {
            bagViewModel.addItemsToPendingWishList()
            promptLogin(false, LOGIN_TRANSACTION_REQUEST_CODE)
        } else {
            bagViewModel.moveAllItemsToWishList(getTitle().orEmpty())
        }
    }

    /**
     * Connectivity is checked first, and the offline case only shows a toast. When signed out,
     * this single item is queued and promptLogin re-checks connectivity before starting the login.
     */
    override fun onMoveItemToWishList(partNumber: String, designerName: String?, quantity: Int) {
        when(bagViewModel.isConnected()){
            true -> if (LoginUtils.isUserAuthenticated().not()) {
                bagViewModel.addItemToWishListPendingPartNumbers.add(BagTransactionItem(partNumber, quantity, designerName))

                promptLogin(false, LOGIN_TRANSACTION_REQUEST_CODE)
            } else {
                bagViewModel.moveItemToWishList(BagTransactionItem(partNumber, quantity, designerName), getTitle().orEmpty())
            }
            false -> ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    override fun onMoveRemovedItemsToWishList() {
        bagViewModel.moveRemovedItemsToWishList(getTitle().orEmpty())
    }

    /**
     * The wish-list item is acted on only in full screen. In drawer mode, the toolbar listener
     * from initToolbar handles it. The super result is returned either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (isFullScreen) {
            when (item.itemId) {
                R.id.menu_item_wish_list -> bagViewModel.navigateToWishList()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the first SKU of the first colour. With no colours or SKUs, an empty part number is
     * passed; a missing designer becomes an empty string.
     */
    override fun onOrderItemClicked(orderItem: OrderItem) {
        orderItem.productDetails.let { productDetails ->
            val sku = productDetails?.colours?.firstOrNull()?.skus?.firstOrNull()
            bagViewModel.openProductDetails(sku?.partNumber.orEmpty(), designerName = productDetails?.designerName.orEmpty(), variantPartNumber = null)
        }
    }

    /**
     * Hides the keyboard only when the promotion field loses focus, never when it gains focus.
     */
    override fun onPromotionFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            ApplicationUtils.hideKeyboard(view, activity)
        }
    }

    override fun onRemoveAllItems() {
        bagViewModel.removeAllItemsFromBag(getTitle().orEmpty())
    }

    override fun onRemoveAllRemovedItemsClick() {
        bagViewModel.refreshBag(true, BagTransactionType.RemoveAllRemovedItemsTransaction)
    }

    override fun onOrderItemLongClick() { }

    /**
     * A single remove always uses quantity 1, while onRemoveItems passes the quantity it is given.
     */
    override fun onRemoveItem(partNumber: String, designer: String?) {
            bagViewModel.removeItemFromBag(BagTransactionItem(partNumber, 1, designer))
    }

    override fun onRemoveItems(partNumber: String, designer: String?, quantity: Int) {
            bagViewModel.removeItemFromBag(BagTransactionItem(partNumber, quantity, designer))
    }

    override fun onRemovedItemClicked(removedItem: RemovedItem) {
        removedItem.productDetails.let { productDetails ->
            val sku = productDetails?.colours?.firstOrNull()?.skus?.firstOrNull()
            bagViewModel.openProductDetails(sku?.partNumber.orEmpty(), designerName = productDetails?.designerName.orEmpty(), variantPartNumber = null)
        }
    }

    /**
     * Cancels a pending hide before the view may be unbound, but leaves hidePending set for
     * onStart.
     */
    override fun onStop() {
        clearListener()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Posts the hide again. The delay is recomputed from showProgressBarStartTime, so it is
        // often 0 by the time onStart runs.
        if (hidePending) hideToolbarProgressBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads first, so a recreated fragment keeps its
        // mode.
        outState.putBoolean(IS_FULL_SCREEN, isFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drawer mode only. The toolbar lives in the activity, and its menu is inflated and
        // handled there instead of through onCreateOptionsMenu.
        if (isFullScreen.not()) {
            initToolbar()
        }
    }

    override fun onViewMoreClick() {
        bagViewModel.navigateToHelpPage()
    }

    override fun setPromotion(promotion: String) {
        // Hides the keyboard before submitting. The screen title is passed along with the context.
        ApplicationUtils.hideKeyboard(view, activity)
        bagViewModel.setPromotion(requireContext(), promotion, getTitle().orEmpty())
    }

    override fun setup() {
        super.setup()
        // Starts with the count header expanded; showErrorView collapses it again when there is
        // nothing to list.
        bagTotalCountWrapper.setExpanded(true)
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bag_background))
        // Change animations are turned off on the next line, so an item updated by submitList is
        // redrawn in place and does not cross-fade.
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        // Both requestChildRectangleOnScreen overloads are overridden, since RecyclerView may call
        // either one. Returning false reports that no scroll took place.
        recyclerView.layoutManager = object : LinearLayoutManager(activity) {
            override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
                // Stop the keyboard from triggering scrolling when showing.
                return false
            }

            override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
                // Stop the keyboard from triggering scrolling when showing.
                return false
            }
        }
        // Debug builds only. A long press on a row goes to onItemLongClick, which reacts only to
        // the order summary row.
        if (ApplicationUtils.isDebug()) {
            RecyclerItemClick.add(recyclerView).setOnItemLongClickListener(object : RecyclerItemClick.OnItemLongClickListener {
                override fun onItemLongClicked(recyclerView: RecyclerView, position: Int, v: View) {
                    onItemLongClick(v, position)
                }
            })
        }

        // Buttons are wired here, after binding, and each forwards to a private handler further
        // down.
        emptyViewSignIn.setOnClickListener { onSignInButtonClick() }
        emptyViewButtonBottom.setOnClickListener { onEmptyViewClick() }
        purchaseButton.setOnClickListener { onPurchaseButtonClick() }
        purchaseButton.setOnLongClickListener { onPurchaseButtonLongClick() }
    }

    override fun onCustomerCarePhoneClick() {
        bagViewModel.launchCustomerCarePhoneIntent()
    }

    override fun onCustomerCareEmailClick() {
        bagViewModel.launchCustomerCareEmailIntent()
    }

    private fun clearKeyboardConfig() {
        // Changes the window only when activity.isActive() holds, since the activity may already
        // be gone when the drawer closes or the view is destroyed.
        if (activity.isActive()) {
            activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    private fun clearListener() {
        visibilityHandler?.removeCallbacks(hideProgressBarRunnable)
    }

    /**
     * Unlike openCheckoutPage, this passes no guest email or country, and passes true as the last
     * flag.
     */
    private fun debugOpenCheckoutPage() {
        showDebugToast()

        activityCallbacks.navigateToCheckout(this, bagViewModel.bag, false, null, null, true)
    }

    /**
     * Uses the singular string only for exactly 1 item. Both 0 and 5 use the plural format, filled
     * with the number.
     */
    private fun getCounterText(size: Int): String {
        val formatResId = if (size == 1) {
            R.string.bag_one_item
        } else {
            R.string.bag_total_number_of_items
        }

        return String.format(getString(formatResId), size)
    }

    private fun getCurrentCountry(): String {
        return countryNewAppSetting.get()
    }

    private fun getTaxInfoMessage(country: String): String {
        // Compares case-insensitively, so "ca" and "CA" both choose the Canadian tax text.
        return when (country.equals(CANADA, true)) {
            true -> getString(R.string.bag_local_ca_tax_info)
            else -> getString(R.string.bag_local_ddp_tax_info)
        }
    }

    private fun handleBagError(error: ApiNewException, bagTransactionType: BagTransactionType? = null) {
        val view = requireView()
        when (error.errorType) {
            // The dialog's result comes back as a fragment result under NAPTCHA_RESULT_KEY.
            // Success resubmits the promotion with the token, and any other result shows a failure
            // toast.
            ApiError.NAPTCHA_REQUIRED -> bagViewModel.openNaptcha(bagTransactionType)
            // The first expired session refreshes the bag once. Any later one falls through to
            // showError, because shouldRetry never goes back to true.
            ApiError.EXPIRED_SESSION -> if(shouldRetry) {
                shouldRetry = false
                bagViewModel.refreshBag()
            } else {
                showError()
            }
            ApiError.WISH_LIST_MAX_ITEMS_REACHED -> ApplicationUtils.showSnackbar(view, R.string.wish_list_max_items_reached_error)
            ApiError.WISH_LIST_SKU_ALREADY_EXISTS -> ApplicationUtils.showSnackbar(view, R.string.bag_item_already_added_to_wish_list)
            // Promotion errors show the server's message text, or an empty snackbar text when the
            // message is null.
            ApiError.BAG_PROMO_CODE_INVALID, ApiError.BAG_PROMO_CODE_LIMIT_REACHED, ApiError.BAG_PROMO_CODE_UNAVAILABLE, ApiError.BAG_PROMO_CODE_DUPLICATED -> {
                ApplicationUtils.showSnackbar(view, error.message.orEmpty())
            }
            else -> showError()
        }
    }

    /**
     * An error with cached bag data keeps the list on screen and handles the error in
     * updateListAndUI. Without data, it shows the offline or generic error view.
     */
    private fun handleErrorState(bagState: BagState, customerCareEmail: String?, customerCarePhone: String?, hasData: Boolean) {
        hideToolbarProgressBar()
        if (hasData) {
            updateListAndUI(bagState, customerCareEmail, customerCarePhone)
        } else {
            showErrorView(false)
        }
    }

    /**
     * The list is filled from the cached bag before loading starts. The hasItems value then picks
     * between an inline update with the list visible and the full-screen spinner.
     */
    private fun handleLoadingState(bagState: BagState, customerCareEmail: String?, customerCarePhone: String?) {
        showToolbarProgressBar()
        val hasItems = bagState.hasItems
        if (hasItems) updateList(bagState, customerCareEmail, customerCarePhone)
        showLoading(hasItems)
    }

    private fun handleSuccessState(bagState: BagState, customerCareEmail: String?, customerCarePhone: String?, hasData: Boolean) {
        hideToolbarProgressBar()
        val bag = bagState.resource.data
        // Removed items count as well, so a bag holding only removed items still shows the list
        // instead of the empty view.
        val hasItems = bag?.orderItems.isNotNullOrEmpty() || bag?.removedItems.isNotNullOrEmpty()

        // Both data and at least one item are required; an empty bag shows the empty-bag view. A
        // successful move to the wish list also reloads the host's wish list.
        if (hasData && hasItems) {
            updateListAndUI(bagState, customerCareEmail, customerCarePhone)
            if (bagState.bagTransactionType is BagTransactionType.MoveOrderItemTransaction) {
                reloadWishList()
            }
        } else {
            showErrorView(true)
        }
    }

    private fun hideToolbarProgressBar() {
        // Keep the progress bar visible for at least 1400 ms
        val displayTime = Date().time - showProgressBarStartTime
        // For example, if the bar has been shown for 300 ms, the hide waits PROGRESS_MINIMUM_TIME
        // minus 300 ms. Once that time has already passed, it runs at once. Date().time and
        // System.currentTimeMillis read the same clock.
        val delay = when (displayTime < ProgressBarHandler.PROGRESS_MINIMUM_TIME) {
            true -> ProgressBarHandler.PROGRESS_MINIMUM_TIME - displayTime
            false -> 0L
        }
        // One Handler for the fragment's life, so clearListener (onStop) cancels every pending
        // hide before the view is unbound.
        visibilityHandler = visibilityHandler ?: Handler()
        // Set before posting, so onStop can cancel the post and onStart can post it again.
        hidePending = true
        visibilityHandler?.postDelayed(hideProgressBarRunnable, delay)
    }

    private fun initKeyboardConfig() {
        if (activity.isActive()) {
            // Pan mode moves the window so the focused promotion field stays above the keyboard.
            // The layout manager refuses the scroll requests that would otherwise also move the
            // list.
            activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        }
    }

    private fun initToolbar() {
        // Looked up in the activity, not in the fragment view, so the drawer host must contain
        // bag_toolbar; the !! fails otherwise.
        val bagToolbar = requireActivity().findViewById<Toolbar>(R.id.bag_toolbar)!!
        bagToolbar.inflateMenu(R.menu.menu_bag)
        // Returns true for every item, so each toolbar menu click counts as handled even when no
        // branch matches.
        bagToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_item_wish_list -> {
                    activityCallbacks.navigateToWishList()
                }
            }
            true
        }
    }

    /**
     * Opens the login screen of AccountActivity. The guest flag decides whether guest checkout is
     * offered, and the request code picks the onActivityResult branch.
     */
    private fun launchLoginActivity(asGuest: Boolean, requestCode: Int) {
        val intent = Intent(context, AccountActivity::class.java)
        intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
        intent.putExtra("SHOW_PROCEED_AS_GUEST", asGuest)
        startActivityForResult(intent, requestCode)
    }

    private fun navigateToWhatsNewPage() {
        activityCallbacks.navigateToWhatsNew()
    }

    private fun navigateToWishListPage() {
        activityCallbacks.navigateToWishList()
    }

    private fun observeBagPrice(viewModel: BagViewModel) {
        // When the view model has no price LiveData, no observer is added and the price footer
        // keeps its layout state.
        viewModel.bagPriceLiveData?.let { bagPriceLiveData ->
            observeNullable(bagPriceLiveData) {
                onTotalPriceUpdate(it)
            }
        }
    }

    private fun observeBagState(viewModel: BagViewModel) {
        // The country is read from countryLiveData's current value on each emission. If it has not
        // loaded yet, both customer care contacts are null.
        observe(viewModel.stateLiveData) { bagState ->
            val hasData = bagState.resource.data != null
            val country = viewModel.countryLiveData.value
            val customerCarePhone = country?.customerCarePhone
            val customerCareEmail = country?.customerCareEmail

            // Resource status: 0 = success, 1 = loading, 2 = error
            when (bagState.resource.status) {
                1 -> handleLoadingState(bagState, customerCareEmail, customerCarePhone)
                0 -> handleSuccessState(bagState, customerCareEmail, customerCarePhone, hasData)
                2 -> handleErrorState(bagState, customerCareEmail, customerCarePhone, hasData)
            }
        }
    }

    private fun observeConnected(viewModel: BagViewModel) {
        // Online shows the normal purchase label. Offline shows the offline label with the last
        // refresh date, but only when a price with lastSynced is known; otherwise the button is
        // left unchanged.
        viewModel.isConnectedLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { connected ->
            if (connected) {
                purchaseButton.showAction(R.string.proceed_to_purchase_button)
            } else {
                viewModel.bagPriceLiveData?.value?.let { price ->
                    price.lastSynced?.let { lastSynced ->
                        purchaseButton.showAction(getString(R.string.bag_offline), PriceUtils.showLastRefreshDate(lastSynced))
                    }
                }
            }
        })
    }

    private fun observeNavigation(viewModel: BagViewModel) {
        // Each navigation event maps to exactly one private opener, so the view model never
        // touches the activity directly.
        viewModel.navigationLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            when (it) {
                is BagNavigation.PromptLogin -> launchLoginActivity(it.asGuest, it.requestCode)
                is BagNavigation.OpenCheckout -> openCheckoutPage(it.asGuest, it.guestEmail)
                is BagNavigation.OpenProductDetails -> openProductDetailsPage(it.partNumber, it.designer)
                is BagNavigation.DebugOpenCheckout -> debugOpenCheckoutPage()
                is BagNavigation.NavigateToWhatsNew -> navigateToWhatsNewPage()
                is BagNavigation.NavigateToWishList -> navigateToWishListPage()
                is BagNavigation.OpenNaptcha -> openNaptchaDialog()
                is BagNavigation.LaunchCustomerCarePhoneIntent -> openCustomerCarePhoneIntent(it.customerCarePhone)
                is BagNavigation.LaunchCustomerCareEmailIntent -> openCustomerCareEmailIntent(it.customerCareEmail)
                is BagNavigation.OpenHelpPage -> openHelpPage()
            }
        })
    }

    private fun onChallengeFailed() {
        ViewUtils.showToast(context, getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT)
    }

    /**
     * Passes the token from the dialog back to the view model, together with the screen title, to
     * submit the promotion again.
     */
    private fun onChallengeVerified(nativeDynamicToken: String) {
        bagViewModel.reSubmitPromotion(requireContext(), getTitle().orEmpty(), nativeDynamicToken)
    }

    private fun onEmptyViewClick() {
        bagViewModel.navigateToWhatsNew()
    }

    /**
     * Debug only. A long press on the order summary row calls mockRemovedItemsRectifier; every
     * other row type is ignored.
     */
    private fun onItemLongClick(itemView: View, position: Int) {
        val itemType = toItemType(adapter.getItemViewType(position))
        if (itemType == BagListItem.BagListItemType.ORDER_SUMMARY) {
            onTriggerRemovedItemsClick()
        }
    }

    /**
     * Shows the list and login area, hides the empty view and spinner, and resets the purchase
     * button label.
     */
    private fun onLoaded() {
        emptyView.visibility = View.GONE
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        loginWrapper.visibility = View.VISIBLE
        purchaseButton.showAction(R.string.proceed_to_purchase_button, null, null, false)
    }

    private fun onLoginSuccess(authAsGuest: Boolean? = false, guestEmail: String?) {
        val bag = bagViewModel.bag
        // Stores the part numbers joined with joinToString's default ", " separator, so parts A1
        // and B2 are saved as "A1, B2". An empty bag saves an empty string.
        val list = bag?.orderItems.orEmpty().joinToString { it.partNumber }
        bagContentAppSetting.save(list)

        // Checkout is requested before tracking. Tracking runs only when a bag is present, with a
        // missing amount taken as 0 and a missing divisor as 1.
        bagViewModel.openCheckout(authAsGuest.orFalse(), guestEmail)

        val grandTotal = bag?.grandTotal
        if (bag != null) {
            appTracker.trackStartCheckout(getCurrentCountry(), bag.orderId, bag.orderQuantity.orOne(), PriceNewFormatter.getPriceBigDecimal(grandTotal?.amount.orZero(), grandTotal?.divisor.orOne(), appTracker), grandTotal?.currency.orEmpty(), list)
        }
        AnalyticsNewUtils.trackEvent(context, "proceed_to_checkout", "shopping bag", "proceed to checkout", "choose")
    }

    private fun onPurchaseButtonClick() {
        // Authentication is checked before connectivity. A signed-out user gets the login prompt
        // with the guest option, and a successful result continues in onLoginSuccess.
        when {
            LoginUtils.isUserAuthenticated().not() -> promptLogin(true, LOGIN_PROCEED_PURCHASE_REQUEST_CODE)
            bagViewModel.isConnected() -> {
                val bag = bagViewModel.bag
                val list = bag?.orderItems.orEmpty().joinToString { it.partNumber }
                bagContentAppSetting.save(list)
                bagViewModel.openCheckout()

                // Unlike onLoginSuccess, this also tracks when the bag is null, using an empty
                // order id, quantity 1 and a zero total.
                appTracker.trackStartCheckout(getCurrentCountry(), bag?.orderId.orEmpty(), bag?.orderQuantity.orOne(), PriceNewFormatter.getPriceBigDecimal(bag?.grandTotal?.amount.orZero(), bag?.grandTotal?.divisor.orOne(), appTracker), bag?.grandTotal?.currency.orEmpty(), list)
                AnalyticsNewUtils.trackEvent(context, "proceed_to_checkout", "shopping bag", "proceed to checkout", "choose")
            }
            else -> ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun onPurchaseButtonLongClick(): Boolean {
        // Debug builds only. The handler always returns true, so the long press is consumed and no
        // normal click follows it.
        if (ApplicationUtils.isDebug()) {
            when {
                LoginUtils.isUserAuthenticated().not() -> promptLogin(true, LOGIN_REQUEST_DEBUG_CODE)
                bagViewModel.isConnected() -> bagViewModel.debugOpenCheckout(false)
            }
        }

        return true
    }

    private fun onSignInButtonClick() {
        when (bagViewModel.isConnected()) {
            // Offline shows a toast instead. A successful login refreshes the bag through
            // LOGIN_REQUEST_CODE.
            true -> promptLogin(true, LOGIN_REQUEST_CODE)
            false -> ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun onTotalPriceUpdate(price: BagPriceAppSetting.BagPrice?) {
        when {
            price != null -> {
                val totalPrice = price.totalPrice
                val savedAmount = price.totalSaved
                val currency = price.currency
                // A null price or a total of 0 or less hides both the price footer and the
                // saved-amount row.
                if (totalPrice > 0f) {
                    // The currency must be a code that Currency.getInstance accepts, otherwise
                    // that call throws.
                    val currencyInstance = Currency.getInstance(currency)
                    val totalPriceString = PriceNewFormatter.formatTotalPrice(totalPrice, currencyInstance)
                    val saved = PriceNewFormatter.formatTotalPrice(savedAmount, currencyInstance)
                    // "%X" prints the ARGB colour in hex, and substring(2) drops the alpha pair.
                    // For example, 0xFF757575 gives "757575", which the HTML label uses as its
                    // colour.
                    val color = String.format("%X", ContextCompat.getColor(requireContext(), R.color.text_dark_disabled)).substring(2)
                    bagPriceLabel.text = StringUtils.fromHtml(getString(R.string.bag_total_price_label, color, currency))
                    bagPrice.text = totalPriceString
                    priceWrapper.visibility = View.VISIBLE
                    // The saved amount is shown only when it is positive and
                    // ApplicationUtils.showBagAmountSaved() allows it.
                    if (savedAmount > 0f && ApplicationUtils.showBagAmountSaved()) {
                        amountSaved.text = saved
                        amountSavedWrapper.visibility = View.VISIBLE
                    } else {
                        amountSavedWrapper.visibility = View.GONE
                    }
                } else {
                    priceWrapper.visibility = View.GONE
                    amountSavedWrapper.visibility = View.GONE
                }
            }
            else -> {
                priceWrapper.visibility = View.GONE
                amountSavedWrapper.visibility = View.GONE
            }
        }
    }

    private fun onTriggerRemovedItemsClick() {
        bagViewModel.mockRemovedItemsRectifier()
    }

    private fun openCheckoutPage(authAsGuest: Boolean = false, guestEmail: String? = null) {
        // Passes the current country and false as the last flag; debugOpenCheckoutPage passes null
        // and true.
        activityCallbacks.navigateToCheckout(this, bagViewModel.bag, authAsGuest, guestEmail, getCurrentCountry(), false)
    }

    private fun openCustomerCareEmailIntent(customerCareEmail: String?) {
        // A null address does nothing. If building the mailto URI or starting the activity throws,
        // for example when no app handles ACTION_VIEW, the address is copied to the clipboard
        // instead.
        customerCareEmail?.let {
            try {
                val emailIntent = Intent(Intent.ACTION_VIEW)
                emailIntent.data = Uri.parse(EmailUtils.generateMailTo(requireContext(), it))
                startActivity(emailIntent)
            } catch (e: Exception) {
                ApplicationUtils.copyToClipboard(getString(R.string.email_us), it, R.string.email_copied)
            }
        }
    }

    private fun openCustomerCarePhoneIntent(customerCarePhone: String?) {
        // A null number does nothing. On a device that cannot place calls, the number is copied
        // instead of dialled.
        customerCarePhone?.let {
            if (ApplicationUtils.canMakePhoneCalls()) {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("${getString(R.string.tel_prefix)}$customerCarePhone")
                startActivity(callIntent)
            } else {
                ApplicationUtils.copyToClipboard(getString(R.string.customer_care_number), customerCarePhone, R.string.phone_number_copied)
            }
        }
    }

    private fun openHelpPage() {
        activityCallbacks.navigateToHelpPage()
    }

    /**
     * The dialog hands its result on the activity's fragment manager under NAPTCHA_RESULT_KEY.
     */
    private fun openNaptchaDialog() {
        val dialog = NaptchaDialogFragment.newInstance()
        // Registered with viewLifecycleOwner, so the listener is dropped when the view is
        // destroyed. Both result keys are checked separately, and a result may carry either one.
        requireActivity().supportFragmentManager.setFragmentResultListener(NaptchaDialogFragment.NAPTCHA_RESULT_KEY, viewLifecycleOwner) { _, result ->
            if (result.getBoolean(NaptchaDialogFragment.ON_NAPTCHA_CHALLENGE_FAILED, false)) onChallengeFailed()
            result.getString(NaptchaDialogFragment.ON_NAPTCHA_CHALLENGE_VERIFIED)?.let { onChallengeVerified(it) }
        }
        dialog.show(parentFragmentManager, BagFragment::class.java.simpleName)
    }

    private fun openProductDetailsPage(partNumber: String, designer: String) {
        activityCallbacks.navigateToDetailsFragment(partNumber, designer)
    }

    private fun promptLogin(authAsGuest: Boolean, requestCode: Int) {
        when(bagViewModel.isConnected()) {
            // The third argument is true only for the purchase and debug request codes, the two
            // flows that continue to checkout after login.
            true -> bagViewModel.promptLogin(authAsGuest, requestCode, requestCode == LOGIN_PROCEED_PURCHASE_REQUEST_CODE || requestCode == LOGIN_REQUEST_DEBUG_CODE)
            false -> ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun reloadWishList() {
        // Does nothing unless the host is a BaseShoppingActivity.
        if(activity is BaseShoppingActivity) (activity as BaseShoppingActivity).reloadWishList()
    }

    private fun setBagMessage(taxType: TaxType?): MessageView {
        val country = getCurrentCountry()
        // The order of these checks decides the message. A US country always shows the US tax
        // text. Otherwise, a DDP or DDP_INCLUDED tax type shows the Canadian or general duty text.
        // Otherwise, the configured bag message for the country and language is used.
        when {
            country.equals(UNITED_STATES, true) -> {
                localTaxInfo.visibility = View.VISIBLE
                localTaxInfo.set(getString(R.string.bag_local_us_tax_info), MessageType.INFO)
            }
            taxType == TaxType.DDP || taxType == TaxType.DDP_INCLUDED -> {
                localTaxInfo.visibility = View.VISIBLE
                localTaxInfo.set(getTaxInfoMessage(country), MessageType.INFO)
            }
            else -> {
                // Anything stored that is not a List becomes an empty list, which leaves no
                // configured message and hides the view.
                val components = componentsAppSetting.get() as? List<ComponentsMessageConfig> ?: emptyList()
                val copy = ConfigurationUtils.getMessage(components, countryNewAppSetting.get(), ConfigurationUtils.MessageSection.MESSAGE_BAG)
                val message = ConfigurationUtils.findByLanguageOrDefault(copy?.copy.orEmpty(), languageNewAppSetting.get()?.iso.orEmpty())

                when {
                    // The message is shown with its configured type, or INFO when the type is
                    // null. A missing config or a blank message hides the view.
                    copy != null && message.isNotNullOrBlank() -> {
                        localTaxInfo.visibility = View.VISIBLE
                        localTaxInfo.set(message, copy.type ?: MessageType.INFO, null)
                    }
                    else -> localTaxInfo.visibility = View.GONE
                }
            }
        }

        return localTaxInfo
    }

    private fun shouldShowSnackbar(bagTransactionType: BagTransactionType?) {
        // Only these four transaction types show a snackbar; a null or any other type shows
        // nothing. The move snackbar's action opens the wish list through the view model.
        when (bagTransactionType) {
            is BagTransactionType.SetPromotionTransaction -> {
                ApplicationUtils.showSnackbar(requireView(), R.string.promotion_added)
            }
            is BagTransactionType.DeletePromotionTransaction -> {
                ApplicationUtils.showSnackbar(requireView(), R.string.promotion_removed)
            }
            is BagTransactionType.RemoveOrderItemTransaction -> {
                ApplicationUtils.showSnackbar(requireView(), R.string.bag_item_removed)
            }
            is BagTransactionType.MoveOrderItemTransaction -> {
                ApplicationUtils.showSnackbarWithAction(requireView(), R.string.bag_item_moved_to_wish_list, R.string.button_view,
                        View.OnClickListener {
                            bagViewModel.navigateToWishList()
                        })
            }
            else -> {}
        }
    }

    private fun showDebugToast() {
        ApplicationUtils.showToast("Note: Some payment methods on web checkout may not work due to native checkout being enabled")
    }

    /**
     * Shows anything only when the activity exists, is not finishing and the bag drawer is open.
     * In a release build while online, nothing is shown.
     */
    private fun showError() {
        activity?.let {
            if (it.isFinishing.not()) {
                if (activityCallbacks.isBagDrawerOpen()) {
                    when {
                        bagViewModel.isConnected().not() -> ViewUtils.showToast(context, R.string.error_check_connection, Toast.LENGTH_SHORT)
                        ApplicationUtils.isDebug() -> ViewUtils.showToast(context, R.string.app_setup_error_open_landing_page, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    private fun showErrorView(userIsSignedIn: Boolean) {
        // Collapses the count header and hides the list, spinner and login area. The empty view is
        // made visible at the end.
        bagTotalCountWrapper.setExpanded(false)
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
        loginWrapper.visibility = View.GONE

        // True means an empty bag, with wording and buttons that depend on whether the user is
        // authenticated. False means a failed load, with the offline or generic error text.
        if (userIsSignedIn) {
            if (LoginUtils.isUserAuthenticated()) {
                emptyViewTextTop.setText(R.string.bag_empty_signed_in_text_top)
                emptyViewTextBottom.visibility = View.GONE
                emptyViewButtonBottom.showAction(R.string.bag_empty_signed_in_text_bottom)
                emptyViewButtonBottom.visibility = View.VISIBLE
                emptyViewSignIn.visibility = View.GONE
            } else {
                emptyViewTextTop.setText(R.string.bag_empty_sign_in_text_top)
                emptyViewTextBottom.visibility = View.GONE
                emptyViewButtonBottom.showAction(R.string.bag_empty_sign_in_text_bottom)
                emptyViewButtonBottom.visibility = View.VISIBLE
                emptyViewSignIn.showAction(R.string.sign_in)
                emptyViewSignIn.visibility = View.VISIBLE
            }
        } else {
            if (bagViewModel.isConnected()) {
                emptyViewTextTop.text = getString(R.string.bag_error_generic)
                emptyViewTextBottom.text = getString(R.string.error_loading_data_bottom_generic)
                emptyViewTextBottom.visibility = View.VISIBLE
                emptyViewButtonBottom.visibility = View.GONE
                emptyViewSignIn.visibility = View.GONE
            } else {
                emptyViewTextTop.text = getString(R.string.bag_offline)
                emptyViewTextBottom.text = getString(R.string.error_check_connection)
                emptyViewTextBottom.visibility = View.VISIBLE
                emptyViewButtonBottom.visibility = View.GONE
                emptyViewSignIn.visibility = View.GONE
            }
        }

        emptyView.visibility = View.VISIBLE
    }

    private fun showLoading(hasCachedItems: Boolean = false) {
        val display = getString(R.string.bag_updating)

        bagTotalCountWrapper.setExpanded(true)
        // The counter text changes only when it is not already the updating text.
        // launchWhenStarted suspends until the view lifecycle is started, and the fade waits one
        // long-animation duration before swapping the text.
        if (bagTotalCount.text != display) viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Fade the counter out, then show the updating text
            val countView: View = bagTotalCount
            val duration = countView.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            if (countView.alpha != 0f) {
                countView.animate().alpha(0f).duration = duration
                delay(duration)
                countView.alpha = 0f
                bagTotalCount.text = display
                NapAnimationUtils.fadeInView(bagTotalCount)
            }
        }

        emptyView.visibility = View.GONE

        // With cached items, the list stays visible during the refresh; without them, the
        // full-screen spinner replaces it.
        if (hasCachedItems) {
            loginWrapper.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        } else {
            loginWrapper.visibility = View.GONE
            recyclerView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun showToolbarProgressBar() {
        // Records the start time only when isActive() holds, so a skipped show leaves the previous
        // start time for the minimum-time check.
        if(isActive()) {
            toolbarProgressBar.visibility = View.VISIBLE
            showProgressBarStartTime = System.currentTimeMillis()
        }
    }

    private fun updateCounterText(size: Int) {
        val viewVisibleRect = Rect()

        bagTotalCountWrapper.getGlobalVisibleRect(viewVisibleRect)
        val height = viewVisibleRect.height()
        // Animates only when the count header's visible height reaches its total scroll range,
        // that is, when it is fully expanded. A collapsed header with visible height 0 just gets
        // the new text.
        if (height >= bagTotalCountWrapper.totalScrollRange) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                bagTotalCount.clearAnimation()
                // Fade the counter out, then fade it back in with the new text
                val countView: View = bagTotalCount
                val duration = countView.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
                if (countView.alpha != 0f) {
                    countView.animate().alpha(0f).duration = duration
                    delay(duration)
                    countView.alpha = 0f
                    bagTotalCount.text = getCounterText(size)
                    bagTotalCount.clearAnimation()
                    NapAnimationUtils.fadeInView(bagTotalCount)
                }
            }
        } else {
            bagTotalCount.text = getCounterText(size)
        }
    }

    private fun updateList(bagState: BagState, customerCareEmail: String?, customerCarePhone: String?) {
        // The return window comes from the view model's country entity, and a missing country
        // passes null. The customer care contacts are added to the list items.
        val items = bagListManager.convertBagToListItems(bagState, bagState.resource.data, null, bagViewModel.getCountryEntity()?.returnWindow, customerCarePhone, customerCareEmail)
        // The scroll waits for submitList's commit callback and happens only for plain loads.
        // After a transaction such as a remove or a promotion, the list keeps its position.
        adapter.submitList(items) {
            if (bagState.bagTransactionType == null) recyclerView.scrollToPosition(0)
        }
    }

    private fun updateListAndUI(bagState: BagState, customerCareEmail: String?, customerCarePhone: String?) {

        val bag = bagState.resource.data

        updateList(bagState, customerCareEmail, customerCarePhone)

        // A positive orderQuantity is used as is; otherwise the item quantities are summed. For
        // example, a null orderQuantity with items of quantity 2 and 1 gives 3.
        val bagCount = when {
            bag?.orderQuantity.orZero() > 0 -> bag?.orderQuantity.orZero()
            else -> bag?.orderItems?.sumOf { it.quantity }.orZero()
        }
        updateTotalCount(bagCount)

        setBagMessage(bag?.taxType)

        // The screen is switched to the loaded state before any snackbar or error, so those appear
        // over the list.
        onLoaded()

        // Resource status: 0 = success, 2 = error
        when (bagState.resource.status) {
            0 -> {
                shouldShowSnackbar(bagState.bagTransactionType)
            }
            2 -> {
                // Only the first error is handled, together with the transaction that caused it.
                bagState.resource.errors?.firstOrNull()?.let { error ->
                    handleBagError(error, bagState.bagTransactionType)
                }
            }
            else -> {}
        }
    }

    private fun updateTotalCount(size: Int) {
        when {
            // A count of 0 collapses the header first, then waits COUNTER_ANIMATION_DURATION
            // before updating the text.
            size == 0 -> {
                bagTotalCountWrapper.setExpanded(false)
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(COUNTER_ANIMATION_DURATION)
                    updateCounterText(size)
                }
            }
            else -> updateCounterText(size)
        }
    }

    override fun clearOrderMessages() {
        // Refreshes the bag with the true flag passed to refreshBag.
        bagViewModel.refreshBag(true)
    }

    override fun deletePromotion(promotion: String) {
        bagViewModel.deletePromotion(promotion, getTitle().orEmpty())
    }

    companion object {

        /**
         * These request codes are shared by launchLoginActivity and onActivityResult, so each
         * value must stay distinct.
         */
        const val LOGIN_REQUEST_CODE = 1
        const val LOGIN_PROCEED_PURCHASE_REQUEST_CODE = 2
        const val LOGIN_TRANSACTION_REQUEST_CODE = 3
        const val LOGIN_REQUEST_DEBUG_CODE = 4
        const val BAG_FRAGMENT_TAG = "BAG_FRAGMENT_TAG"

        private const val IS_FULL_SCREEN = "IS_FULL_SCREEN"
        private const val UNITED_STATES = "US"
        private const val CANADA = "CA"
        private const val COUNTER_ANIMATION_DURATION = 500L

        /**
         * Stores the mode in the arguments, where onCreate reads it when there is no saved state.
         */
        fun newInstance(isFullScreen: Boolean): BagFragment {
            return BagFragment().apply {
                arguments = bundleOf(
                        IS_FULL_SCREEN to isFullScreen
                )
            }
        }
    }
}
