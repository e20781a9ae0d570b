/*
 * Shows one wish list as a product grid, with a title holding the list name and item count, a sort
 * button and an error or empty view; the list can be a regular list, the alerts list, the closet
 * list or a shared guest list. observeState connects the ViewModel's LiveData (listState, items,
 * placeholders, totalCount, itemResult) to the state methods, which switch between grid, error
 * view and loading bar. setup installs the click handlers and a fragment result listener;
 * selections made in the list selector and filter sheets come back through it and go to the
 * ViewModel as reloads or filters. Taps on grid cells arrive through the ViewHolderListener, which
 * checks connectivity before it calls the ViewModel or opens details or a product page. Every
 * title computed by getTitleText is also kept in fallbackAnalyticstitle, which analyticsTitle
 * falls back to whenever getTitle() returns null.
 */
package com.dranelix.android.base.ui.wishlist.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.transition.TransitionManager
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.analytics.constants.ItemListName
import com.dranelix.analytics.constants.PageCategories
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentWishListBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.dranelix.android.base.ui.wishlist.adapter.WishListAdapter
import com.dranelix.android.base.ui.wishlist.details.presentation.view.WishListDetailsFragment
import com.dranelix.android.base.ui.wishlist.filter.fragment.WishListFilterFragment
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.model.WishListEvent
import com.dranelix.android.base.ui.wishlist.model.WishListTrackEvents
import com.dranelix.android.base.ui.wishlist.selector.fragment.WishListSelectorFragment
import com.dranelix.android.base.ui.wishlist.viewholder.SectionEvents
import com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel
import com.dranelix.android.base.ui.wishlist.viewmodel.WishListViewModel.LoadingState
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.canScrollMore
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.launchOnResumed
import com.dranelix.android.base.utils.extensions.launchOnStarted
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.zlayer.core.view.ViewComponent
import com.dranelix.android.ui.extension.getColorHex
import com.dranelix.common.models.errors.ApiError
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.viewBinding
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.WishListType
import com.dranelix.persistence.models.isRemoveDisabled
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.sdk.wishlist.model.WishListItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Views of the layout the generated binding does not name.
private val FragmentWishListBinding.dropdownArrow: View get() = root.findViewById<View>(R.id.dropdown_arrow)!!
/**
 * Each read runs findViewById again, and the !! throws a NullPointerException if the inflated
 * layout has no view with that id.
 */
private val FragmentWishListBinding.wishListTopBarWrapper: View get() = root.findViewById<View>(R.id.wish_list_top_bar_wrapper)!!

/**
 * Hilt injects this fragment, and the base class is typed by the ViewModel it exposes through
 * viewModel.
 */
@AndroidEntryPoint
class WishListFragment : Hilt_WishListFragment<WishListViewModel>(), ViewComponent {

    /**
     * Scoped to the host activity, so this is the same instance that other fragments of that
     * activity get from activityViewModels.
     */
    internal val activityViewModel: BottomNavigationViewModel by activityViewModels()
    /**
     * The lambda casts the host activity, so the host must implement ActivityCallbacks or the cast
     * throws once the callbacks are first needed.
     */
    private val activityCallbacks: ActivityCallbacks by activityActions { requireActivity() as ActivityCallbacks }

    override val layoutRes = R.layout.fragment_wish_list
    /**
     * Binds to the view inflated from layoutRes; the members below read it, so they only work
     * while that view exists.
     */
    internal val binding by viewBinding(FragmentWishListBinding::bind)
    override val viewModel: WishListViewModel by viewModels()

    /**
     * Read from the RecyclerView on each access. It is null until setAuthenticatedScreen installs
     * an adapter, which is why callers use ?. on it.
     */
    internal val wishListAdapter: WishListAdapter?
        get() = binding.recyclerView.adapter as WishListAdapter?

    private var fallbackAnalyticstitle: String? = null
    /**
     * Falls back in order: getTitle(), which is only non-null when the back stack has entries,
     * then the last text built by getTitleText, then an empty string if neither exists yet.
     */
    internal val analyticsTitle: String
        get() = getTitle() ?: fallbackAnalyticstitle ?: ""

    override val screenName: ScreenNames
        get() = viewModel.getScreenName()

    override val pageType: PageTypes.WishListProductListPage
        get() = viewModel.getPageType()

    override fun getViewType(): ViewType =
        ViewType.MULTIPLE_WISH_LIST

    override fun hideToolbarShadowByDefault(): Boolean? = true
    /**
     * Returns a title only when the parent fragment manager has at least one back stack entry;
     * with zero entries it returns null and the list name is used.
     */
    override fun getTitle(): String? = if (parentFragmentManager.backStackEntryCount > 0) {
        getString(R.string.fragment_wish_list)
    } else null

