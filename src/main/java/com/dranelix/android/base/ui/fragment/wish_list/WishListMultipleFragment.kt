/*
 * Hosts one selectable wish list as a paged product grid, with a header that opens a list selector
 * and a button that opens a sort selector. The view model exposes loading state, items,
 * placeholders, totals and item and bag results as observable streams, and observeState maps each
 * one to changes in the views and the adapter. Item taps and actions come back through the adapter
 * callbacks, and this fragment forwards them to the view model as bag or removal requests.
 * Dependencies are injected in onAttach, which must happen before onCreate builds the view model
 * from the factory; the list id and guest key live in the arguments or the saved state.
 */
package com.dranelix.android.base.ui.fragment.wish_list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentMultipleWishListBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.wish_list.WishListPagingAdapter
import com.dranelix.android.base.ui.fragment.base.ViewModelFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment
import com.dranelix.android.base.ui.fragment.wish_list.interfaces.WishListMultipleHandler
import com.dranelix.android.base.ui.fragment.wish_list.selector.WishListMultipleSelectorFragment
import com.dranelix.android.base.ui.fragment.wish_list.sort.WishListSortFragment
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData
import com.dranelix.android.base.ui.model.GenericDataResource
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.wishlist.WishListViewModel
import com.dranelix.android.base.ui.viewmodel.wishlist.multiple.WishListMultipleViewModel
import com.dranelix.android.base.ui.viewmodel.wishlist.multiple.WishListMultipleViewModelFactory
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.canScrollMore
import com.dranelix.android.base.utils.extensions.getComponentProvider
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.zlayer.core.view.ViewComponent
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.core.viewBinding
import com.dranelix.persistence.models.SortId
import com.dranelix.persistence.models.WishListSortOption
import com.obrario.sdk.wishlist.model.WishListItem
import javax.inject.Inject
import kotlinx.coroutines.delay

