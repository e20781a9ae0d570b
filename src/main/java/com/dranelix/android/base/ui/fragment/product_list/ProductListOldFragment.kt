/*
 * Shows a paged product grid for one list type and lets the user filter, sort and remove filters
 * through a floating action button, a facets dialog and an active-filters header. The list type
 * (listHelper) comes from the fragment arguments in onCreate and is wrapped in a
 * ProductsRepositoryProvider that the view model loads from. When the list type changes
 * (sale/full-price toggle, search redirect, fallback to What's New), most paths repeat the same
 * steps: swap listHelper, remove observers, load placeholders, rebuild the adapter and observers,
 * then request products. The products and loadingState observers decide titles, redirects, error
 * views, loading bars, FAB visibility and analytics events. Dialog choices come back as a fragment
 * result bundle and become a new request through filterProductList, while the inner FilterHelper
 * keeps the FAB icon and filter header in step with the view model.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.apps.ui.fragment.product_list.FabToolTipListener
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentProductListOldBinding
import com.dranelix.android.base.ui.activity.AccountActivity
import com.dranelix.android.base.ui.activity.base.ActivityCallbacks
import com.dranelix.android.base.ui.activity.base.activityActions
import com.dranelix.android.base.ui.bottomnavigation.viewmodel.BottomNavigationViewModel
import com.dranelix.android.base.ui.deeplink.interpreters.getPatternToViewTypeMap
import com.dranelix.android.base.ui.fragment.dialog.FacetsDialogFragment
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.nps.QualtricsNps
import com.dranelix.android.base.ui.presenter.product_list.ProductListPagingOldAdapter
import com.dranelix.android.base.ui.viewmodel.dialog.facet.FacetsResultEvent
import com.dranelix.android.base.ui.viewmodel.products.ProductListOldViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsPlaceholderProvider
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsProvider
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsRepositoryProvider
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.canScrollMore
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.getDesignerNameLabel
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.loadSecondaryImage
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.base.utils.model.ImageFactory
import com.dranelix.android.base.utils.sanitizeFacets
import com.dranelix.android.base.utils.unselectFacetEntry
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.L
import com.dranelix.core.extensions.capitalizeAll
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orTrue
import com.dranelix.core.extensions.removeSpecialCharacters
import com.dranelix.core.resources.toStringOrEmpty
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.viewBinding
import com.dranelix.persistence.settings.CatalogAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint
class ProductListOldFragment:
        BaseProductListOldFragment<ProductListOldViewModel>() {
    override val viewModel: ProductListOldViewModel by viewModels()
    /**
     * Shared with the activity; each event it emits scrolls this grid back to the top (see
     * onViewCreated).
     */
    private val activityViewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * Only usable while the fragment has a view, so onDestroyView touches it before calling super.
     */
    internal val binding: FragmentProductListOldBinding by viewBinding(FragmentProductListOldBinding::bind)
    /**
     * The lambda casts the host activity, so hosting this fragment in an activity that does not
     * implement ActivityCallbacks fails with a ClassCastException when the lambda runs.
     */
    private val activityCallbacks: ActivityCallbacks by activityActions { requireActivity() as ActivityCallbacks }


    /**
     * Set in onCreate and reassigned whenever the list switches type. Code that reads it before
     * onCreate throws UninitializedPropertyAccessException; getViewType guards against that.
     */
    private lateinit var listHelper: ProductListHelper
    /**
     * Stays null until setTitle runs; getTitle returns it as is.
     */
    private var productListTitle: String? = null
    /**
     * Lowercased, with special characters removed, and passed to item list and selection tracking.
     * It stays empty until setAnalyticsTitle receives a non-blank title.
     */
    private var analyticsTitle = ""

    override val layoutRes: Int = R.layout.fragment_product_list_old

    @Inject
    lateinit var userAppSetting: UserAppSetting
    @Inject
    lateinit var appTracker: TrackerFacade
    @Inject
    lateinit var productsProvider: ProductsProvider
    @Inject
    lateinit var productsPlaceholderProvider: ProductsPlaceholderProvider
    @Inject
    lateinit var catalogAppSetting: CatalogAppSetting
    @Inject
    lateinit var brand: Brand

    @JvmField
    var isTablet = false

    /**
     * Holds the last menuVisible value from setMenuVisibility. What's New tracking uses it so that
     * events fire only for the visible tab.
     */
    private var isFragmentVisible = false
    /**
     * Created in setupProductList and released in onDestroy, so every call on it goes through a
     * null-safe call.
     */
    private var fabHelper: FilterHelper? = null
    /**
     * Set in onAttach only when the host context implements FabToolTipListener. Without it
     * fabTooltipHelper is never built and all tooltip calls do nothing.
     */
    private var fabToolTipListener: FabToolTipListener? = null
    private var fabTooltipHelper: FabToolTipHelper? = null



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host context that does not implement the interface leaves the listener null and
        // tooltips off.
        if (context is FabToolTipListener) {
            L.d(this, "ProductListFragment setting callback on $context")
            fabToolTipListener = context
        }
    }

    /**
     * listHelper is lateinit, so a call before onCreate throws. The catch turns that into
     * WHATS_NEW instead of a crash.
     */
    override fun getViewType(): ViewType {
        return try {
            listHelper.viewType
        } catch (e: Throwable) {
            ViewType.WHATS_NEW
        }
    }

    override fun getTitle(): String? = productListTitle
    /**
     * Matches by substring on the list key; for example, a key containing "/designers/" counts as
     * a designer list page. The result also picks the screen name in toScreenName and is passed to
     * item list tracking.
     */
    fun isDlp(): Boolean {
        return listHelper.key.contains("/designer/") || listHelper.key.contains("/designers/")
    }

    override fun hideToolbarShadowByDefault(): Boolean {
        // No shadow unless there are back stack entries
        return parentFragmentManager.backStackEntryCount <= 0
    }

    override fun supportCollapsingToolbar() = true

    /**
     * Picks the list type from the arguments written by newInstance. With no arguments, or a value
     * of another type on older APIs (the as? cast yields null), the list falls back to What's New.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listHelper = arguments?.let {
            // From API 33 the typed getSerializable overload is used; older versions only have the
            // untyped call plus a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(TYPE, ProductListHelper::class.java)
            } else {
                it.getSerializable(TYPE) as? ProductListHelper
            }
        } ?: WhatsNew()
        // The provider must be in place before onViewCreated runs setupProductList, which may
        // start loading right away.
        viewModel.setProductRepositoryProvider(
            ProductsRepositoryProvider(
                listHelper,
                productsProvider,
                productsPlaceholderProvider
            )
        )
    }

    /**
     * The helpers and listener refer to the FAB views and the host context, so they are dropped
     * with the fragment.
     */
    override fun onDestroy() {
        fabHelper?.clear()
        fabHelper = null
        fabTooltipHelper?.clear()
        fabTooltipHelper = null
        fabToolTipListener = null
        super.onDestroy()
    }

    /**
     * Removes this view's observers and detaches the adapter and layout manager so the
     * RecyclerView does not keep them once the view is gone. This is done before super while
     * binding can still be reached.
     */
    override fun onDestroyView() {
        removeObservers()
        binding.productList.adapter = null
        binding.productList.layoutManager = null
        binding.activeFiltersView.clearListeners()
        super.onDestroyView()
    }

    /**
     * Forwards only when there is something to show or the device is online. For example, an empty
     * result while offline (doLoading false, not connected) skips the base handling, and the error
     * path handles it.
     */
    override fun onLoaded(doLoading: Boolean) {
        if (doLoading || isConnected())
            super.onLoaded(doLoading)
    }

    /**
     * Removes any open facets dialog at once with commitNow, so it cannot outlive the pause while
     * its result listener points at a stale state.
     */
    override fun onPause() {
        fabHelper?.clear()
        fabTooltipHelper?.clear()
        val facetsDialog = parentFragmentManager.findFragmentByTag("FACETS_DIALOG")
        facetsDialog?.let {
            parentFragmentManager.beginTransaction().remove(it).commitNow()
        }
        super.onPause()
    }

    /**
     * Sends a What's New screen view only when this tab is the visible one and its list has fully
     * loaded. Other list types send theirs from onDataLoaded and showProductList.
     */
    override fun onResume() {
        super.onResume()

        if (isFragmentVisible) {
            val isListLoaded = viewModel.loadingState.value?.state == PagedLoadingState.LoadingState.LOADED_LIST
            if (isListLoaded && listHelper.viewType == ViewType.WHATS_NEW) {
                appTracker.trackEvent(
                    AnalyticsEvent.ScreenView(
                        ProductListOldFragment::class.java.simpleName,
                        getViewType().toScreenName().orEmpty()
                    )
                )
            }
        }
        fabHelper?.updateFilterState()
        val hasProducts = !viewModel.isListEmpty()
        val emptyAfterFiltering = viewModel.isEmptyAfterFiltering()
        // Example: no products but the list became empty only because of filters, so the FAB stays
        // visible and the user can change or reset those filters.
        val showButton = hasProducts || emptyAfterFiltering
        fabHelper?.showFab(showButton)
        // Runs once the lifecycle is resumed, so the survey check only starts on an active screen.
        lifecycleScope.launchWhenResumed {
            QualtricsNps.trackFragment("ProductListFragment")
            QualtricsNps.evaluateNpsDialog(requireContext())
        }
    }

    /**
     * Order matters: setupProductList creates fabHelper and fabTooltipHelper, which the later
     * steps and the loadingState observer rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event from the shared activity view model scrolls the grid to the top.
        viewLifecycleOwner.launchWithRepeat {
            activityViewModel.events.collect { scrollToTop() }
        }

        setupProductList()
        prepareActiveFacets()
        binding.fabIcon.apply {
            setOnClickListener { onFabClick() }
            setOnLongClickListener { onFabLongClick() }
        }
    }

    /**
     * Reacts only to the change from hidden to visible. A What's New tab that becomes visible and
     * active tracks its current items at that moment, because its loaded-list tracking was held
     * back while it was hidden.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (!isFragmentVisible && menuVisible && isActive()) {
            if (listHelper.viewType == ViewType.WHATS_NEW) {
                trackViewItemList(viewModel.products.value)
            }
        }
        isFragmentVisible = menuVisible
    }

    /**
     * When the page becomes visible to the user, schedules the FAB tooltip and passes whether the
     * list has fully loaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            fabTooltipHelper?.triggerDelayedFabTooltip(
                (getFinalListLoadingState() == PagedLoadingState.LoadingState.LOADED_LIST),
                this.userVisibleHint
            )
        }
    }

    /**
     * A long press reloads products with the current list type's parameters. Returning true
     * consumes the event so no click follows.
     */
    private fun onFabLongClick(): Boolean {
        loadProducts()
        return true
    }

    /**
     * Also used as the remove-all-filters action of the active filters header. Nothing happens
     * once the activity is finishing.
     */
    internal fun onBackPress() {
        activity?.let {
            if (!it.isFinishing) {
                it.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    // returns true if the placeholders are showing
    private fun arePlaceholdersShowing(): Boolean {
        val adapter = binding.productList.adapter as? ProductListPagingOldAdapter
        // Only the first adapter item is checked. An empty adapter or a missing adapter gives
        // null, which orFalse turns into false.
        val shouldShow = adapter?.getItemByPosition(0)?.isPlaceholder()
        return shouldShow.orFalse()
    }

    /**
     * Unlike arePlaceholdersShowing, a missing adapter or first item counts as LOADING through
     * orTrue. Example: empty adapter gives LOADING; a real first item gives the view model state,
     * or LOADING when that is null.
     */
    private fun getFinalListLoadingState(): PagedLoadingState.LoadingState {
        val adapter = binding.productList.adapter as? ProductListPagingOldAdapter
        val shouldShow = adapter?.getItemByPosition(0)?.isPlaceholder().orTrue()
        return if (shouldShow) {
            PagedLoadingState.LoadingState.LOADING
        } else {
            viewModel.loadingState.value?.state ?: PagedLoadingState.LoadingState.LOADING
        }
    }

    /**
     * Opens the facets dialog with the current request state and registers the listener that
     * receives its result. Nothing opens while placeholders are in the grid.
     */
    internal fun onFabClick() {
        // Don't do anything if we are currently loading
        if (arePlaceholdersShowing()) {
            return
        }

        // Uses the previous facets when the last filtering emptied the list, so the dialog still
        // offers the choices that led there.
        val facets = getFacets()

        // The last argument is true here, while the filter header passes false for the same
        // sanitising.
        val finalFacets = sanitizeFacets(
            facets,
            listHelper,
            viewModel.originalCategory.value ?: "",
            viewModel.isEmptyAfterFiltering(),
            viewModel.finalSelectedCategory,
            true
        )

        // Blocks a second dialog while one is open. Each result handler (reset, toggle, dismiss)
        // makes the FAB clickable again.
        binding.fabIcon.isClickable = false
        FacetsDialogFragment.newInstance(
            viewModel.parameterType,
            viewModel.originalCategory.value ?: "",
            finalFacets,
            viewModel.sortingOrder,
            viewModel.selectedCategory,
            viewModel.minPrice,
            viewModel.maxPrice,
            viewModel.toggleCategory(),
            viewModel.listViewType
        ).show(parentFragmentManager, "FACETS_DIALOG")

        // Registering again under the same key replaces the earlier listener, so repeated clicks
        // leave one listener. One result bundle may carry several events; they run in order:
        // reset, toggle change, then dismissal.
        setFragmentResultListener("FACETS_FRAGMENT_RESULT_KEY") { requestKey: String, result: Bundle ->
            if (requestKey == "FACETS_FRAGMENT_RESULT_KEY") {
                val resetFilterEvent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getSerializable(
                        "ON_RESET_FILTER_EVENT",
                        FacetsResultEvent::class.java
                    )
                } else {
                    result.getSerializable("ON_RESET_FILTER_EVENT") as? FacetsResultEvent
                }
                // Only the presence of a reset event matters; its content is not read.
                resetFilterEvent?.let { onResetFilters() }
                val toggleStateChangedEvent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getSerializable(
                            "ON_TOGGLE_STATE_CHANGED_EVENT",
                            FacetsResultEvent.OnToggleStateChanged::class.java
                        )
                    } else {
                        result.getSerializable("ON_TOGGLE_STATE_CHANGED_EVENT") as? FacetsResultEvent.OnToggleStateChanged
                    }
                toggleStateChangedEvent?.let { onToggleStateChanged(it.categoryId) }
                val dialogDismissedEvent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getSerializable(
                            "ON_DIALOG_DISMISSED_EVENT",
                            FacetsResultEvent.OnDialogDismissed::class.java
                        )
                    } else {
                        result.getSerializable("ON_DIALOG_DISMISSED_EVENT") as? FacetsResultEvent.OnDialogDismissed
                    }
                dialogDismissedEvent?.let { onDialogDismissed(it) }
            }
        }
    }

    /**
     * Returns previous facets only when filtering left the list empty and such facets exist;
     * otherwise it returns the current facets, or an empty list when there are none.
     */
    private fun getFacets(): List<Facet> {
        return if (viewModel.isEmptyAfterFiltering() &&
            viewModel.previousFacets.isNotNullOrEmpty()
        ) {
            viewModel.previousFacets
        } else {
            viewModel.facets ?: emptyList()
        }
    }

    /**
     * Switches to the category given by the toggle and reloads from scratch. An empty keyword
     * skips the switch but still makes the FAB clickable again.
     */
    private fun onToggleStateChanged(categoryUrlKeyword: String) {
        if (categoryUrlKeyword.isNotNullOrEmpty()) {
            listHelper = CategoryList(categoryUrlKeyword, listHelper.title)
            removeObservers()
            viewModel.clear()
            (binding.productList.adapter as ProductListPagingOldAdapter).submitList(null)
            prepareProductList()
            // When a toggle redirect is pending, placeholders are requested silently and not
            // submitted to the adapter.
            loadPlaceholders(viewModel.toggleListRedirect())
            loadProducts()
        }
        binding.fabIcon.isClickable = true
    }

    /**
     * Runs only for search lists whose result names a redirect category. The search becomes a
     * category list with the same title and a new provider.
     */
    private fun onSearchRedirect() {
        val redirectCategoryUrlKeyword = viewModel.redirectCategory() ?: ""

        if (listHelper is SearchList && redirectCategoryUrlKeyword.isNotNullOrEmpty()) {
            listHelper = CategoryList(redirectCategoryUrlKeyword, listHelper.title)
            viewModel.setProductRepositoryProvider(
                    ProductsRepositoryProvider(
                        listHelper,
                        productsProvider,
                        productsPlaceholderProvider
                    )
            )
            removeObservers()
            // Always true here, so placeholders are requested without being shown over the current
            // grid.
            val success = true
            loadPlaceholders(success)
            prepareProductList()
            loadProducts()
        }
    }

    /**
     * Reloads only when the dialog's choices differ from the current request, so closing the
     * dialog unchanged keeps the current list.
     */
    private fun onDialogDismissed(event: FacetsResultEvent.OnDialogDismissed) {
        if (hasRequestChanged(
                event.selectedFacets,
                event.hasSelectedCategoryChanged,
                event.selectedSortOption,
                event.additionalCategoryIds,
                event.currentMinimumPrice,
                event.currentMaximumPrice
            )
        ) {
            filterProductList(
                event.selectedFacets,
                event.selectedCategoryKey,
                event.selectedCategoryId,
                event.selectedSortOption,
                event.additionalCategoryIds,
                event.currentMinimumPrice,
                event.currentMaximumPrice
            )
        }
        binding.fabIcon.isClickable = true
    }

    private fun onResetFilters() {
        resetFiltering()
        binding.fabIcon.isClickable = true
    }

    /**
     * Shows 12 placeholders, then posts the request to the view's message queue so it runs after
     * the current event. getProducts with defaults sends no key, facets, category, sort or price
     * bounds.
     */
    private fun resetFiltering() {
        fabHelper?.updateFilterState()
        viewModel.triggerPlaceHolderRequest(12)
        view?.post {
            getProducts()
            scrollToTop()
        }
    }

    /**
     * Removes one filter picked in the active filters header and reloads. A null entry does
     * nothing. Prices, categories and other facets each rebuild the request differently; the rest
     * of the current request is kept.
     */
    internal fun removeFacet(entry: FacetEntry?) {
        if (entry == null) return

        when (entry) {
            is FacetEntry.PriceFacetEntry -> {
                // With price buckets, the price entry is unselected like any facet and the min and
                // max prices stay. Without them, the selected facets stay and both price bounds
                // are cleared.
                if (FeatureToggleUtils.enablePriceBucketsFiltering()) {
                    filterProductList(
                        unselectFacetEntry(viewModel.facets, entry),
                        viewModel.request.value?.selectedCategoryKey,
                        viewModel.request.value?.selectedCategoryId,
                        viewModel.request.value?.sortOrder,
                        viewModel.request.value?.additionalCategoryIds ?: emptyList(),
                        viewModel.request.value?.minPrice,
                        viewModel.request.value?.maxPrice
                    )
                } else {
                    filterProductList(
                        viewModel.selectedFacets,
                        viewModel.request.value?.selectedCategoryKey,
                        viewModel.request.value?.selectedCategoryId,
                        viewModel.request.value?.sortOrder,
                        viewModel.request.value?.additionalCategoryIds ?: emptyList(),
                        null,
                        null
                    )
                }
            }
            is FacetEntry.CategoryFacetEntry -> {
                val additionalCategoryIds = viewModel.request.value?.additionalCategoryIds ?: emptyList()
                // Example: additional ids ["a","b"] and entry "a" gives ["b"], and the selected
                // category stays as it is.
                if (additionalCategoryIds.contains(entry.categoryId)) {
                    val remainingCategoryIds = (viewModel.request.value?.additionalCategoryIds ?: emptyList())
                        .filter { it != entry.categoryId }
                    filterProductList(
                        viewModel.selectedFacets,
                        viewModel.selectedCategory?.urlKeyword,
                        viewModel.selectedCategory?.categoryId,
                        viewModel.request.value?.sortOrder,
                        remainingCategoryIds,
                        viewModel.request.value?.minPrice,
                        viewModel.request.value?.maxPrice
                    )
                } else {
                    // When the id is not an additional category, the view model decides which
                    // category remains after this one is removed; a null result sends no category.
                    val category = viewModel.removeCategory(entry.urlKeyword)
                    filterProductList(
                        viewModel.selectedFacets,
                        category?.urlKeyword,
                        category?.categoryId,
                        viewModel.request.value?.sortOrder,
                        viewModel.request.value?.additionalCategoryIds ?: emptyList(),
                        viewModel.request.value?.minPrice,
                        viewModel.request.value?.maxPrice
                    )
                }
            }
            else -> {
                filterProductList(
                    unselectFacetEntry(viewModel.facets, entry),
                    viewModel.request.value?.selectedCategoryKey,
                    viewModel.request.value?.selectedCategoryId,
                    viewModel.request.value?.sortOrder,
                    viewModel.request.value?.additionalCategoryIds ?: emptyList(),
                    viewModel.request.value?.minPrice,
                    viewModel.request.value?.maxPrice
                )
            }
        }
    }

    /**
     * Builds a fresh grid and adapter and registers the observers. Every list switch calls
     * removeObservers first, so each source ends up with one observer from this view.
     */
    private fun prepareProductList() {
        binding.productList.apply {
            // Keeps up to ITEM_CACHE_SIZE offscreen item views ready so scrolling back does not
            // rebind them.
            setItemViewCacheSize(ITEM_CACHE_SIZE)
            layoutManager = GridLayoutManager(
                requireContext(),
                resources.getInteger(R.integer.product_list_columns)
            )
            // Callbacks in order: scroll to top when the fragment is active, open details, and
            // long press.
            adapter = ProductListPagingOldAdapter(viewModel.locale,
                { if (isActive()) { scrollToTop() } },
                { product, itemPosition -> this@ProductListOldFragment.handleOpenDetails(product, itemPosition) },
                { product, view -> this@ProductListOldFragment.onLongItemClick(product, view) })

        }

        // For a non-empty page the first matching case wins: landing-tab redirect, then sale
        // toggle redirect, then search redirect, then favourite designers, and otherwise the
        // normal data path. An empty page only sets the title from the list type, unless the
        // fragment is inside LandingFragment.
        viewModel.products.observe { pagedList ->
           if (pagedList.isEmpty()) {
               if (this.parentFragment !is LandingFragment) {
                   setTitle(
                       listHelper.title.toStringOrEmpty(requireContext()),
                       this.parentFragment !is LandingFragment
                   )
               }
           } else {
                if (viewModel.redirectToLandingTabs(listHelper))
                {
                   onSearchList(pagedList)
               }
               else if (viewModel.toggleListRedirect())
                {
                    onToggleListRedirect()
                }
               else if (viewModel.redirectURLKeyword()) {
                   onSearchRedirect()
                }
               else {
                    if (listHelper is FavouriteDesigners) {
                        onFavouriteDesigners(pagedList) // only for the favourite designers list
                    } else {
                        onDataLoaded(pagedList)
                    }
                }
            }
        }
        // A null state or a state with no value is ignored. Page 1 decides the full-screen state,
        // while later pages only touch the bottom loading bar and error bar.
        observeNullable(viewModel.loadingState) { state ->
            if (state == null) return@observeNullable
            val loadingState = state.state ?: return@observeNullable
            when (loadingState) {
                PagedLoadingState.LoadingState.LOADING -> {
                    if (state.page == 1) {
                        fabHelper?.showFab(false)
                        // Offline on the first page: shows the load error at once and keeps the
                        // FAB only if products are already there.
                        if (!isConnected()) {
                            showLoadingBar(true)
                            onLoadError(state.page)
                            clearLoadingBars()
                            val fabToShow =
                                viewModel.products.value?.isNotEmpty() == true
                            fabHelper?.showFab(fabToShow)
                        }
                    } else {
                        showLoadingBar(false)
                    }
                }
                PagedLoadingState.LoadingState.LOADED_LIST -> {
                    clearLoadingBars()
                    fabHelper?.showFab(listHelper.isActive)
                    // The first page is tracked from onDataLoaded, so only later pages are tracked
                    // here; a hidden What's New tab is skipped.
                    if (!viewModel.isListEmpty() && state.page != 1) {
                        if (viewModel.products.value.isNotNullOrEmpty()) {
                            if (listHelper.viewType != ViewType.WHATS_NEW || isFragmentVisible) {
                                trackViewItemList(viewModel.products.value)
                            }
                        }
                    }
                }
                PagedLoadingState.LoadingState.EMPTY_LIST -> {
                    // An empty EIP preview switches to What's New instead of showing an empty-list
                    // error.
                    if (listHelper is EipPreview) {
                        redirect()
                    } else {
                        onLoadError(state.page)
                        val fabToShow =
                            viewModel.products.value?.isNotEmpty() == true
                        fabHelper?.showFab(fabToShow)
                    }
                    clearLoadingBars()
                }
                PagedLoadingState.LoadingState.ERROR -> {
                    // No error is shown while a sale toggle redirect is pending, since a new list
                    // replaces this one.
                    if (!viewModel.toggleListRedirect()) {
                        onLoadError(state.page)
                    }
                    clearLoadingBars()
                    val fabToShow = viewModel.products.value?.isNotEmpty() == true
                    fabHelper?.showFab(fabToShow)
                }
                else -> {}
            }
        }
        // Empty observers. These sources are read through value elsewhere: rawData in onDataLoaded
        // and getSortOptionLabel, originalCategory in onFabClick, originalSortOrder in
        // hasRequestChanged.
        observeNullable(viewModel.rawData) { }
        observeNullable(viewModel.originalCategory) { }
        observeNullable(viewModel.originalSortOrder) { }
    }

    private fun handleOpenDetails(summary: ProductSummary?, itemPosition: Int) {
        // Avoid opening an item which is not set (while loading placeholders).
        val product = summary ?: return
        if (product.isPlaceholder()) return

        // Navigates by part number and designer label, then tracks the selection with the item
        // position and the current analytics title.
        activityCallbacks.navigateToDetailsFragment(product.partNumber, product.getDesignerNameLabel(), null)
        viewModel.trackSelectContent(product.convertToAnalyticsItem(itemPosition, true), this.analyticsTitle)
    }

    private fun onLongItemClick(product: ProductSummary?, view: View) {
        product?.let {
            // Show the secondary image on long press
            val finalImages = ImageFactory.getFinalImages(ProductUtils.firstSelectedColour(it), view.width)
            finalImages.takeIf { it.isNotNullOrEmpty() }?.let {
                // The non-null assertion throws if the item layout has no product_view_image.
                val productImage: ImageView = view.findViewById(R.id.product_view_image)!!
                productImage.loadSecondaryImage(view, it)
            }
        }
    }

    /**
     * A landing redirect from the view model opens the matching tab, or HOME when its action has
     * no known pattern; otherwise the page is shown normally.
     */
    private fun onSearchList(pagedList: PagedList<ProductSummary>) {
        val landingPageRedirect = viewModel.redirectLandingActionResult
        if (landingPageRedirect != null) {
            val viewType = getPatternToViewTypeMap()[landingPageRedirect.action] ?: ViewType.HOME
            activityCallbacks.navigateToLandingTab(viewType)
        } else {
            onDataLoaded(pagedList)
        }
    }

    private fun onFavouriteDesigners(pagedList: PagedList<ProductSummary>) {
        // While placeholders are still in the grid and no facets are selected, the favourite
        // designers are fetched first, and a failure shows the first-page error.
        if (arePlaceholdersShowing() && viewModel.selectedFacets.isEmpty()) {
            viewModel.getFavouriteDesigners { onLoadError(1) }
        } else {
            onDataLoaded(pagedList)
        }
    }

    private fun onToggleListRedirect() {
        viewModel.toggleCategory()?.let {
            // A sale category toggles to its full-price keyword, otherwise to the sale one. A
            // missing keyword does nothing.
            val categoryUrlKeyword = if (it.isSale()) it.toggleToFullPriceCategory?.seo?.seoURLKeyword else it.toggleToSaleCategory?.seo?.seoURLKeyword
            if (categoryUrlKeyword != null) {
                onToggleStateChanged(categoryUrlKeyword)
            }
        }
    }

    /**
     * Sets the title from the search result: kept as is when isNotTon is true, otherwise
     * uppercased ("Shoes" becomes "SHOES"), and the list type's title when blank. The list type is
     * then updated from the same result.
     */
    private fun onDataLoaded(pagedList: PagedList<ProductSummary>) {
        viewModel.rawData.value?.let { searchResult ->
            val listTitle = listHelper.title.toStringOrEmpty(requireContext())
            val productListTitle = when (viewModel.isNotTon()) {
                true -> searchResult.title
                else -> searchResult.title.uppercase()
            }.takeUnless { title -> title.isBlank() }
                ?: listTitle

            setTitle(productListTitle, this.parentFragment !is LandingFragment)
            listHelper.update(searchResult)

            // Only search lists make resultsCount visible (see loadProducts), so other lists skip
            // this text.
            if (binding.resultsCount.isVisible) {
                binding.resultsCount.text = getDisplayNumberOfItemsString(searchResult.totalSize)
            }
        }
        // pastDueList is true when the current request differs from the original, which decides
        // whether the FAB stays on an empty list.
        onDataLoaded(pagedList.isEmpty(), !viewModel.isOriginalRequest()) {
            (binding.productList.adapter as? ProductListPagingOldAdapter)?.submitList(pagedList)
            if (listHelper is FavouriteDesigners) {
                // Turns the favourite designers list into a plain category list after its first
                // display, so later emissions skip the favourite designers branch of the products
                // observer.
                listHelper = CategoryList("", listHelper.title)
            }
            // Sale if any product has a discount above zero; a missing price or percent counts as
            // zero.
            val isSale = pagedList.any { (it?.price?.discountPercent).orZero() > 0 }
            listHelper.isSale(isSale)

            if (this.listHelper.viewType != ViewType.WHATS_NEW || this.isFragmentVisible) {
                appTracker.trackEvent(
                    AnalyticsEvent.ScreenView(
                        this::class.java.simpleName,
                        getViewType().toScreenName().orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Exactly 1 uses the singular text; every other count, including 0, is formatted into the
     * plural text. Locale.ROOT keeps the digits in ASCII whatever the device locale.
     */
    private fun getDisplayNumberOfItemsString(totalSize: Int): String {
        return if (totalSize == 1) {
            requireContext().getString(R.string.product_list_total_singular)
        } else {
            val format = requireContext().getString(R.string.product_list_total_plural)
            String.format(Locale.ROOT, format, totalSize)
        }
    }

    /**
     * A designer list key wins over the view type. Search results give null, which callers turn
     * into an empty screen name with orEmpty.
     */
    private fun ViewType.toScreenName(): String? {
        return if (isDlp()) {
            "product list page"
        } else {
            when (this) {
                ViewType.WHATS_NEW -> "just in"
                ViewType.EIP_PREVIEW -> "eip preview"
                ViewType.SEARCH_RESULTS -> null
                else -> "product list page"
            }
        }
    }

    /**
     * Does nothing when the activity is gone or finishing, since a null isFinishing becomes false
     * through orFalse. It hands handleShowList one action per case: show, before start date, after
     * end date, login required and segment mismatch.
     */
    internal fun onDataLoaded(
        isEmpty: Boolean,
        pastDueList: Boolean,
        showOnDataLoaded: (() -> Unit)? = null
    ) {
        if (this.activity?.isFinishing?.not().orFalse()) {
            onLoaded(!isEmpty)
            handleShowList(
                {
                    when {
                        // An empty EIP preview redirects to What's New; every other case shows the
                        // list or its empty state and then runs the caller's callback.
                        this.listHelper is EipPreview && isEmpty -> {
                            redirect()
                        }
                        else -> {
                            showProductList(isEmpty, pastDueList)
                            showOnDataLoaded?.invoke()
                        }
                    }
                },
                {
                    when (this.listHelper) {
                        is EipPreview -> {
                            redirect()
                        }
                        else -> {
                            showOnDataLoaded?.invoke()
                        }
                    }
                },
                {
                    when (this.listHelper) {
                        is EipPreview -> {
                            redirect()
                        }
                        else -> {
                            showOnDataLoaded?.invoke()
                        }
                    }
                },
                {
                    // Reloads products once the user is authenticated, opens the account screen on
                    // its login view, and still runs the caller's callback.
                    viewLifecycleOwner.launchWithRepeat {
                        if (viewModel.isUserAuthenticated()) {
                            loadProducts()
                        }
                    }
                    Intent(context, AccountActivity::class.java).apply {
                        putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN)
                    }.let {
                        context?.startActivity(it)
                    }
                    showOnDataLoaded?.invoke()
                },
                {
                    when (listHelper) {
                        is EipPreview,
                        is CategoryList -> {
                            redirect()
                        }
                        else -> {
                            showOnDataLoaded?.invoke()
                        }
                    }
                }
            )

            // Tracks only non-empty lists, and What's New only while the fragment is resumed.
            if (!isEmpty) {
                if (this.listHelper.viewType != ViewType.WHATS_NEW || this.isResumed) {
                    trackViewItemList(viewModel.products.value)
                }
            }
        }
    }

    /**
     * Decision order: an active list that needs login checks authentication, then user segments;
     * an active list without login is shown directly; an inactive list picks the before-date or
     * after-date action.
     */
    private fun handleShowList(
        show: () -> Unit,
        showBeforeDate: () -> Unit,
        showAfterDate: () -> Unit,
        showLogin: () -> Unit,
        showSegmentMismatch: () -> Unit
    ) {
        if (listHelper.isActive) {
            if (listHelper.requiresLogin()) {
                if (viewModel.isUserAuthenticated()) {
                    val userSegments = viewModel.userSegments
                    if (listHelper.matchesSegments(userSegments)) {
                        show()
                    } else {
                        showSegmentMismatch()
                    }
                } else {
                    showLogin()
                }
            } else {
                show()
            }
        } else {
            if (listHelper.isBeforeDate()) {
                showBeforeDate()
            } else {
                showAfterDate()
            }
        }
    }

    /**
     * Switches to What's New with a new provider and title. Unlike switchJustInCatalog, it keeps
     * the view model data and requests placeholders silently.
     */
    private fun redirect() {
        // Switch to the What's New list
        viewModel.loadingState.value?.state?.let { loadingState ->
            if (loadingState == PagedLoadingState.LoadingState.ERROR) {
                binding.viewError.viewError.isVisible = false
            }
        }
        listHelper = WhatsNew()
        viewModel.setProductRepositoryProvider(
            ProductsRepositoryProvider(
                listHelper,
                productsProvider,
                productsPlaceholderProvider
            )
        )

        activityCallbacks.setTitle(getString(R.string.fragment_name_whats_new))
        removeObservers()
        loadPlaceholders(true)
        prepareProductList()
        loadProducts()
    }

    /**
     * Runs on the view's lifecycle and waits until it is resumed, so tracking from a hidden or
     * paused state is delayed until the view resumes.
     */
    private fun trackViewItemList(pagedList: PagedList<ProductSummary>?) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.trackViewItemList(pagedList, analyticsTitle, isDlp())
        }

    }

    /**
     * Must run before prepareProductList on every list switch, or observers would pile up on the
     * same sources.
     */
    private fun removeObservers() {
        viewModel.products.removeObservers(viewLifecycleOwner)
        viewModel.placeholders.removeObservers(viewLifecycleOwner)
        viewModel.loadingState.removeObservers(viewLifecycleOwner)
        viewModel.rawData.removeObservers(viewLifecycleOwner)
        viewModel.originalCategory.removeObservers(viewLifecycleOwner)
        viewModel.originalSortOrder.removeObservers(viewLifecycleOwner)
    }

    private fun clearLoadingBars() {
        // Animates the loading bar wrapper out.
        TransitionManager.beginDelayedTransition(binding.productListLoadingBarWrapper)
        binding.productListLoadingBarWrapper.isVisible = false
    }

    /**
     * Does nothing beyond hiding the bar until some products exist. A reload hides it; at the end
     * of the list it shows at once; otherwise it appears only if the next page is still loading
     * after LOADING_MORE_DELAY (500 ms).
     */
    private fun showLoadingBar(isReload: Boolean) {
        if (viewModel.products.value.isNotNullOrEmpty()) {
            val binding = binding
            when {
                isReload -> {
                    clearLoadingBars()
                }
                !binding.productList.canScrollMore() -> {
                    TransitionManager.beginDelayedTransition(binding.productListLoadingBarWrapper)
                    binding.productListLoadingBarWrapper.isVisible = true
                }
                else -> {
                    // Only show the loading bar if the next page is still loading after a short delay
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        delay(LOADING_MORE_DELAY)
                        if (viewModel.loadingState.value?.state == PagedLoadingState.LoadingState.LOADING) {
                            TransitionManager.beginDelayedTransition(binding.productListLoadingBarWrapper)
                            binding.productListLoadingBarWrapper.isVisible = true
                        }
                    }
                }
            }
        } else clearLoadingBars()
    }

    /**
     * Hides the page error bar, then shows either the empty state (FAB only when the request was
     * changed by filters) or the list. The tooltip hint depends on whether the request is still
     * the original one: filter hint if so, reset hint if not.
     */
    private fun showProductList(isEmpty: Boolean, redirectToWhatsNew: Boolean) {
        binding.productListErrorBarWrapper.isVisible = false
        if (isEmpty) {
            with(binding.viewError) {
                viewErrorTextTop.text = getString(R.string.product_list_error_empty_list_top)
                viewErrorTextBottom.text = getString(R.string.product_list_error_empty_list_bottom)
                viewError.isVisible = true
            }
            fabHelper?.showFab(redirectToWhatsNew)
        } else {
            binding.viewError.viewError.isVisible = false
            fabHelper?.showFab(true)
            // Tooltips only while the fragment is visible
            if (isVisible) {
                if (viewModel.isOriginalRequest()) {
                    fabTooltipHelper?.showIfNeededForFilter(
                        this.userVisibleHint,
                        getFinalListLoadingState() == PagedLoadingState.LoadingState.LOADED_LIST
                    )
                } else {
                    fabTooltipHelper?.showIfNeededForReset(
                        this.userVisibleHint,
                        getFinalListLoadingState() == PagedLoadingState.LoadingState.LOADED_LIST
                    )
                }
            }
        }
        // Refreshes the filter header, then records a screen view for this list type.
        updateFilterState()
        appTracker.trackEvent(
            AnalyticsEvent.ScreenView(
                ProductListOldFragment::class.java.simpleName,
                getViewType().toScreenName().orEmpty()
            )
        )
    }

    /**
     * Page 1 fills the full-screen error view; later pages only show the bar under the list. Only
     * What's New and EIP preview get a retry button.
     */
    private fun onLoadError(page: Int) {
        onLoadingError()
        when (page) {
            1 -> {
                // Example: offline with an empty list gives the generic loading error texts, not
                // the empty-list texts.
                val hasNoProducts = viewModel.isListEmpty() && isConnected()
                with(binding.viewError) {
                    if (hasNoProducts) {
                        // The sale flag picks the sale wording of the empty-list texts.
                        val isSale = viewModel.isSale()

                        viewErrorTextTop.text = when (isSale) {
                            true -> getString(R.string.product_list_error_empty_list_top_sale)
                            else -> getString(R.string.product_list_error_empty_list_top)
                        }

                        viewErrorTextBottom.text = when (isSale) {
                            true -> getString(R.string.product_list_error_empty_list_bottom_sale)
                            else -> getString(R.string.product_list_error_empty_list_bottom)
                        }
                    } else {
                        viewErrorTextTop.text = getString(R.string.error_loading_data_top)
                        viewErrorTextBottom.text = getString(R.string.error_loading_data_bottom)
                    }

                    viewError.isVisible = true
                }
            }
            else -> {
                binding.productListErrorBarWrapper.isVisible = true
            }
        }

        if (listHelper.viewType == ViewType.WHATS_NEW || listHelper.viewType == ViewType.EIP_PREVIEW) {
            showRetryButton(binding.viewError.viewErrorButtonBottom, binding.viewError.viewErrorTextBottom)
        }
    }

    private fun updateFilterState() {
        fabHelper?.updateFilterState()
    }

    /**
     * Offline, it shows the first-page error and sends no request. Otherwise it hides the FAB and
     * tooltip, shows 12 placeholders, and posts the request so it runs after the current event,
     * then sends analytics.
     */
    private fun filterProductList(
        facets: Map<String, List<String>>,
        selectedCategoryUrlKeyWord: String?,
        selectedCategoryId: String?,
        sortOrder: Int?,
        additionalCategoryIds: List<String>,
        minimumPriceValue: Int?,
        maximumPriceValue: Int?
    ) {
        if (!isConnected()) {
            onLoadError(1)
            return
        }

        fabHelper?.showFab(false)
        fabTooltipHelper?.hide(this.activity, false)
        viewModel.triggerPlaceHolderRequest(12)
        view?.post {
            getProducts("", facets, selectedCategoryUrlKeyWord, selectedCategoryId ,sortOrder, additionalCategoryIds, minimumPriceValue, maximumPriceValue)
            updateFilterState()
        }

        viewModel.trackFiltering(selectedCategoryUrlKeyWord)
        facets.takeIf { it.isNotNullOrEmpty() } ?.let {
            val mappedFacets = viewModel.getFacetIdentifiers(facets, selectedCategoryUrlKeyWord)
            // Sends one filter event per facet identifier mapped from the selected facets.
            mappedFacets.forEach { key ->
                val value = viewModel.mapFacetName(key)
                appTracker.trackEvent(AnalyticsEvent.CustomGAEvent("filter", "product list page", value, "filter"))
            }
        }
        // Always sent, even when only facets changed. Example: a sort label "Price High" gives
        // "sort by - price high"; no matching option gives "sort by - ".
        appTracker.trackEvent(AnalyticsEvent.CustomGAEvent("sort_by", "product list page", "sort by - ${getSortOptionLabel(sortOrder).lowercase(Locale.ROOT)}", "filter"))
    }
    /**
     * Compares each option key with sortOrder as text, ignoring case, so a null sort order is
     * compared as "null".
     */
    private fun getSortOptionLabel(defaultSortOptionId: Int?): String =
        viewModel.rawData.value?.orderBy?.find { it.key.equals(defaultSortOptionId.toString(), ignoreCase = true) }?.label.orEmpty()

    /**
     * Skipped once products exist. The observer submits placeholders unless silent, and 12
     * placeholders are requested either way.
     */
    private fun loadPlaceholders(isSilentLoading: Boolean = false) {
        if (viewModel.products.value.isNotNullOrEmpty()) return

        observeNullable(viewModel.placeholders) { placeholders ->
            if (!isSilentLoading) {
                (binding.productList.adapter as? ProductListPagingOldAdapter)?.submitList(placeholders)
            }
        }

        viewModel.triggerPlaceHolderRequest(12)
    }

    /**
     * Builds the request from the list type. Favourite designers and search use the defaults; list
     * types not listed here send no request.
     */
    private fun loadProducts() {
        when (val helper = listHelper) {
            is WhatsNew -> getProducts(
                facets = helper.facets,
                sortOrder = helper.sortOrder,
                additionalCategoryIds = helper.categoryFacets ?: emptyList()
            )
            is FavouriteDesigners -> getProducts()
            is EipPreview -> getProducts(
                facets = helper.facets,
                sortOrder = helper.sortOrder,
                additionalCategoryIds = helper.categoryFacets ?: emptyList()
            )
            is CategoryList -> getProducts(
                key = helper.key,
                facets = helper.facets,
                sortOrder = helper.sortOrder,
                additionalCategoryIds = helper.categoryFacets ?: emptyList()
            )
            is SearchList -> {
                // Makes the count visible so onDataLoaded fills it with the total size.
                binding.resultsCount.isVisible = true
                getProducts()
            }
            else -> {}
        }
    }

    private fun setupProductList() {
        prepareProductList()
        // Loads only when the view model has no products, so a recreated view reuses the data the
        // view model kept.
        if (viewModel.isListEmpty()) {
            loadPlaceholders()
            loadProducts()
        }

        // When the FAB is shown while the fragment is visible, schedules a tooltip. The
        // interaction flag is true when the list has fully loaded.
        fabHelper = FilterHelper(object : FloatingActionButton.OnVisibilityChangedListener() {
            override fun onShown(fab: FloatingActionButton?) {
                super.onShown(fab)
                if (isVisible) {
                    val loadingState = viewModel.loadingState.value
                    if (loadingState?.state == PagedLoadingState.LoadingState.LOADED_LIST) {
                        fabTooltipHelper?.triggerDelayedFabTooltipOnLoad(
                            userHasInteractedWithFilters = true,
                            isFabExpanded = this@ProductListOldFragment.userVisibleHint
                        )
                    } else {
                        fabTooltipHelper?.triggerDelayedFabTooltip(
                            userHasInteractedWithFilters = false,
                            isFabExpanded = this@ProductListOldFragment.userVisibleHint
                        )
                    }
                }
            }
        })

        // Built only when the host supplies a FabToolTipListener.
        fabTooltipHelper = fabToolTipListener?.let {
            with(binding) {
                FabToolTipHelper(
                    fabToolTipListener = it,
                    fab = this.fabIcon,
                    tooltip = this.tooltipView,
                    tooltipText = this.tooltipViewLayout.tooltipText,
                    context = this@ProductListOldFragment.activity
                )
            }
        }
    }

    /**
     * Defaults mean "not set". The view model's title callback updates both the visible and
     * analytics titles.
     */
    private fun getProducts(
        key: String = "",
        facets: Map<String, List<String>> = emptyMap(),
        selectedCategoryUrlKeyWord: String? = "",
        selectedCategoryId: String? = "",
        sortOrder: Int? = null,
        additionalCategoryIds: List<String> = emptyList<String>(),
        minimumPrice: Int? = null,
        maximumPrice: Int? = null,
    ) {
        viewModel.getProducts(
            key,
            facets,
            selectedCategoryUrlKeyWord,
            selectedCategoryId,
            sortOrder,
            additionalCategoryIds,
            minimumPrice,
            maximumPrice
        ) { title -> setTitle(title) }
    }

    private fun prepareActiveFacets() {
        binding.activeFiltersView.apply {
            // Removing one filter goes to removeFacet; removing all goes to onBackPress.
            setListeners(
                    removeFilterClick = this@ProductListOldFragment::removeFacet,
                    removeAllFiltersClick = this@ProductListOldFragment::onBackPress
            )
        }
    }

    /**
     * True if any part differs. Example: only the sort changed from 1 to 3 gives true. Sort is
     * compared with originalSortOrder while the other parts use the current request, and the
     * category flag counts when it is true.
     */
    private fun hasRequestChanged(
        selectedFacets: Map<String, List<String>>?,
        hasSelectedCategoryChanged: Boolean,
        currentSortSelectedOption: Int?,
        additionalCategoryIds: List<String>,
        currentMinimumPrice: Int?,
        currentMaximumPrice: Int?
    ): Boolean =
        selectedFacets != viewModel.request.value?.selectedFacets
            || currentSortSelectedOption != viewModel.originalSortOrder.value
            || hasSelectedCategoryChanged != false
            || additionalCategoryIds != viewModel.request.value?.additionalCategoryIds
            || currentMinimumPrice != viewModel.request.value?.minPrice
            || currentMaximumPrice != viewModel.request.value?.maxPrice

    /**
     * An empty title falls back to the list type's title; a blank result keeps the previous
     * analytics title.
     */
    private fun setAnalyticsTitle(title: String = "") {
        val analyticsTitle = title.ifEmpty { this.listHelper.title.toStringOrEmpty(requireContext()) }
        if (analyticsTitle.isBlank()) return

        this.analyticsTitle = analyticsTitle.removeSpecialCharacters().lowercase()
    }

    /**
     * With applyUpdate false only the analytics title changes. The analytics title takes the raw
     * argument, not the capitalised form.
     */
    private fun setTitle(title: String = "", applyUpdate: Boolean = true) {
        if (applyUpdate) {
            this.productListTitle = title
                    .ifEmpty { this.listHelper.title.toStringOrEmpty(requireContext()) }
                    .capitalizeAll(true)

            activityCallbacks.setTitle(this.productListTitle)
        }
        setAnalyticsTitle(title)
    }

    internal fun scrollToTop() {
        binding.productList.scrollToPosition(0)
    }

    /**
     * Switches to What's New from outside the fragment. Unlike redirect, it clears the view model
     * and shows placeholders, and it leaves the toolbar title unchanged.
     */
    internal fun switchJustInCatalog() {
        viewModel.loadingState.value?.state?.let { state ->
            if (state == PagedLoadingState.LoadingState.ERROR) {
                binding.viewError.viewError.isVisible = false
            }
        }

        // Switch provider & redirect
        listHelper = WhatsNew()
        viewModel.setProductRepositoryProvider(
            ProductsRepositoryProvider(
                listHelper,
                productsProvider,
                productsPlaceholderProvider
            )
        )
        removeObservers()
        viewModel.clear()
        loadPlaceholders()
        prepareProductList()
        loadProducts()
    }

    /**
     * Inner class, so it reads the fragment's binding, view model and listHelper directly.
     */
    inner class FilterHelper constructor(listener: FloatingActionButton.OnVisibilityChangedListener? = null) {
        /**
         * Set from showFab inside its resumed-only coroutine, so it changes only once that work
         * runs.
         */
        var isFiltered = false

        private fun updateActiveFiltersHeader(
                facets: List<Facet>,
                selectedMinimumPrice: Int?,
                selectedMaximumPrice: Int?
        ) {
            // Passes false as the last argument, where onFabClick passes true for the dialog.
            val adjustedFacets = sanitizeFacets(facets,
                    listHelper,
                    viewModel.originalCategory.value ?: "",
                    viewModel.isEmptyAfterFiltering(),
                    viewModel.finalSelectedCategory,
                    false
            )
            // The header gets updateFabIcon as its callback to switch the FAB icon between
            // filtered and unfiltered.
            binding.activeFiltersView.updatePLP(
                    adjustedFacets,
                    selectedMinimumPrice,
                    selectedMaximumPrice,
                    viewModel.maximumPriceFacet,
                    viewModel.finalSelectedCategory,
                    viewModel.listViewType,
                    viewModel.originalCategory.value,
                    ::updateFabIcon,
                    viewModel.isNotTon(),
                    null
            )
        }

        var listener: FloatingActionButton.OnVisibilityChangedListener? = listener

        /**
         * The filled icon marks an active filter; the FAB is then shown with that filtered flag.
         */
        internal fun updateFabIcon(isFiltered: Boolean) {
                val resId = if (isFiltered) {
                    R.drawable.ic_filter_full_white
                } else {
                    R.drawable.ic_filter_white
                }
                binding.fabIcon.setImageResource(resId)
                fabHelper?.showFab(true, isFiltered)
        }

        /**
         * Finds the FAB through the activity by id, hides and shows it again without a listener,
         * and drops the stored listener.
         */
        fun clear() {
                val fab = activity?.findViewById<FloatingActionButton>(R.id.fab_icon)
                fab?.hide(null)
                fab?.show(null)
                listener = null
        }

        /**
         * Runs only once the view lifecycle is resumed. Showing refreshes the filter header before
         * the FAB becomes visible.
         */
        fun showFab(visible: Boolean, isFiltered: Boolean? = null) {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                isFiltered?.let { this@FilterHelper.isFiltered = it }
                if (visible) {
                    updateFilterState()
                }
                binding.fabIcon.isVisible = visible
            }
        }


        /**
         * Rebuilds the header from the view model's current facets and price bounds; missing
         * facets count as an empty list.
         */
        fun updateFilterState() {
            val facets = viewModel.facets ?: emptyList()
            val selectedMinimumPrice = viewModel.minPrice
            val selectedMaximumPrice = viewModel.maxPrice
            updateActiveFiltersHeader(facets, selectedMinimumPrice, selectedMaximumPrice)
        }
    }

    companion object {
        private const val ITEM_CACHE_SIZE = 10
        private const val LOADING_MORE_DELAY = 500L
        /**
         * Argument key shared by newInstance and onCreate.
         */
        private const val TYPE = "TYPE"
        const val PRODUCT_LIST_FRAGMENT_TAG = "PRODUCT_LIST_FRAGMENT_TAG"
        const val PRODUCT_LIST_WHATS_NEW_TAG = "PRODUCT_LIST_WHATS_NEW_TAG"

        /**
         * Stores the list type as a serializable argument under TYPE, which onCreate reads back.
         */
        fun newInstance(type: ProductListHelper): ProductListOldFragment {
            val fragment = ProductListOldFragment()
            return fragment.withArguments(TYPE to type)
        }
    }
}