    /**
     * Every cell event is ignored while offline. The adapter is still told the transaction is
     * finished, as onBagSuccess and onBagError also do after a reply, so it can leave the state it
     * entered on the tap.
     */
    private val listener = object : ViewHolderListener<SectionEvents> {
        override fun handle(event: SectionEvents) {
            if (isConnected()) {
                when (event) {
                    is SectionEvents.AddItemToBag -> viewModel.addItemToBag(event.partNumber, false)
                    is SectionEvents.RemoveItem -> viewModel.removeFromWishList(viewModel.wishListId, event.id)
                    is SectionEvents.OnClick -> onItemClick(event.position)
                    is SectionEvents.OnLongClick -> onItemLongClick(event.position)
                }
            } else {
                ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
                wishListAdapter?.transactionFinished()
            }
        }
    }

    override fun observeState() {
        viewModel.apply {
            // Each new state first hides the error view, so only the branches that need it (empty,
            // error, not signed in) show it again; a null state changes nothing else.
            observeNullable(listState) { state ->
                binding.errorView.isVisible = false
                when (state) {
                    LoadingState.IS_LOADING -> onIsLoading()
                    LoadingState.IS_LOADING_MORE -> onIsLoading(true)
                    LoadingState.IS_EMPTY -> onIsEmpty()
                    LoadingState.LOADED -> onListLoaded()
                    LoadingState.ERROR_LOADING -> onErrorLoading()
                    LoadingState.ERROR_LOADING_GUEST -> onGuestErrorLoading()
                    else -> Unit
                }
            }
            // The handler receives both the ViewModel and this fragment, so it can reach the
            // internal members of this class.
            observe(itemResult, WishListFragmentResourceHandler(this, this@WishListFragment))

            viewLifecycleOwner.launchOnStarted { observeStateCoroutine(this@apply, this@WishListFragment) }

            // Takes the latest item list. An empty list is skipped unless the state is already
            // LOADED, so the empty view does not flash while a load is running.
            observe(items) { list ->

                val isLoaded = viewModel.listState.value == LoadingState.LOADED

                if (list.isEmpty() && !isLoaded) return@observe

                if (list.isNotEmpty()) {
                    wishListAdapter?.submitList(list)
                    wishListAdapter?.updateAfterTransaction()
                    // Prefers the server total over the number of loaded items; for example, with
                    // totalCount null and 12 items, the title shows 12.
                    updateTitleText(totalCount.value ?: list.size)

                    // Impressions are only tracked while the wish list screen is visible, so
                    // updates that arrive in the background send no event.
                    if (viewModel.isWishListScreenVisible) {
                        trackViewItemList()
                    }
                } else if (!viewModel.isItemsBeingFetch) {
                    onIsEmpty()
                }
            }

            // Placeholders are only shown while loading, or when the adapter has no items yet.
            // With no adapter, itemCount is null and the comparison is false, so only the loading
            // check applies.
            observe(placeholders) { list ->
                val shouldShow = wishListAdapter?.itemCount == 0
                if (viewModel.isLoading() || shouldShow) {
                    val hasItems = list.isNotEmpty()
                    onLoaded(hasItems)
                    wishListAdapter?.submitList(list)
                    // onListLoaded makes the grid visible so the placeholders can be seen; real
                    // items later replace them through the items observer.
                    onListLoaded()
                }
            }

            observe(totalCount) { count ->
                updateTitleText(count)
            }
        }
    }

