/*
 * Shows the signed-in user's wish list as a paged product grid, with a sign-in view, empty and
 * error views, a loading-more bar and an animated item counter in a collapsing app bar.
 * onViewCreated calls setupWishList, which resets the views, registers observers on the view
 * model's LiveData, attaches the adapter and asks for placeholder rows before the first real page
 * arrives. Paging progress in loadingState is translated into listState, and the listState
 * observer decides which of the items wrapper, empty view and error view is shown and clears the
 * loading indicators. Taps on an item's action go to either a wish-list removal or an add-to-bag
 * transaction on the view model, and the results come back through the wishList and bag observers,
 * which update the counter, snackbars and analytics. The host activity must implement
 * ActionBarActivityCallbacks, which onAttach checks; back-press interception is registered in
 * onResume and removed in onPause.
 */
package com.dranelix.android.base.ui.fragment.wish_list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.paging.PagedList
import androidx.transition.TransitionManager

import butterknife.BindView

import com.google.android.material.appbar.AppBarLayout
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.wish_list.WishListPagingAdapter
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import com.dranelix.android.base.ui.livedata.bag.BagLiveData
import com.dranelix.android.base.ui.livedata.wishlist.WishListLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.wishlist.WishListViewModel
import com.dranelix.android.base.ui.viewmodel.wishlist.WishListViewModel.LoadingState
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.AppUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LoginUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.animation.NapAnimationUtils
import com.dranelix.android.ui.animation.OnAnimationFinished
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.obrario.wcs.user.model.User
import com.obrario.sdk.wishlist.model.WishListItem

/**
 * Implements OnBackPressInterceptListener so the host BaseActionBarActivity can notify this
 * fragment of back presses while it is resumed.
 */