class WishListMultipleFragment : ViewModelFragment<WishListMultipleViewModel>(),
    OnBackPressInterceptListener, WishListMultipleHandler, ViewComponent {

    override val layoutRes = R.layout.fragment_multiple_wish_list
    private val binding by viewBinding(FragmentMultipleWishListBinding::bind)
    /**
     * Created lazily on first use, which happens in setup after onCreate has built the view model,
     * so the guest flag and user segments are read once and stay fixed for this adapter.
     */
    private val wishListAdapter: WishListPagingAdapter by lazy {
        WishListPagingAdapter(isGuest(), viewModel.getUserSegments(), this::onItemAction,
            this::onItemClick, this::onItemLongClick)
    }

    @Inject
    lateinit var viewModelFactory: WishListMultipleViewModelFactory

    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    override fun getTitle() = getString(R.string.fragment_wish_list)

    override fun getViewType() = ViewType.MULTIPLE_WISH_LIST

    override fun hideToolbarShadowByDefault(): Boolean? = true

    /**
     * Every list state first hides the error view; a state that fails or is empty shows it again.
     * Null and any unlisted state fall into the empty else branch.
     */
    override fun observeState() {
        observeNullable(viewModel.listState) {
            binding.errorView.visibility = View.GONE
            when (it) {
                WishListViewModel.LoadingState.IS_LOADING -> onIsLoading()
                WishListViewModel.LoadingState.IS_LOADING_MORE -> onIsLoading(true)
                WishListViewModel.LoadingState.IS_EMPTY -> onIsEmpty()
                WishListViewModel.LoadingState.LOADED -> onListLoaded()
                WishListViewModel.LoadingState.ERROR_LOADING -> onErrorLoading()
                else -> {}
            }
        }

        observe(viewModel.itemResult) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val items = viewModel.items.value ?: emptyList<WishListItem>()
                    // resource.data is compared with each wish list item id, ignoring case. Only a
                    // match invalidates the paged data source, which triggers a reload, and lowers
                    // the total by one, so a result for an item already gone changes nothing.
                    if (items.any { it.wishListItemID.equals(resource.data ?: "", true) }) {
                        viewModel.items.value?.dataSource?.invalidate()
                        viewModel.decrementTotalCount()
                    }
                }
                Resource.Status.ERROR -> {
                    wishListAdapter.transactionFinished()
                    resource.errors?.firstOrNull()?.let { error -> showSnackbar(error.message) }
                }
            }
        }
        // The adapter's pending transaction is finished after every bag emission, even a null one,
        // so a busy item never stays stuck when no status arrives.
        observeNullable(viewModel.bag) {
            it?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> onBagSuccess(it)
                    Resource.Status.ERROR -> onBagError(it)
                }
            }
            wishListAdapter.transactionFinished()
        }
        // An empty page shows the empty state but is still submitted, so the adapter never keeps
        // showing old rows.
        observe(viewModel.items) {
            if (it.isEmpty()) onIsEmpty()
            wishListAdapter.submitList(it)
            wishListAdapter.updateAfterTransaction()
        }
        // Placeholders are only applied while the view model reports loading, so a late
        // placeholder emission cannot overwrite real items.
        observe(viewModel.placeholders) { placeholders ->
            if (viewModel.isLoading()) {
                onLoaded(placeholders.isNotEmpty())
                wishListAdapter.submitList(placeholders)
                onListLoaded()
            }
        }
        observe(viewModel.totalCount) { totalCount ->
            updateTitleText(totalCount)
        }
    }

    private fun showSnackbar(stringRes: Int) {
        ApplicationUtils.showSnackbar(requireView(), stringRes)
    }

    private fun showSnackbar(message: String?) {
        ApplicationUtils.showSnackbar(requireView(), message.orEmpty())
    }

    private fun onBagError(resource: Resource<GenericDataResource<*>>) {
        wishListAdapter.transactionFinished()
        resource.errors?.firstOrNull()?.message?.let { showSnackbar(it) }
        viewModel.trackAddToBagError()
    }

    private fun onBagSuccess(resource: Resource<GenericDataResource<*>>) {
        wishListAdapter.transactionFinished()
        showSnackbar(R.string.wish_list_item_added_to_bag)

        // The added part number is read from resource.data.data as a String and matched against
        // each item's partNumber, ignoring case; indexOfFirst returns INVALID_INDEX (-1) when
        // nothing matches, and then nothing is tracked.
        viewModel.items.value?.let {
            val positionInBag =
                it.indexOfFirst { it.partNumber.equals(resource.data?.data as? String, true) }
            if (positionInBag != INVALID_INDEX) {
                trackOnItemAddedToBag(positionInBag)
            }
        }
    }

    /**
     * Injection runs before super.onAttach so viewModelFactory is set before onCreate passes it to
     * init. A host that does not implement ActionBarActivityCallbacks is rejected, because
     * navigation depends on activityCallbacks.
     */
    override fun onAttach(context: Context) {
        getComponentProvider().inject(this)
        super.onAttach(context)

        if (context is ActionBarActivityCallbacks) {
            activityCallbacks = context
        } else {
            throw IllegalArgumentException("context to attach fragment must be BaseActionBarActivityCallbacks")
        }
    }

    /**
     * Only records the back press and returns false, leaving the back handling itself to the
     * activity.
     */
    override fun onBackPressIntercept(): Boolean {
        viewModel.trackBackPress()
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(WishListMultipleViewModel::class.java, viewModelFactory)
        // Saved state wins over the arguments, so a restored fragment keeps the list id and guest
        // key that onSaveInstanceState wrote under the same keys.
        val bundle = savedInstanceState ?: requireArguments()
        viewModel.wishListId = bundle.getLong(WISH_LIST_ID)
        viewModel.guestAccessKey = bundle.getString(WISH_LIST_GUEST_ACCESS_KEY)
    }

    /**
     * Shows "updating" in the header and a snackbar matching the event type, then reloads items
     * for the list id carried by the event.
     */
    override fun onEvent(event: WishListEvent) {
        binding.wishListTotalCount.text = getString(R.string.wish_list_updating)
        when (event) {
            is WishListEvent.Created -> showSnackbar(R.string.wish_list_created)
            is WishListEvent.Updated -> showSnackbar(R.string.wish_list_updated)
            WishListEvent.Deleted -> showSnackbar(R.string.wish_list_deleted)
            else -> {}
        }
        viewModel.getItems(event.wishListId)
    }

    /**
     * The back-press listener is registered in onResume and cleared in onPause, so it is only held
     * while the fragment is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    override fun onResume() {
        super.onResume()
        clearLoading()
        (activity as? BaseActionBarActivity).takeIf { it.isActive() }?.apply {
            setOnBackPressIntercept(this@WishListMultipleFragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(WISH_LIST_ID, viewModel.wishListId)
        outState.putString(WISH_LIST_GUEST_ACCESS_KEY, viewModel.guestAccessKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareAccountStateObserver()
        val context = activity
        // Picks the tracked page name from the runtime type of this fragment; both wish list
        // branches give "wishlist", and the product list branch can give null for search results.
        val pageName = when (val fragment: Any = this) {
            is ProductListPagingFragment -> {
                if (fragment.isDlp()) {
                    "product list page"
                } else {
                    when (fragment.getViewType()) {
                        ViewType.EIP_PREVIEW -> "eip preview"
                        ViewType.WHATS_NEW -> "just in"
                        ViewType.SEARCH_RESULTS -> null
                        else -> "product list page"
                    }
                }
            }
            is WishListPagingFragment -> "wishlist"
            else -> "wishlist"
        }

        viewModel.trackScreen(context, pageName)
    }

    /**
     * Reloads only when the user is authenticated or a guest and the device is connected;
     * otherwise the call does nothing.
     */
    fun reloadWishList() {
        if (isAuthenticated() && isConnected()) {
            viewModel.getItems()
        }
    }

    override fun setup() {

        binding.recyclerView.apply {
            // The column count comes from a resource integer, so the grid can differ across
            // configurations.
            layoutManager = GridLayoutManager(
                requireContext(),
                resources.getInteger(R.integer.product_list_columns)
            )
            adapter = wishListAdapter
        }

        binding.wishListTotalCountWrapper.setOnClickListener {
            showListSelector()
        }

        binding.sortFab.setOnClickListener {
            showSortBySelector()
        }

        // The same error-view button signs the user in when not authenticated and opens the
        // new-arrivals screen otherwise.
        binding.errorView.button.setOnClickListener {
            if (isAuthenticated()) {
                onWhatsNewButtonClick()
            } else {
                onSignInButtonClick()
            }
        }

        // The first load is started here only for an authenticated or guest user on the initial
        // page; later pages are left to the view model.
        if (isAuthenticated() && viewModel.isInitialPage()) {
            viewModel.getItems()
        }

        // Guests cannot switch lists, so the arrow is hidden and the header is not clickable.
        binding.dropdownArrow.visibility = if (isGuest()) View.GONE else View.VISIBLE
        binding.wishListTotalCountWrapper.isEnabled = !isGuest()
        setupSortFab(viewModel.sortOption)
    }

    /**
     * Called back from the sort selector; updates the button's icon and tooltip at once, then
     * reloads items with the new order.
     */
    override fun sortBy(sortOption: WishListSortOption) {
        setupSortFab(sortOption)
        viewModel.getItems(sortOption = sortOption)
    }

    internal fun onItemAction(action: WishListLiveData.WishListAction, itemId: String?) {
        // A null id is ignored. When offline, a toast is shown and the adapter's transaction is
        // finished so the item leaves its busy state without a request.
        if (itemId == null) return
        when {
            isConnected() -> when (action) {
                WishListLiveData.WishListAction.ADD -> viewModel.bagTransaction(BagLiveData.ItemTransaction.ADD_ITEM, itemId)
                WishListLiveData.WishListAction.REMOVE -> viewModel.removeFromWishList(viewModel.wishListId, itemId)
                else -> Unit
            }
            else -> {
                ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
                wishListAdapter.transactionFinished()
            }
        }
    }

    internal fun onItemClick(position: Int) {
        wishListAdapter.getItemByPosition(position)?.let {
            // Placeholder rows ignore taps. Only a displayable item with a non-empty part number
            // opens the details screen; a null designer name is passed as an empty string.
            if (!it.isPlaceholder()) {
                it.skuSummary?.apply {
                    when {
                        displayable && partNumber.isNotEmpty() -> activityCallbacks.navigateToDetailsFragment(partNumber, designerName ?: "")
                        else -> ViewUtils.showToast(activity, R.string.wish_list_item_generic_error, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    /**
     * Only items whose summary has a non-empty part number react. The takeIf check makes
     * skuSummary non-null for the !! below, and the image view's current width is used to pick the
     * images to load.
     */
    internal fun onItemLongClick(view: View, position: Int) {
        wishListAdapter.getItemByPosition(position)
            ?.takeIf { it.skuSummary?.partNumber?.isNotEmpty() ?: false }
            ?.let {
                val imageHolder = view.findViewById<ImageView>(R.id.item_image)!!
                ImageUtils.loadSecondaryImage(view,
                    imageHolder,
                    ImageUtils.getFinalImages(it.skuSummary!!, imageHolder.width))
            }
    }

    private fun showListSelector() {
        val manager = requireActivity().supportFragmentManager.beginTransaction()
        val selectorFragment = WishListMultipleSelectorFragment.newInstance(true, viewModel.wishListId)
        // The selector gets this fragment as its target with a request code so it can report the
        // chosen list back.
        selectorFragment.setTargetFragment(this@WishListMultipleFragment, WISH_LIST_MULTIPLE_FRAGMENT_SELECT_CODE)
        selectorFragment.show(manager, "WISH_LIST_MULTIPLE_SELECTOR_TAG")
    }

    private fun showSortBySelector() {
        val manager = requireActivity().supportFragmentManager.beginTransaction()
        val selectorFragment = WishListSortFragment.newInstance(viewModel.sortOption)
        selectorFragment.setTargetFragment(this@WishListMultipleFragment, WISH_LIST_FRAGMENT_SORT_BY_CODE)
        selectorFragment.show(manager, "WISH_LIST_SORT_BY_SELECTOR_TAG")
    }

    private fun trackOnItemAddedToBag(position: Int) {
        wishListAdapter.getItemByPosition(position)?.let {
            viewModel.trackItemAddedToBag(it)
        }
    }

    private fun setupSortFab(option: WishListSortOption) {
        // tooltipText only exists from API 26 (O), so older devices get the icon without a
        // tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both when blocks cover every SortId with no else branch, so a new sort id must be
            // added to both for this to compile.
            val labelId = when (option.sortId) {
                SortId.AVAILABILITY -> R.string.wish_list_sort_by_availability
                SortId.RECENTLY_ADDED -> R.string.wish_list_sort_by_recently_added
                SortId.HIGH_TO_LOW -> R.string.wish_list_sort_by_price_high_to_low
                SortId.LOW_TO_HIGH -> R.string.wish_list_sort_by_price_low_to_high
            }

            binding.sortFab.tooltipText = getString(R.string.wish_list_sort_by_option,
                getString(labelId))
        }

        // Getting a drawable from the context by resource id is used here for the icon that
        // matches the sort option.
        binding.sortFab.setImageDrawable(requireContext().getDrawable(when (option.sortId) {
            SortId.AVAILABILITY -> R.drawable.ic_sort_availability
            SortId.RECENTLY_ADDED -> R.drawable.ic_sort_recently_added
            SortId.HIGH_TO_LOW -> R.drawable.ic_sort_high_to_low
            SortId.LOW_TO_HIGH -> R.drawable.ic_sort_low_to_high
        }))
    }

    /**
     * Replaces the header with an error title, hides the grid and shows the error view with its
     * retry text.
     */
    private fun onErrorLoading() {
        binding.wishListTotalCount.text = getString(R.string.wish_list_error_title)
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.setTextTop(getString(R.string.error_loading_data_top))
        binding.errorView.bottomVisibility(false, true)
        binding.recyclerView.visibility = View.GONE
        clearLoading()
    }

    /**
     * The sort button is hidden as well, since there is nothing to sort.
     */
    private fun onIsEmpty() {
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.bottomVisibility(true, false)
        binding.errorView.setTextTop(getString(R.string.wish_list_empty_text_top))
        binding.errorView.button.updateAction(R.string.wish_list_empty_text_bottom)

        binding.recyclerView.visibility = View.GONE
        binding.sortFab.hide()
        clearLoading()
    }

    private fun onSignInButtonClick() {
        if (isConnected()) {
            // Opens the account screen on the login view without the option to continue as a
            // guest.
            val intent = Intent(requireContext(), AccountActivity::class.java)
            intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
            intent.putExtra("SHOW_PROCEED_AS_GUEST", false)
            requireContext().startActivity(intent)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    private fun onWhatsNewButtonClick() {
        activityCallbacks.navigateToWhatsNew()
        viewModel.trackOnWhatsNewClick()
    }

    /**
     * Counts a guest as authenticated, so guest lists pass every isAuthenticated check in this
     * class.
     */
    private fun isAuthenticated(): Boolean {
        return LoginUtils.isUserAuthenticated() || isGuest()
    }

    /**
     * Hides both the activity progress bar and the bottom load-more bar; the delayed transition
     * animates the bar's disappearance.
     */
    private fun clearLoading() {
        hideProgressBar()
        TransitionManager.beginDelayedTransition(binding.loadingMoreBar)
        binding.loadingMoreBar.visibility = View.GONE
    }

    private fun showLoadingBar() {
        // No item list yet means there is nothing to load more of, so all loading indicators are
        // cleared.
        val items = viewModel.items.value ?: return clearLoading()

        when {
            items.isEmpty() -> clearLoading()
            viewModel.isInitialPage() -> clearLoading()
            // When the grid is already scrolled to its end, the user is waiting at the bottom, so
            // the bar is shown at once.
            !binding.recyclerView.canScrollMore() -> {
                TransitionManager.beginDelayedTransition(binding.loadingMoreBar)
                binding.loadingMoreBar.visibility = View.VISIBLE
            }
            else -> {
                // Show the indicator only if loading more is still running after a short delay
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(LOADING_MORE_DELAY)
                    if (viewModel.isLoadingMore()) {
                        TransitionManager.beginDelayedTransition(binding.loadingMoreBar)
                        binding.loadingMoreBar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun hideProgressBar() {
        (activity as? BaseActionBarActivity)?.hideProgressBar()
    }

    private fun isGuest(): Boolean = viewModel.isGuest()

    /**
     * Falls back to the fragment title when the list has no name. Guests see the shared-list
     * format with the name, count and a muted hex color; others see the count only when it is
     * non-zero; a zero count shows the plain name.
     */
    private fun getTitleText(totalCount: Int): Spanned {
        var titleText = viewModel.getWishListName() ?: getTitle()
        titleText = when {
            isGuest() ->  {
                val textColor = requireContext().getCompatColor(R.color.text_dark_muted)
                // The color int is formatted as ARGB hex and the first two digits are cut off,
                // leaving RGB. For example, an opaque 0xFF757575 gives "FF757575" and then
                // "757575".
                val hexValue = String.format("%X", textColor).substring(2)
                String.format(getString(R.string.wish_list_shared), titleText, totalCount, hexValue)
            }
            totalCount != 0 -> String.format(getString(R.string.wish_list_multiple), titleText, totalCount)
            else -> titleText
        }

        // The formats may hold HTML markup, so the result is parsed into a Spanned.
        return StringUtils.fromHtml(titleText)
    }

    /**
     * previousAuthenticationState is null until the first emission, so the first account update
     * only sets up the views. A later emission whose state differs from the previous one reloads
     * the items.
     */
    private fun prepareAccountStateObserver() {
        var previousAuthenticationState: Boolean? = null
        viewModel.userAccountState?.let { userAccountState ->
            observeNullable(userAccountState) { user ->
                val isAuthenticated = user != null && isAuthenticated()
                if (isAuthenticated()) {
                    binding.dropdownArrow.visibility = if (isGuest()) View.GONE else View.VISIBLE

                    binding.wishListTotalCountWrapper.isEnabled = true
                    binding.errorView.button.updateAction(R.string.wish_list_empty_text_bottom)

                    val authenticationStateChanged = isAuthenticated != previousAuthenticationState

                    if (previousAuthenticationState != null && authenticationStateChanged) {
                        viewModel.getItems()
                    }
                } else {
                    // Signed-out state: the list cannot be switched, and the header and error
                    // button both show the sign-in prompt.
                    binding.dropdownArrow.visibility = View.GONE
                    binding.wishListTotalCountWrapper.isEnabled = false
                    binding.wishListTotalCount.text = getString(R.string.wish_list_sign_in_to_sync)
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.bottomVisibility(true, false)
                    binding.errorView.setTextTop(getString(R.string.wish_list_empty_text_top))
                    binding.errorView.button.updateAction(R.string.wish_list_sign_in_to_sync)
                    binding.recyclerView.visibility = View.GONE
                    binding.sortFab.hide()
                }

                previousAuthenticationState = isAuthenticated
            }
        }
    }

    /**
     * A first load resets the header text and puts the adapter into its loading state; loading
     * more only updates the bottom indicator.
     */
    private fun onIsLoading(isLoadingMore: Boolean = false) {
        if (!isLoadingMore) {
            binding.wishListTotalCount.text = getString(R.string.wish_list_updating)
            wishListAdapter.loadingStarted()
        }
        showLoadingBar()
    }

    private fun onListLoaded() {
        binding.errorView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.sortFab.show()
        // Finishes any pending item transaction so action buttons become usable again once new
        // data is shown.
        wishListAdapter.transactionFinished()
        clearLoading()
    }

    /**
     * Skips the work when the text would not change, so repeated count emissions do not replay the
     * fade.
     */
    private fun updateTitleText(totalCount: Int) {
        val titleText = getTitleText(totalCount)

        if (titleText == binding.wishListTotalCount.text) {
            return
        }

        // Fades the header out over the system long animation time, swaps the text, then fades it
        // back in. After each delay the alpha is set to its end value, so the text is fully shown
        // even if the animation was cut short. Text that is already invisible is swapped without
        // fading out.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val duration = binding.wishListTotalCount.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            if (binding.wishListTotalCount.alpha != 0.0f) {
                binding.wishListTotalCount.animate().alpha(0.0f).setDuration(duration)
                delay(duration)
                binding.wishListTotalCount.alpha = 0.0f
                binding.wishListTotalCount.text = titleText
                binding.wishListTotalCount.clearAnimation()
            } else {
                binding.wishListTotalCount.text = titleText
            }

            if (binding.wishListTotalCount.alpha != 1.0f) {
                binding.wishListTotalCount.animate().alpha(1.0f).setDuration(duration)
                delay(duration)
                binding.wishListTotalCount.alpha = 1.0f
            }
        }
    }

    companion object {

        /**
         * Sentinel returned by indexOfFirst when no element matches.
         */
        private const val INVALID_INDEX = -1
        /**
         * Delay in milliseconds before the load-more bar appears while the list can still scroll.
         */
        private const val LOADING_MORE_DELAY = 500L

        const val WISH_LIST_MULTIPLE_FRAGMENT_TAG = "WISH_LIST_MULTIPLE_FRAGMENT_TAG"
        /**
         * Request codes passed with setTargetFragment so the selector dialogs can identify this
         * fragment's request.
         */
        private const val WISH_LIST_MULTIPLE_FRAGMENT_SELECT_CODE = 10001
        const val WISH_LIST_MULTIPLE_FRAGMENT_UPDATED_CODE = 10002
        const val WISH_LIST_FRAGMENT_SORT_BY_CODE = 10003
        /**
         * Bundle keys used for both the fragment arguments and the saved instance state.
         */
        private const val WISH_LIST_ID = "WISH_LIST_ID"
        private const val WISH_LIST_GUEST_ACCESS_KEY = "WISH_LIST_GUEST_ACCESS_KEY"

        /**
         * A null or omitted list id is stored as -1L, so the arguments always hold a WISH_LIST_ID
         * value; the guest key may be null.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(listId : Long? = -1L, guestAccessKey: String? = null) =
            WishListMultipleFragment().withArguments(
                WISH_LIST_ID to (listId ?: -1L),
                WISH_LIST_GUEST_ACCESS_KEY to guestAccessKey
            )
    }
}