    /**
     * Reads the visible range from the GridLayoutManager on every scroll event; while the grid is
     * empty those positions are RecyclerView.NO_POSITION.
     */
    private fun getAdapterScrollListener(layoutManager: GridLayoutManager) = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Both the alerts list check and the debug switch must be true; otherwise scrolling
            // marks nothing.
            val isPdpInAlertsAvailable = viewModel.isWishListAlerts() && viewModel.isDebugWishListAlertsMarkAsSeenEnabled()
            // Mark Wish List alerts as seen.
            if (isPdpInAlertsAvailable) {
                viewModel.markWishListAlertsAsSeen(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
            }
        }
    }

    //region HELPER METHODS
    internal fun trackViewItemList() {
        // Items without a skuSummary are dropped before indexing, so positions count only the kept
        // items; with three items where the second has no sku, the indices sent are 0 and 1.
        val list: List<SkuSummary> = viewModel.items.value
            .orEmpty()
            .mapNotNull { it.skuSummary }

        val listType = ItemListName.Wishlist.name
        // The screen name is the visible list title, while listName gets the fixed list type name;
        // the two are easy to swap.
        val listName = analyticsTitle
        val pageCategory = PageCategories.WishList.name

        val analyticItems = list
            .mapIndexed { index, item -> item.convertToAnalyticsItem(index, true) }

        // No event is sent when no item has a skuSummary.
        if (list.isNotEmpty()) {
            viewModel.trackEvent(
                WishListTrackEvents.ViewItemList(
                    screenName = listName,
                    analyticItems = analyticItems,
                    listName = listType,
                    pageCategory = pageCategory,
                ),
            )
        }
    }

    private fun trackAddToBag(wishListItem: WishListItem?) {
        // The single item is always sent at index 0; if the item or its skuSummary is null,
        // nothing is tracked.
        val itemToAdd = wishListItem?.skuSummary?.convertToAnalyticsItem(0, true)
        val list = listOfNotNull(itemToAdd)
        val listType = ItemListName.Wishlist.name
        val listName = analyticsTitle
        val pageCategory = PageCategories.WishList.name
        if (itemToAdd != null) {
            viewModel.trackEvent(
                WishListTrackEvents.AddToCart(
                    screenName = listName,
                    analyticItems = list,
                    listName = listType,
                    pageCategory = pageCategory,
                ),
            )
        }
    }

    /**
     * Builds the title from the current wishListId. The raw string is kept for analytics before it
     * is parsed as HTML, so fallbackAnalyticstitle can contain markup that the displayed Spanned
     * does not show.
     */
    private fun getTitleText(cachedTotalCount: Int): Spanned {
        val wishListId = viewModel.wishListId
        val text = (
            when (wishListId) {
                // Wish list alerts
                -2L -> {
                    // The alerts title shows the unseen count, not cachedTotalCount, so a list of
                    // 10 alerts with 3 unseen shows 3, and with 0 unseen shows the bare title.
                    val unseenCount = viewModel.wishListAlerts.unseenCount
                    if (unseenCount > 0) {
                        // BidiFormatter wraps the title so that right-to-left text next to the
                        // number does not reorder the count in the final string.
                        getString(R.string.wish_list_multiple).format(
                            BidiFormatter.getInstance().unicodeWrap(getString(R.string.wish_list_alerts_title)),
                            unseenCount,
                        )
                    } else {
                        getString(R.string.wish_list_alerts_title)
                    }
                }
                // Wish list closet
                -3L -> {
                    // The closet title shows the total; for example, 5 gives the multiple format
                    // with the closet title and 5, while 0 gives the title alone.
                    if (cachedTotalCount > 0) {
                        getString(R.string.wish_list_multiple).format(
                            BidiFormatter.getInstance().unicodeWrap(getString(R.string.wish_list_closet_title)),
                            cachedTotalCount,
                        )
                    } else {
                        getString(R.string.wish_list_closet_title)
                    }
                }
                else -> {
                    val name = viewModel.getWishListName()
                    val otherName = viewModel.selectedWishList?.name
                    //Setuping names....
                    val names: String? = when {
                        name.isNotNullOrBlank() -> name
                        otherName.isNotNullOrBlank() -> otherName
                        getTitle().isNotNullOrBlank() -> getTitle()
                        else -> getString(R.string.fragment_wish_list)
                    }
                    // The guest branch comes before the zero check, so a shared list shows its
                    // count even when it is 0. The muted text colour is formatted in as a hex
                    // value, and fromHtml then reads the markup.
                    if (isGuestWishList()) {
                        getString(R.string.wish_list_shared).format(
                            names,
                            (cachedTotalCount),
                            requireContext().getColorHex(R.color.text_dark_muted),
                        )
                    } else if (cachedTotalCount == 0) {
                        names
                    } else {
                        // Uses the ViewModel's locale and ANYRTL_LTR, so a name with any
                        // right-to-left character is wrapped as right-to-left.
                        getString(R.string.wish_list_multiple).format(
                            BidiFormatter.getInstance(viewModel.getLocale()).unicodeWrap(names, TextDirectionHeuristicsCompat.ANYRTL_LTR),
                            (cachedTotalCount),
                        )
                    }
                }
            }
            ).also { fallbackAnalyticstitle = it }

        return StringUtils.fromHtml(text)
    }

    internal fun updateTitleText(cachedTotalCount: Int) {
        val titleText = getTitleText(cachedTotalCount)
        // fallbackAnalyticstitle is already updated at this point even when the text is unchanged
        // and nothing is posted.
        if (titleText == binding.wishListTotalCount.text) return
        // The write is deferred until the view lifecycle is resumed, so a title computed while the
        // fragment is paused appears on resume.
        viewLifecycleOwner.launchOnResumed {
            withContext(Dispatchers.Main) {
                binding.wishListTotalCount.text = titleText
            }
        }
    }
    //endregion

    //region State change methods
    private fun onListLoaded() {
        binding.apply {
            errorView.isGone = true
            recyclerView.isVisible = true
            // The sort button stays hidden on the alerts list and is shown for every other list
            // once it loads.
            if (viewModel.isWishListAlerts()) {
                filterFab.hide()
            } else {
                filterFab.show()
            }
            wishListAdapter?.transactionFinished()
            clearLoading()
        }
    }

    /**
     * run gives the nullable adapter as this; the snackbar and tracking still run when there is no
     * adapter.
     */
    internal fun onBagSuccess(partNumber: String?): Unit = wishListAdapter.run {
        // reactiving UI
        this?.transactionFinished()
        showSnackbar(R.string.wish_list_item_added_to_bag)

        // Tracking Add to bag
        val items = viewModel.items.value.orEmpty()
        // Matches the added part number against the loaded items, ignoring case; if no item
        // matches, nothing is tracked.
        val item = items.firstOrNull { it.partNumber.equals(partNumber, ignoreCase = true) }

        item?.let {
            trackAddToBag(wishListItem = it)
        }
    }

    internal fun onBagError(epsError: List<ApiError>?): Unit = wishListAdapter.run {
        // reactiving UI
        this?.transactionFinished()
        // Only the first error's message is shown; a null or empty error list, or a null message,
        // shows nothing.
        epsError?.firstOrNull()?.message?.apply { showSnackbar(this) }
    }

    private fun onErrorLoading() {
        // Users who can see lists get an error title in the top bar; everyone else gets the
        // sign-in screen without a sort button. Both paths then show the error view and hide the
        // grid.
        if (isAuthenticatedOrGuest()) {
            binding.apply {
                wishListTopBarWrapper.isVisible = true
                wishListTotalCount.text = getString(R.string.wish_list_error_title)
                errorView.setTextTop(getString(R.string.error_loading_data_top))
                errorView.bottomVisibility(false, true)
            }
        } else {
            setNotAuthenticatedScreen()
            binding.filterFab.hide()
        }
        binding.apply {
            errorView.isVisible = true
            recyclerView.isGone = true
        }
        clearLoading()
    }

    /**
     * Runs when a shared list fails to load. While online, the guest key is dropped and the id is
     * reset to -1L, the default newInstance uses, so the next load does not request the shared
     * list again. Offline, both values are kept.
     */
    private fun onGuestErrorLoading() {
        if (isConnected()) {
            viewModel.apply {
                wishListId = -1L
                guestAccessKey = null
            }
        }
        if (viewModel.isAuthenticated()) {
            viewModel.getItems()
        } else {
            // A user who is not signed in goes back through setup, which builds the screen again
            // for the new ViewModel state.
            setup()
        }
    }

    /**
     * Loading the next page (fromScroll true) keeps the current title and adapter state; a full
     * load shows the updating text and tells the adapter that loading has started.
     */
    private fun onIsLoading(fromScroll: Boolean = false) {
        if (!fromScroll) {
            binding.wishListTotalCount.text = getString(R.string.wish_list_updating)
            wishListAdapter?.loadingStarted()
        }
        showLoadingBar()
    }

    private fun onIsEmpty() {
        binding.apply {
            errorView.isVisible = true
        }
        when {
            // Each list type gets its own empty message. Regular lists also get the action button;
            // if no type matches, the error view shows whatever text it already had.
            viewModel.isWishList() -> {
                binding.errorView.apply {
                    bottomVisibility(true, false)
                    setTextTop(getString(R.string.wish_list_empty_text_top))
                }
                setErrorButtonMessage()
            }
            viewModel.isWishListAlerts() -> {
                binding.errorView.apply {
                    bottomVisibility(false, true)
                    setTextTop(getString(R.string.wish_list_alerts_empty_text_top))
                    setTextBottom(getString(R.string.wish_list_alerts_empty_text_bottom))
                }
            }
            viewModel.isWishListCloset() -> {
                binding.errorView.apply {
                    bottomVisibility(false, true)
                    setTextTop(getString(R.string.wish_list_closet_empty_text_top))
                    setTextBottom(getString(R.string.wish_list_closet_empty_text_bottom))
                }
            }
        }
        binding.apply {
            recyclerView.isGone = true
        }
        clearLoading()
    }

    /**
     * The feature toggle swaps the two gestures: when it is on, a tap opens details and a long
     * press opens the product page; when it is off, the two are reversed.
     */
    private fun onItemClick(position: Int) {
        when {
            FeatureToggleUtils.isWishListDetailsEnabled() -> openWishListItemDetails(position)
            else -> openWishListItemPdp(position)
        }
    }
    private fun onItemLongClick(position: Int) {
        when {
            FeatureToggleUtils.isWishListDetailsEnabled() -> openWishListItemPdp(position)
            else -> openWishListItemDetails(position)
        }
    }

    /**
     * Placeholders open nothing. The details sheet gets the list name and the list type, with
     * PRIMARY used when the type is unknown.
     */
    private fun openWishListItemDetails(position: Int) {
        wishListAdapter?.getItemByPosition(position)?.let { wishListItem ->
            if (!wishListItem.isPlaceholder()) {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                wishListItem.run {
                    WishListDetailsFragment.newInstance(
                        item = wishListItem,
                        wishListName = viewModel.getWishListName(),
                        wishListType = viewModel.getWishListType() ?: WishListType.PRIMARY,
                    )
                        .show(transaction, "WISH_LIST_SELECTOR_TAG")
                }
            }
        }

        //Track open
        if (viewModel.isWishList()) {
            viewModel.trackEvent(WishListTrackEvents.WishListOpenWishListDetails(screenName = analyticsTitle))
        } else if (viewModel.isWishListAlerts()) {
            viewModel.trackEvent(WishListTrackEvents.AlertOpenPdp(screenName = analyticsTitle))
        } else if (viewModel.isWishListCloset()) {
            viewModel.trackEvent(WishListTrackEvents.ClosetOpenPdp(screenName = analyticsTitle))
        }
    }

    private fun openWishListItemPdp(position: Int) {
        wishListAdapter?.getItemByPosition(position)?.let { wishListItem ->
            if (!wishListItem.isPlaceholder()) {
                val sku = wishListItem.skuSummary
                // The product page is only opened for a displayable sku with a non-empty part
                // number; any other item shows a generic error toast.
                if (sku != null && sku.displayable && sku.partNumber.isNotEmpty()) {
                    // Track Open Pdp
                    when {
                        viewModel.isWishList() -> viewModel.trackEvent(WishListTrackEvents.WishListOpenPdp(screenName = analyticsTitle))
                        viewModel.isWishListAlerts() -> viewModel.trackEvent(WishListTrackEvents.AlertOpenPdp(screenName = analyticsTitle))
                        viewModel.isWishListCloset() -> viewModel.trackEvent(WishListTrackEvents.ClosetOpenPdp(screenName = analyticsTitle))
                    }

                    if (viewModel.isWishListAlerts()) {
                        // On the alerts list this flag is set on the ViewModel before leaving for
                        // the product page.
                        viewModel.isBackFromPdp = true
                    }

                    val partNumberDomain: String = sku.partNumber
                    // The product page gets the part number together with the variant part number
                    // of the sku.
                    activityCallbacks.navigateToDetailsFragment(
                        productId = partNumberDomain,
                        colourId = sku.variantPartNumber,
                    )
                } else {
                    ViewUtils.showToast(activity, R.string.wish_list_item_generic_error, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    private fun onSignInButtonClick() {
        if (isConnected()) {
            // Opens the account activity on its login screen through the ACCOUNT_ACTIVITY extra;
            // offline, only a toast is shown.
            val intent = Intent(requireContext(), AccountActivity::class.java).apply {
                putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
            }
            requireContext().startActivity(intent)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun onWhatsNewButtonClick() {
        activityCallbacks.navigateToWhatsNew()
    }

    private fun isGuestWishList(): Boolean {
        return viewModel.isGuestWishList()
    }

    internal fun isAuthenticatedOrGuest(): Boolean {
        return viewModel.isAuthenticated() || viewModel.isGuestWishList()
    }

    private fun clearLoading() {
        // The delayed transition animates the visibility change of the loading bar instead of
        // switching it at once.
        TransitionManager.beginDelayedTransition(binding.loadingMoreBar)
        binding.loadingMoreBar.isVisible = false
    }

    /**
     * Decides whether the bottom loading bar shows while the next page loads: it stays hidden when
     * nothing is loaded or on the first page.
     */
    private fun showLoadingBar() {
        if (viewModel.items.value.isNullOrEmpty()) {
            clearLoading()
        } else if (viewModel.isInitialPage()) {
            clearLoading()
        } else if (!binding.recyclerView.canScrollMore()) {
            TransitionManager.beginDelayedTransition(binding.loadingMoreBar)
            binding.loadingMoreBar.isVisible = true
        } else {
            // Otherwise it waits LOADING_MORE_DELAY and shows the bar only if the ViewModel is
            // still loading more, so a page that arrives within 500 ms never shows it.
            viewLifecycleOwner.launchOnResumed {
                delay(LOADING_MORE_DELAY)
                if (viewModel.isLoadingMore()) {
                    TransitionManager.beginDelayedTransition(binding.loadingMoreBar)
                    binding.loadingMoreBar.isVisible = true
                }
            }
        }
    }

    /**
     * Values such as the remove-disabled flag, locale and toggles are read once, when the adapter
     * is built; setAuthenticatedScreen builds one only when the grid has none, so later changes do
     * not reach it.
     */
    private fun createWishlistAdapter(): WishListAdapter {
        val countryIso = viewModel.getCountryIso()
        val wishListAdapter = WishListAdapter(
            isRemoveDisabled = this.viewModel.getWishListType().isRemoveDisabled(),
            userSegments = viewModel.getUserSegments(),
            locale = viewModel.getLocale(),
            countryIso = countryIso,
            isOmnibusEnabled = FeatureToggleUtils.isOmnibusEnabled(countryIso),
            isTonSyncFF = viewModel.isTon(),
            hasConsideredBadge = { viewModel.hasConsideredBadge(it) },
        )
        // The listener is removed again in onDestroyView.
        wishListAdapter.registerEventHandler(listener)
        return wishListAdapter
    }

    private fun setAuthenticatedScreen() {
        binding.apply {
            // The layout manager, adapter and scroll listener are set up only once per view, so
            // calling setupScreen again does not add a second scroll listener.
            if (this.recyclerView.adapter == null) {
                this.recyclerView.apply {
                    this.setHasFixedSize(true)
                    // The column count comes from an integer resource, so it can differ by device
                    // configuration.
                    this.layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.product_list_columns))
                    this.adapter = createWishlistAdapter()

                    val layoutManager = this.layoutManager as GridLayoutManager
                    this.addOnScrollListener(getAdapterScrollListener(layoutManager))
                }
            }
            // && binds tighter than ||, so the arrow shows only when multiple lists are enabled
            // and the user is not an unsigned guest. For example, an unsigned guest with multiple
            // lists enabled gets no arrow, and so does a signed-in user with multiple lists
            // disabled.
            val isDropdownVisible = !(this@WishListFragment.isGuestWishList() && !this@WishListFragment.viewModel.isAuthenticated() || !viewModel.isMultipleEnabled())
            dropdownArrow.isVisible = isDropdownVisible
            wishListTopBarWrapper.isVisible = true
            // The title wrapper opens the list selector, so it is disabled whenever the arrow is
            // hidden.
            wishListTotalCountWrapper.isEnabled = isDropdownVisible
            // The alerts button needs the alerts feature and is hidden for unsigned guests, using
            // the same guest test as the arrow.
            wishListAlerts.isVisible = viewModel.isWishListAlertsAvailable() &&
                !(this@WishListFragment.isGuestWishList() && !viewModel.isAuthenticated())
            // Uses the last known total, or 0 if none has arrived yet.
            updateTitleText(viewModel.totalCount.value.orZero())
            setErrorButtonMessage()
        }
    }

    /**
     * Hides the whole top bar and clears the title, then shows the empty message with the sign-in
     * button instead of the grid.
     */
    private fun setNotAuthenticatedScreen() {
        binding.apply {
            dropdownArrow.isVisible = false
            wishListTopBarWrapper.isVisible = false
            wishListTotalCountWrapper.isEnabled = false
            wishListTotalCount.text = ""
            recyclerView.isGone = true
            errorView.isVisible = true
            errorView.bottomVisibility(true, false)
            errorView.setTextTop(getString(R.string.wish_list_empty_text_top))
            setErrorButtonMessage()
            filterFab.hide()
        }
    }

    private fun setErrorButtonMessage() {
        // Chooses the same two cases as setOnErrorButtonClick, so the button text matches its
        // action: What's New for users who can see lists, sign in for everyone else.
        val textResId = if (isAuthenticatedOrGuest()) {
            R.string.wish_list_empty_text_bottom
        } else R.string.wish_list_sign_in_to_sync
        binding.errorView.button.showAction(
            textResId,
        )
    }

    private fun setupFilterFab(sortOption: WishListSortOption) {
        // Tooltips on views need API 26, so older devices get the icon only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both when blocks are expressions over WishListSortId, so adding a sort value does
            // not compile until it has both a label and an icon here.
            val icon = when (sortOption.sortId) {
                WishListSortId.RECENTLY_ADDED -> R.string.wish_list_sort_by_recently_added
                WishListSortId.HIGH_TO_LOW -> R.string.wish_list_sort_by_price_high_to_low
                WishListSortId.LOW_TO_HIGH -> R.string.wish_list_sort_by_price_low_to_high
                WishListSortId.AVAILABILITY -> R.string.wish_list_sort_by_availability
            }
            binding.filterFab.tooltipText = getString(R.string.wish_list_sort_by_option).format(getString(icon))
        }

        val drawable = ContextCompat.getDrawable(
            requireContext(),
            when (sortOption.sortId) {
                WishListSortId.RECENTLY_ADDED -> R.drawable.ic_sort_recently_added
                WishListSortId.HIGH_TO_LOW -> R.drawable.ic_sort_high_to_low
                WishListSortId.LOW_TO_HIGH -> R.drawable.ic_sort_low_to_high
                WishListSortId.AVAILABILITY -> R.drawable.ic_sort_availability
            },
        )
        binding.filterFab.setImageDrawable(drawable)
    }
    //endregion

    //region Listeners
    override fun setup() {
        binding.wishListTotalCountWrapper.setOnClickListener { showListSelector() }
        binding.wishListAlerts.setOnClickListener {
            // Switch to the wish list alerts
            if (viewModel.wishListId != -2L) {
                val wishList = WishListEvent.Selected(
                    wishList = WishListSummary(
                        id = -2L,
                        name = "",
                        type = WishListType.ALERT,
                        sharedByUser = false,
                        sharedBy = null,
                        shareId = "",
                    ),
                )
                handleWishListEvent(event = wishList)
            }
        }

        binding.filterFab.apply {
            setOnClickListener {
                // Gives haptic feedback before opening the sort and filter sheet.
                performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                showSortBySelector()
            }
        }
        // The screen is built before the sort button gets the ViewModel's current sort option and
        // before the account state is collected.
        setOnErrorButtonClick()
        setupScreen()
        setupFilterFab(viewModel.sortOption)

        prepareAccountStateObserver()

        // Receives results from the selector and filter sheets. A bundle that holds
        // WISH_LIST_EVENT is a list change; any other bundle is read as a filter result. The
        // listener is tied to this fragment's lifecycle.
        parentFragmentManager.setFragmentResultListener("WISH_LIST_FRAGMENT_RESULT_KEY", this) { _, bundle ->
            if (bundle.containsKey("WISH_LIST_EVENT")) {
                // On API 33 and later the typed getters are used; older versions use the
                // deprecated getters with a safe cast, so a value of the wrong type becomes null.
                val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("WISH_LIST_EVENT", WishListEvent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("WISH_LIST_EVENT") as? WishListEvent
                }
                handleWishListEvent(event)
            } else {
                val sortOption: WishListSortOption? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(WISH_LIST_SORT_OPTION, WishListSortOption::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(WISH_LIST_SORT_OPTION) as? WishListSortOption
                }
                val catalogOptions: WishListFilterCatalogOptions? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(WISH_LIST_CATALOG_OPTIONS, WishListFilterCatalogOptions::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(WISH_LIST_CATALOG_OPTIONS) as? WishListFilterCatalogOptions
                }
                // A missing category list stays null here and becomes an empty list before
                // filtering.
                val selectedCategories: List<String>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("UNCHECKED_CAST")
                    bundle.getSerializable(WISH_LIST_CATEGORY_OPTIONS, ArrayList::class.java) as ArrayList<String>?
                } else {
                    @Suppress("DEPRECATION", "UNCHECKED_CAST")
                    bundle.getSerializable(WISH_LIST_CATEGORY_OPTIONS) as? ArrayList<String>
                }
                filterBy(sortOption, catalogOptions, selectedCategories.orEmpty())
            }
        }
    }

    /**
     * Users who can see lists, signed in or viewing a shared list, get the grid; everyone else
     * gets the sign-in screen.
     */
    internal fun setupScreen() {
        when {
            isAuthenticatedOrGuest() -> setAuthenticatedScreen()
            else -> setNotAuthenticatedScreen()
        }
    }

    private fun filterBy(sortOption: WishListSortOption?, catalogOptions: WishListFilterCatalogOptions?, selectedCategories: List<String>?) {
        // The sort button is only updated when a sort option was returned, but the ViewModel's
        // filter is called even when the sort is null.
        sortOption?.let { sort ->
            setupFilterFab(sort)
        }
        viewModel.filter(sortOption, catalogOptions, selectedCategories.orEmpty())
    }

    private fun setOnErrorButtonClick() {
        // The condition is checked on each tap, so the button follows changes in account state
        // made after setup.
        binding.errorView.button.setOnClickListener {
            if (isAuthenticatedOrGuest()) {
                onWhatsNewButtonClick()
            } else {
                onSignInButtonClick()
            }
        }
    }

    private fun prepareAccountStateObserver() {
        // If the ViewModel has no account state flow, the block ends without collecting anything.
        viewLifecycleOwner.launchWithRepeat {
            viewModel.userAccountState?.collect(
                AccountStateCollector(fragment = this@WishListFragment),
            )
        }
    }

    /**
     * Opens the selector from the activity's fragment manager and passes the current list id; its
     * choice comes back through the result listener set up in setup.
     */
    private fun showListSelector() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        WishListSelectorFragment.newInstance(
            areActionEnabled = true,
            wishListId = viewModel.wishListId,
        ).show(transaction, "WISH_LIST_SELECTOR_TAG")
    }

    private fun showSortBySelector() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The filters are refreshed before copy() is called, so the sheet gets a current snapshot
        // and not the ViewModel's own object.
        viewModel.catalogOptions.updateFilters()
        WishListFilterFragment.newInstance(
            sortOption = viewModel.sortOption,
            wishListFilterCatalogOptions = viewModel.catalogOptions.copy(),
            selectedCategories = viewModel.categoryOptions,
            categories = viewModel.getWishListCategories(),
        ).show(transaction, "WISH_LIST_SORT_BY_SELECTOR_TAG")
    }

    /**
     * A null event, for example a bundle value that failed the cast, is ignored.
     */
    private fun handleWishListEvent(event: WishListEvent?) {
        event ?: return
        // The alerts button is marked selected only when the target list is the alerts list.
        binding.wishListAlerts.isSelected = viewModel.isWishListAlerts(event.wishList.id)
        // The updating text is shown at once, before the reload starts.
        binding.wishListTotalCount.text = getString(R.string.wish_list_updating)
        when (event) {
            is WishListEvent.Created -> showSnackbar(R.string.wish_list_created)
            is WishListEvent.Updated -> showSnackbar(R.string.wish_list_updated)
            WishListEvent.Deleted -> showSnackbar(R.string.wish_list_deleted)
            else -> Unit
        }

        // The id of the target list is passed to getItems below, which reloads the grid with that
        // list.
        val wishListId = event.wishList.id
        val isAlertType: Boolean = viewModel.isWishListAlerts(wishListId)
        val isClosetType: Boolean = viewModel.isWishListCloset(wishListId)
        val isGuest: Boolean = viewModel.isGuestWishList()
        val isPersonalShopper: Boolean = event.wishList.type == WishListType.PERSONAL_SHOPPER

        // Only regular lists are saved as the selection. Alerts, closet, personal-shopper lists
        // and guest viewing leave the saved choice unchanged. It is saved before the reload,
        // which reads it: after a deletion the primary list replaces the deleted one.
        if (!isAlertType && !isClosetType && !isGuest && !isPersonalShopper) {
            viewModel.saveSelectedWishList(event.wishList)
        }

        //Updating the wish list id and refreshing the content
        viewModel.getItems(wishListId)
    }

    private fun showSnackbar(@StringRes text: Int) {
        ApplicationUtils.showSnackbar(requireView(), text)
    }

    /**
     * Internal, unlike the string resource overload, so code outside this class in the module can
     * show server messages.
     */
    internal fun showSnackbar(text: String) {
        ApplicationUtils.showSnackbar(requireView(), text)
    }

    /**
     * Tracks a screen view each time the fragment becomes visible again, using the current
     * analytics title.
     */
    private fun onHiddenChanged() {
        if (!isHidden) {
            viewModel.trackScreen(analyticsTitle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event collectors start when the view lifecycle reaches STARTED.
        viewLifecycleOwner.launchOnStarted {
            launchEventCollectors(this@WishListFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides any loading bar left visible from before the fragment was paused.
        clearLoading()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, since wishListAdapter is read through the binding's
        // RecyclerView, which needs the view to still exist.
        wishListAdapter?.unregisterEventHandler()
        super.onDestroyView()
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        onHiddenChanged()
    }
    //endregion

    companion object {

        /**
         * These keys name the fragment arguments and the entries of the result bundle read in
         * setup.
         */
        const val WISH_LIST_FRAGMENT_TAG = "WISH_LIST_FRAGMENT_TAG"
        /**
         * newInstance stores -1L when it gets a null id, so this argument is always a Long.
         */
        const val WISH_LIST_ID = "WISH_LIST_ID"
        const val WISH_LIST_GUEST_ACCESS_KEY = "WISH_LIST_GUEST_ACCESS_KEY"
        const val WISH_LIST_SORT_OPTION = "WISH_LIST_SORT_OPTION"
        const val WISH_LIST_CATALOG_OPTIONS = "WISH_LIST_CATALOG_OPTIONS"
        const val WISH_LIST_CATEGORY_OPTIONS = "WISH_LIST_CATEGORY_OPTIONS"
        /**
         * Milliseconds that showLoadingBar waits before it shows the bar for a page load started
         * mid-scroll.
         */
        private const val LOADING_MORE_DELAY = 500L

        const val WISH_LIST_TYPE = "WISH_LIST_TYPE"

        /**
         * Creates a new instance of WishListFragment
         * @param wishListId Used to show a specific multiple wish list by id
         * @param wishListGuestAccessKey Used to show a specific shared wish list.
         * @return WishListFragment instance
         */
        fun newInstance(wishListId: Long? = -1L, wishListGuestAccessKey: String? = null) =
            WishListFragment().withArguments(
                WISH_LIST_ID to (wishListId ?: -1L),
                WISH_LIST_GUEST_ACCESS_KEY to wishListGuestAccessKey,
            )
    }
}