class WishListPagingFragment : BaseViewModelFragment<WishListViewModel>(),
    OnBackPressInterceptListener {

    /**
     * These three are lateinit and are not assigned anywhere in this class. onCreate passes the
     * fragment to the application component's inject before any of them is read.
     */
    lateinit var appSessionStore: AppSessionStore
    lateinit var appTracker: TrackerFacade
    lateinit var countryNewAppSetting: CountryNewAppSetting
    /**
     * Looked up in the activity's layout in onViewCreated and null if that view is missing. It is
     * only used to add or remove toolbar elevation.
     */
    private var toolbarWrapper: View? = null

    /**
     * ButterKnife bindings. They are lateinit, so they must be bound before setupWishList runs
     * from onViewCreated. updateCounterText checks isInitialized on two of them because it can be
     * called from outside.
     */
    @BindView(R.id.wish_list_recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.wish_list_items_wrapper) lateinit var wishListItemsWrapper: View
    @BindView(R.id.wish_list_loading_bar_wrapper) lateinit var loadingMoreBar: LinearLayout
    @BindView(R.id.wish_list_sign_in_wrapper) lateinit var signInView: View
    @BindView(R.id.wish_list_button) lateinit var wishListButton: ActionButton
    @BindView(R.id.wish_list_total_count_wrapper) lateinit var wishListTotalCountWrapper: AppBarLayout
    @BindView(R.id.wish_list_total_count) lateinit var wishListTotalCount: TextView

    @BindView(R.id.wish_list_empty_view) lateinit var emptyView: View
    @BindView(R.id.wish_list_error_view) lateinit var errorView: View

    override fun getLayoutId() = R.layout.fragment_wish_list_new
    override fun getTitle() = getString(R.string.fragment_wish_list)
    override fun getViewType() = ViewType.WISH_LIST
    /**
     * The counter lives in this fragment's own AppBarLayout, so the activity's collapsing toolbar
     * and its default shadow are turned off.
     */
    override fun supportCollapsingToolbar() = false
    override fun hideToolbarShadowByDefault() = true

    /**
     * Set in onAttach, which throws when the host cannot provide it, so onItemClick can use it
     * without a null check.
     */
    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing here, at attach time, keeps activityCallbacks from being read while still
        // uninitialized when an item is tapped.
        if (context is ActionBarActivityCallbacks) {
            activityCallbacks = context
        } else {
            throw IllegalArgumentException("context to attach fragment must be BaseActionBarActivityCallbacks")
        }
    }

    /**
     * Logs a back-navigation analytics event and returns false in every case.
     */
    override fun onBackPressIntercept(): Boolean {
        AnalyticsNewUtils.trackEvent(
            context,
            "back_from_wishlist",
            "wishlist",
            "item",
            "back"
        )
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        // The factory ignores modelClass and always builds a WishListViewModel, which is why the
        // unchecked cast is suppressed.
        init(WishListViewModel::class.java, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return WishListViewModel() as T
            }
        })
    }

    override fun onPause() {
        // Paired with the registration in onResume, so the activity only sends back presses to
        // this fragment while it is resumed.
        super.onPause()
        (activity as? BaseActionBarActivity)?.clearOnBackPressIntercept(this)
    }

    override fun onResume() {
        super.onResume()
        // Hides any progress bar or loading-more bar left over from before the pause, and
        // recomputes the toolbar shadow.
        clearLoading()
        val actionBarActivity = activity as? BaseActionBarActivity
        // Registration is skipped when the activity is not a BaseActionBarActivity or isActive
        // reports false.
        if (actionBarActivity.isActive()) {
            actionBarActivity?.setOnBackPressIntercept(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up before setupWishList because the listState observer and updateToolbarShadow
        // change this view's elevation.
        toolbarWrapper = activity?.findViewById(R.id.toolbar_wrapper)
        setupWishList()
        AnalyticsNewUtils.trackScreen(activity, this)
        // Both listeners are attached once per view; the buttons' visibility is decided elsewhere,
        // by prepareSignInView and the listState observer.
        signInView.setOnClickListener { onSignInButtonClick() }
        wishListButton.setOnClickListener { onWhatsNewButtonClick() }
        appTracker.trackPage(GTMTrackingParameters.Builder()
            .page(AnalyticsPage(
                "wishlist - all items",
                "",
                "wishlist",
                "ecommerce",
                "wishlist",
                null, null, null, "android app"))
            .gtmUser(true).build())
    }

    /**
     * Does nothing while signed out or offline; otherwise it asks the view model for the next
     * paginated items.
     */
    fun reloadWishList() {
        if (LoginUtils.isUserAuthenticated() && isConnected()) {
            viewModel.getPaginatedItems()
        }
    }

    /**
     * Both overloads do nothing once the fragment has no view. The String overload turns a null
     * message into an empty string.
     */
    private fun showSnackbar(@StringRes messageID: Int) {
        view?.let { ApplicationUtils.showSnackbar(it, messageID) }
    }

    private fun showSnackbar(message: String?) {
        view?.let { ApplicationUtils.showSnackbar(it, message.orEmpty()) }
    }

    /**
     * Returns true when the scroll range equals offset plus extent, meaning the list is scrolled
     * to its end or fits on screen. Example: range 2000 and extent 800 give true at offset 1200
     * and false at offset 1000.
     */
    private fun canScrollMore(): Boolean {
        val offset = recyclerView.computeVerticalScrollOffset()
        val range = recyclerView.computeVerticalScrollRange()
        val extent = recyclerView.computeVerticalScrollExtent()

        return range == offset + extent
    }

    /**
     * Called whenever a listState ends loading and from onResume. It hides the activity progress
     * bar, recomputes the toolbar shadow and animates the loading-more bar away.
     */
    private fun clearLoading() {
        hideProgressBar()
        updateToolbarShadow()
        TransitionManager.beginDelayedTransition(loadingMoreBar)
        loadingMoreBar.visibility = View.GONE
    }


    /**
     * Only a count of exactly 1 uses the singular string. Zero and every other value use the
     * plural format, so 3 produces the plural text filled with 3.
     */
    private fun getCounterText(count: Int): String {
        return when (count) {
            1 -> String.format(getString(R.string.wish_list_one_item), 1)
            else -> String.format(getString(R.string.wish_list_total_number_of_items), count)
        }
    }

    /**
     * Does nothing when the host activity is not a BaseActionBarActivity.
     */
    private fun hideProgressBar() = (activity as? BaseActionBarActivity)?.hideProgressBar()

    /**
     * Runs only while signed in and online. Placeholders are observed only when no real items
     * exist yet. placeholdersRequest is posted in either case, after the observer has been added.
     */
    private fun loadPlaceHolders() {
        if (LoginUtils.isUserAuthenticated() && isConnected()) {
            if (viewModel.items.value.isNullOrEmpty()) {
                viewModel.getPlaceholders().observe(viewLifecycleOwner, Observer { pagedList ->
                    if (viewModel.items.value.isNullOrEmpty()) {
                        onLoaded(pagedList != null && !pagedList.isEmpty())
                        (recyclerView.adapter as? WishListPagingAdapter)?.submitList(pagedList)
                        viewModel.listState.postValue(LoadingState.LOADED)
                        // The first real page is requested only if paging is not already LOADING,
                        // so a request already started elsewhere is not repeated.
                        if (viewModel.items.value.isNullOrEmpty() && viewModel.loadingState.value?.state != PagedLoadingState.LoadingState.LOADING) {
                            viewModel.getPaginatedItems()
                        }
                    }
                })
            }
            viewModel.placeholdersRequest.postValue(12)
        }
    }

    /**
     * Uses a plain cast, so it relies on the WishListPagingAdapter set in prepareWishList.
     * Placeholder rows ignore taps.
     */
    private fun onItemClick(position: Int) {
        val wishListItem = (recyclerView.adapter as WishListPagingAdapter).getItemByPosition(position)
        wishListItem?.let {
            if (!it.isPlaceholder()) {
                // A missing skuSummary or displayable flag counts as displayable. An item without
                // a part number then does nothing, and only an explicit false shows the error
                // toast.
                if (it.skuSummary?.displayable.orTrue()) {
                    it.skuSummary?.partNumber?.let { partNumber ->
                        val designerName = it.skuSummary?.designerName.orEmpty()
                        activityCallbacks.navigateToDetailsFragment(partNumber, designerName)
                    }
                } else {
                    ViewUtils.showToast(activity, R.string.wish_list_item_generic_error, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Only in a BaseShoppingActivity. The row must contain item_image because of the non-null
     * assertion. The secondary image is chosen to fit the image view's current width.
     */
    private fun onItemLongClick(view: View, position: Int) {
        if (activity is BaseShoppingActivity) {
            val wishListItem = (recyclerView.adapter as? WishListPagingAdapter)?.getItemByPosition(position)
            wishListItem?.let {
                val productImage = view.findViewById<ImageView>(R.id.item_image)!!
                if (it.skuSummary != null) {
                    val finalImages = ImageUtils.getFinalImages(it.skuSummary!!, productImage.width)
                    ImageUtils.loadSecondaryImage(view, productImage, finalImages)
                }
            }
        }
    }

    /**
     * Opens AccountActivity on its login view with the proceed-as-guest option turned off. When
     * offline, a toast is shown instead.
     */
    private fun onSignInButtonClick() {
        if (isConnected()) {
            val intent = Intent(context, AccountActivity::class.java).also {
                it.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW)
                it.putExtra("SHOW_PROCEED_AS_GUEST", false)
            }
            context?.startActivity(intent)
        } else {
            ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Nothing happens, the analytics event included, unless the host is a BaseShoppingActivity.
     */
    private fun onWhatsNewButtonClick() {
        (activity as? BaseShoppingActivity)?.let {
            it.newFragmentTransaction(
                ProductListFragmentNewFactory.newInstanceByWhatsNew(),
                getString(R.string.fragment_name_whats_new),
                false,
                true
            )
            AnalyticsNewUtils.trackEvent(
                context,
                "just_in_from_wishlist",
                "wishlist",
                "empty",
                "go to just in"
            )
        }
    }

    private fun prepareAccountStateObserver() {
        // Captured by the observer below. It stays null until the first emission, so that first
        // emission never counts as a change of user.
        var previousUserState: Boolean? = null
        // When userAccountState is null, no account observer is registered at all.
        viewModel.userAccountState?.let { userAccountState ->
            observeNullable(userAccountState) { accountState: User? ->
                prepareSignInView()
                val authenticated = LoginUtils.isUserAuthenticated()
                // A user counts as valid only when the emitted User is non-null and LoginUtils
                // also reports an authenticated session.
                val validUser = accountState != null && authenticated
                // After a sign-out the list is cleared and the counter hidden. setupWishList runs
                // prepareWishList first, so the adapter is already set when this observer is
                // registered.
                if (recyclerView.adapter != null && !authenticated) {
                    (recyclerView.adapter as WishListPagingAdapter).submitList(null)
                    wishListTotalCountWrapper.visibility = View.GONE
                    updateToolbarShadow()
                } else {
                    // Example: if the first emission is a valid user, previousUserState becomes
                    // true with no reload. A sign-out then sets it to false, and a later valid
                    // user flips it back, which triggers the reload below.
                    val stateChanged = previousUserState != null && previousUserState != validUser
                    if (stateChanged) {
                        wishListTotalCountWrapper.visibility = View.VISIBLE
                        // Placeholders are requested before the real page so the grid has
                        // something to show while IS_LOADING is posted.
                        loadPlaceHolders()
                        viewModel.listState.postValue(LoadingState.IS_LOADING)
                        viewModel.getPaginatedItems()
                    }
                }
                previousUserState = validUser
            }
        }
    }

    /**
     * Both views start hidden. The sign-in check and the listState observer make them visible
     * later as needed.
     */
    private fun prepareEmptyView() {
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    /**
     * When signed in, only the sign-in view is hidden, and the empty view is left for the
     * listState observer to manage.
     */
    private fun prepareSignInView() {
        if (LoginUtils.isUserAuthenticated()) {
            signInView.visibility = View.GONE
        } else {
            signInView.visibility = View.VISIBLE
            emptyView.visibility = View.VISIBLE
        }
    }

    private fun prepareWishList() {
        // When listState already has observers, null is posted. In the observer below, null falls
        // into the else branch and only hides the empty and error views.
        if (viewModel.listState.hasObservers()) {
            viewModel.listState.postValue(null)
        }
        // Each state first hides the empty and error views, then shows what it needs. Being signed
        // in while offline turns the loading and empty states into the error view.
        viewModel.listState.observe(viewLifecycleOwner, Observer {
            emptyView.visibility = View.GONE
            errorView.visibility = View.GONE
            when (it) {
                LoadingState.IS_LOADING -> {
                    when {
                        LoginUtils.isUserAuthenticated() && !isConnected() -> {
                            errorView.visibility = View.VISIBLE
                            ViewUtils.addElevationOnView(toolbarWrapper)
                        }
                        else -> {
                            wishListItemsWrapper.visibility = View.VISIBLE
                            ViewUtils.removeElevationOnView(toolbarWrapper)
                        }
                    }
                }
                // An empty list hides the grid in both branches. Only the reason differs: the
                // error view when signed in and offline, otherwise the empty view.
                LoadingState.IS_EMPTY -> {
                    when {
                        LoginUtils.isUserAuthenticated() && !isConnected() -> {
                            errorView.visibility = View.VISIBLE
                            wishListItemsWrapper.visibility = View.GONE
                            clearLoading()
                        }
                        else -> {
                            emptyView.visibility = View.VISIBLE
                            wishListItemsWrapper.visibility = View.GONE
                            clearLoading()
                        }
                    }
                }
                LoadingState.LOADED -> {
                    wishListItemsWrapper.visibility = View.VISIBLE
                    clearLoading()
                }
                // The grid's visibility is left as it was, and the error view appears only for a
                // signed-in user who is offline.
                LoadingState.ERROR_LOADING -> {
                    if (LoginUtils.isUserAuthenticated() && !isConnected()) {
                        errorView.visibility = View.VISIBLE
                    }
                    clearLoading()
                }
                else -> {}
            }
        })

        // The column count comes from an integer resource, so it can differ between device
        // configurations.
        val columns = resources.getInteger(R.integer.product_list_columns)
        val layoutManager = GridLayoutManager(context, columns)
        recyclerView.layoutManager = layoutManager
        /**
         * Handles the wishlist item actions.
         */
        val observableWishListAction =
            { wishListAction: WishListLiveData.WishListAction, partNumber: String? ->
                when {
                    // Offline, every action only shows a toast. Online, a null part number is
                    // ignored. REMOVE starts a wish-list transaction, ADD starts a bag ADD_ITEM
                    // transaction, and any other action is ignored.
                    isConnected() -> {
                        partNumber?.let {
                            when (wishListAction) {
                                WishListLiveData.WishListAction.REMOVE -> viewModel.wishListTransaction(wishListAction, it)
                                WishListLiveData.WishListAction.ADD -> viewModel.bagTransaction(BagLiveData.ItemTransaction.ADD_ITEM, it)
                                else -> {}
                            }
                        }
                    }
                    else -> {
                        ViewUtils.showToast(activity, R.string.error_check_connection, Toast.LENGTH_SHORT)
                    }
                }
            }

        // The adapter receives the session's user segments and routes item actions, taps and long
        // taps back to the handlers in this fragment.
        val adapter = WishListPagingAdapter(
            userSegments = appSessionStore.userSegments,
            onItemAction = { action, itemId -> observableWishListAction(action, itemId) },
            onItemClick = { onItemClick(it) },
            onLongItemClick = { view, position -> onItemLongClick(view, position) }
        )

        recyclerView.adapter = adapter

        /**
         * Wishlist observer, handles the wishlist transactions.
         */
        viewModel.wishList.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                // Handles a successful removal. The item's index is found by comparing
                // wishListItemID with the transaction data, ignoring case, before the paged data
                // source is invalidated so that it reloads.
                Resource.Status.SUCCESS -> {
                    viewModel.items.value?.let { items ->
                        val itemID = it.data?.data as? String
                        val itemIndex = items.indexOfFirst { item -> item.wishListItemID.equals(itemID, true) }
                        (viewModel.items.value as PagedList<WishListItem>).dataSource.invalidate()
                        // With no total count value nothing is posted. Otherwise it drops by one,
                        // for example from 5 to 4, which makes the totalCount observer update the
                        // counter.
                        viewModel.totalCount.value?.let { count -> viewModel.totalCount.postValue(count - 1) }
                        trackOnItemRemovedAnalytics(itemIndex)
                    }
                }
                // Only the first error is used. The adapter is told the transaction is over and
                // fully redrawn, and the message is shown in a snackbar.
                Resource.Status.ERROR -> {
                    it.errors?.firstOrNull()?.let { error ->
                        ((recyclerView.adapter) as? WishListPagingAdapter)?.transactionFinished()
                        val errorMessage = error.message
                        (recyclerView.adapter as? WishListPagingAdapter)?.transactionFinished()
                        adapter.notifyDataSetChanged()
                        showSnackbar(errorMessage)
                    }
                }
            }
        })
        viewModel.totalCount.observe(viewLifecycleOwner, Observer {
            /**
             * We are checking the current adapter list size, if it's different from the total count then
             * we are forcing an animation update on wishlist item count
             */
            val needsDefaultCounterUpdate = when {
                // Null forces an update, and the counter then shows the count for 0. Example: a
                // count of 7 while the adapter shows 12 placeholder rows updates the counter; 7
                // with 7 rows updates it only if it still reads the updating text.
                it == null -> true
                it == 0 -> false
                (recyclerView.adapter?.itemCount.orZero()) != it -> true
                else -> false
            }
            //update if it's updating
            val updateCount =
                (needsDefaultCounterUpdate) || getString(R.string.wish_list_updating).equals(wishListTotalCount.text)
            if (updateCount) {
                // The text changes only after the fade-out finishes, so the old number never flips
                // visibly to the new one.
                NapAnimationUtils.fadeOutView(wishListTotalCount, object : OnAnimationFinished {
                    override fun onAnimationFinished() {
                        wishListTotalCount.text = getCounterText(it.orZero())
                        wishListTotalCount.clearAnimation()
                        NapAnimationUtils.fadeInView(wishListTotalCount)
                    }
                })
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            when (it?.state) {
                // A LOADING state while signed out is shown as IS_EMPTY rather than IS_LOADING.
                // The loading-more bar then depends on whether this is the first page.
                PagedLoadingState.LoadingState.LOADING -> {
                    when {
                        LoginUtils.isUserAuthenticated() -> viewModel.listState.postValue(
                            LoadingState.IS_LOADING
                        )
                        else -> viewModel.listState.postValue(LoadingState.IS_EMPTY)
                    }
                    showLoadingBar(viewModel.isInitialPage())
                }
                PagedLoadingState.LoadingState.LOADED -> {
                    viewModel.listState.postValue(LoadingState.LOADED)
                }
                PagedLoadingState.LoadingState.ERROR -> {
                    viewModel.listState.postValue(LoadingState.ERROR_LOADING)
                }
                else -> {}
            }
        })

        viewModel.items.observe(viewLifecycleOwner, Observer {
            // Only an empty non-null list posts IS_EMPTY. A null list is passed to the adapter
            // without changing listState.
            if (it != null && it.isEmpty()) {
                viewModel.listState.postValue(LoadingState.IS_EMPTY)
            }
            adapter.submitList(it)
            adapter.updateAfterTransaction()
        })

        viewModel.bag.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Resource.Status.SUCCESS -> {
                    val wishListAdapter = (recyclerView.adapter as? WishListPagingAdapter)
                    wishListAdapter?.transactionFinished()
                    showSnackbar(R.string.wish_list_item_added_to_bag)
                    // When the data is not a BagTransaction, the part number is null. No item then
                    // matches, the index is INVALID_INDEX, and nothing is tracked.
                    val partNumber = (it.data?.data as? BagTransaction)?.partNumber
                    // Part numbers are compared ignoring case, and an item that is not found
                    // (INVALID_INDEX) is not tracked.
                    viewModel.items.value?.indexOfFirst { item -> item.partNumber.equals(partNumber, ignoreCase = true) }?.let { index ->
                        if (index != INVALID_INDEX) {
                            trackOnItemAddedToBag(index)
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    (recyclerView.adapter as? WishListPagingAdapter)?.transactionFinished()
                    it.errors?.firstOrNull()?.message?.let { message ->
                        showSnackbar(message)
                    }
                    // Every failed add-to-bag is reported with the current country setting and the
                    // app version code.
                    appTracker.trackCustomEvent(
                        "Failed Add to Bag (Wish List)",
                        Bundle().apply {
                            putString("Country", countryNewAppSetting.get())
                            putLong("Version Code", AppUtils.getAppVersionCode())
                        }
                    )
                }
            }
            (recyclerView.adapter as? WishListPagingAdapter)?.transactionFinished()
        })
        if (this.isActive()) {
            // Fades the counter in and out while the app bar expands and collapses.
            var verticalOffsetOld = -1
            // verticalOffsetOld starts at -1, so the first reported offset counts as a change.
            // Example: with a scroll range of 150, offset 0 fades the counter in, -150 fades it
            // out, and -80 leaves it as it is.
            wishListTotalCountWrapper.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val totalCount = viewModel.totalCount.value ?: 0
                    if (totalCount > 0 && verticalOffset != verticalOffsetOld) {
                        when (verticalOffset) {
                            0 -> NapAnimationUtils.fadeInView(wishListTotalCount)
                            else -> {
                                // When the AppBarLayout is null the range is 0, so any non-zero
                                // offset fades the counter out.
                                if (Math.abs(verticalOffset) >= appBarLayout?.totalScrollRange.orZero()) {
                                    NapAnimationUtils.fadeOutView(wishListTotalCount, null)
                                }
                            }
                        }
                    }
                    verticalOffsetOld = verticalOffset
                })
        }

        when {
            LoginUtils.isUserAuthenticated() -> {
                when {
                    // The first page is requested only when online and on the initial page. Every
                    // other case, signed out included, posts ERROR_LOADING.
                    isConnected() && viewModel.isInitialPage() -> viewModel.getPaginatedItems()
                    else -> viewModel.listState.postValue(LoadingState.ERROR_LOADING)
                }
            }
            else -> viewModel.listState.postValue(LoadingState.ERROR_LOADING)
        }
    }

    /**
     * prepareWishList must come before the account observer so the adapter exists. Placeholders
     * are requested last, after all the list observers are registered.
     */
    private fun setupWishList() {
        prepareEmptyView()
        prepareSignInView()
        prepareWishList()
        prepareAccountStateObserver()
        loadPlaceHolders()
    }


    /**
     * With no items yet, or on the first page, the bar is simply cleared. When canScrollMore
     * returns false the bar shows at once. Otherwise it shows after LOADING_MORE_DELAY, and only
     * if paging is still LOADING then, so a quick load never makes it flash.
     */
    private fun showLoadingBar(isInitialPage: Boolean) {
        val items = viewModel.items.value
        if (items.isNullOrEmpty()) {
            clearLoading()
        } else {
            when {
                isInitialPage -> clearLoading()
                !canScrollMore() -> {
                    TransitionManager.beginDelayedTransition(loadingMoreBar)
                    loadingMoreBar.visibility = View.VISIBLE
                }
                else ->
                    recyclerView.postDelayed({
                        if (viewModel.loadingState.value?.state == PagedLoadingState.LoadingState.LOADING) {
                            TransitionManager.beginDelayedTransition(loadingMoreBar)
                            loadingMoreBar.visibility = View.VISIBLE
                        }
                    }, LOADING_MORE_DELAY)
            }
        }
    }

    /**
     * The position is looked up again in the adapter. Without a price only the generic event is
     * sent. The price amount and divisor are turned into a BigDecimal for the add-to-cart event.
     */
    private fun trackOnItemAddedToBag(position: Int) {
        (recyclerView.adapter as? WishListPagingAdapter)?.getItemByPosition(position)?.apply {
            this.skuSummary?.price?.let {
                appTracker.trackAddToCart(
                    partNumber,
                    "Wish List",
                    countryNewAppSetting.get(),
                    PriceNewFormatter.getPriceBigDecimal(it.amount.toInt(), it.divisor, appTracker),
                    it.currency
                )
            }
            AnalyticsNewUtils.trackEvent(
                context,
                "add_to_bag_on_wishlist",
                "wishlist",
                "item",
                "add to shopping bag"
            )
        }

    }

    /**
     * The event is sent only when the adapter has an item at that position, but the position
     * itself is not part of the event.
     */
    private fun trackOnItemRemovedAnalytics(position: Int) {
        (recyclerView.adapter as? WishListPagingAdapter)?.getItemByPosition(position)?.let {
            AnalyticsNewUtils.trackEvent(
                context,
                "remove_from_wishlist",
                "wishlist",
                "item",
                "delete"
            )
        }
    }

    /**
     * Updates the counter text, animating out the current counter first when the app bar is fully visible.
     */
    internal fun updateCounterText(@IntRange(from = 0) count: Int) {
        // Guards against being called before the views are bound, in which case nothing happens.
        // @IntRange only informs lint and does not check the count at run time.
        if (this::wishListTotalCountWrapper.isInitialized && this::wishListTotalCount.isInitialized) {
            val rect = Rect()
            wishListTotalCountWrapper.getGlobalVisibleRect(rect)
            // Example: with a scroll range of 120, a visible height of 120 animates the change,
            // while a height of 40 sets the text at once and fades it in.
            val appbarHeight = rect.height()
            when {
                (appbarHeight >= wishListTotalCountWrapper.totalScrollRange) ->
                    NapAnimationUtils.fadeOutView(wishListTotalCount, object : OnAnimationFinished {
                        override fun onAnimationFinished() {
                            wishListTotalCount.text = getCounterText(count)
                            wishListTotalCount.clearAnimation()
                            NapAnimationUtils.fadeInView(wishListTotalCount)
                        }
                    })
                else -> {
                    wishListTotalCount.text = getCounterText(count)
                    NapAnimationUtils.fadeInView(wishListTotalCount)
                }
            }
        }
    }

    /**
     * The toolbar stays flat over real items or placeholder rows. In the empty, error or
     * signed-out states the toolbar is raised.
     */
    private fun updateToolbarShadow() {
        if (viewModel.items.value.isNotNullOrEmpty() || (recyclerView.adapter as? WishListPagingAdapter)?.getItemByPosition(0)?.isPlaceholder().orFalse()) {
            ViewUtils.removeElevationOnView(toolbarWrapper)
        } else {
            ViewUtils.addElevationOnView(toolbarWrapper)
        }
    }

    /**
     * newInstance takes no arguments, since all state comes from the view model and the session.
     * INVALID_INDEX matches the -1 that indexOfFirst returns when nothing matches, and
     * LOADING_MORE_DELAY is in milliseconds.
     */
    companion object {
        @JvmStatic
        fun newInstance(): WishListPagingFragment {
            return WishListPagingFragment()
        }

        const val WISH_LIST_FRAGMENT_TAG = "WISH_LIST_FRAGMENT_TAG"

        private const val INVALID_INDEX = -1
        private const val COUNTER_ANIMATION_DURATION = 500L
        private const val LOADING_MORE_DELAY = 500L
    }
}
