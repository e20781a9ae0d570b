/*
 * Shows a paged grid of products for the ProductListHelper the fragment was created with, and lets
 * the user narrow the grid through a facets dialog and a header of active filters. onCreate reads
 * the helper from the arguments and builds ProductListViewModel around a
 * ProductsRepositoryProvider. onViewCreated attaches the RecyclerView, registers the observers and
 * starts the placeholder load. Placeholders are submitted first and the first real request
 * follows. After that, the products and loadingState LiveData drive the list, the error views, the
 * load-more bar and the FAB. Toggle, redirect and search-redirect paths replace listHelper and its
 * provider, drop the observers and rebuild them, while filter changes only issue a new request;
 * the inner FilterHelper keeps the FAB and the filters header in step.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.apps.ui.fragment.product_list.FabToolTipListener
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import butterknife.BindView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsPage
import com.dranelix.analytics.models.GTMTrackingParameters
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.fragment.dialog.FacetsDialogFragment
import com.dranelix.android.base.ui.presenter.product_list.ProductListPagingAdapter
import com.dranelix.android.base.ui.view.filters.ActiveFiltersView
import com.dranelix.android.base.ui.viewmodel.dialog.facet.FacetsResultEvent
import com.dranelix.android.base.ui.viewmodel.products.ProductListViewModel
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.ERROR
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.LOADED
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState.LoadingState.LOADING
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ProductsRepositoryProvider
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.FacetUtils
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.ProductUtils
import com.dranelix.android.base.utils.RecyclerItemClick
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.canScrollMore
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isPlaceholder
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.ui.view.ActionButton
import com.dranelix.core.L
import com.dranelix.core.resources.toString
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.RecentWCSProductsAppSetting
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import javax.inject.Inject

/**
 * Serves as the facets dialog's dismissal listener. The dialog's events arrive as a fragment
 * result, registered in onFabClick, and are routed to onResetFilters, onToggleStateChanged and
 * onDialogDismissed.
 */
class ProductListPagingFragment : BaseViewModelFragment<ProductListViewModel>(), FacetsDialogFragment.OnFacetDialogDismissedListener {

    /**
     * Header of active filter chips. FilterHelper refreshes it, and its listeners either remove
     * one facet or reopen the dialog.
     */
    @BindView(R.id.active_filters_view)
    lateinit var activeFiltersView: ActiveFiltersView

    /**
     * Set only in onAttach, and only when the host implements ActionBarActivityCallbacks. If the
     * host does not, any later use throws UninitializedPropertyAccessException.
     */
    private lateinit var activityCallbacks: ActionBarActivityCallbacks

    @Inject
    lateinit var appTracker: TrackerFacade

    @Inject
    lateinit var userAppSetting: UserAppSetting

    @Inject
    lateinit var recentWCSProductsAppSetting: RecentWCSProductsAppSetting

    @BindView(R.id.container)
    lateinit var container: ConstraintLayout

    @BindView(R.id.error_bar)
    lateinit var errorBar: LinearLayout


    /**
     * Full-screen message shared by the first-page load error and the empty-list state. Its two
     * texts are rewritten for each case before it is shown.
     */
    @BindView(R.id.activity_product_list_error)
    lateinit var errorView: View

    @BindView(R.id.activity_product_list_error_textview_top)
    lateinit var errorViewTextTop: TextView

    @BindView(R.id.activity_product_list_error_textview_bottom)
    lateinit var errorViewTextBottom: TextView

    @BindView(R.id.fragment_product_list_fab)
    lateinit var fab: FloatingActionButton

    @BindView(R.id.loading_more_bar)
    lateinit var loadingMoreBar: LinearLayout

    @BindView(R.id.recycler_view_product_list)
    lateinit var productList: RecyclerView

    /**
     * True when the helper's key contains the segment "/designer/"; a null key gives false through
     * orFalse. trackGTMPage uses this to choose the designer page name.
     */
    fun isDlp(): Boolean = listHelper.key?.contains("/designer/").orFalse()

    /**
     * Null while the fragment has no context or the helper has no title. Otherwise the title
     * resource is resolved with the current context.
     */
    override fun getTitle(): String? = context?.let { listHelper.title?.toString(it) }

    override fun getLayoutId(): Int = R.layout.fragment_product_list_new

    @BindView(R.id.filter_tool_tip)
    lateinit var tooltip: View

    @BindView(R.id.filter_tool_tip_text)
    lateinit var tooltipText: TextView


    /**
     * Created in onViewCreated and cleared in onDestroyView, so it lives with the view rather than
     * the fragment. prepareProductList attaches it to the RecyclerView.
     */
    private var productListPagingAdapter: ProductListPagingAdapter? = null

    /**
     * Created in setupProductList and released in onDestroy. Every use goes through ?., so calls
     * made before they exist or after they are released do nothing.
     */
    private var fabHelper: FilterHelper? = null
    private var fabTooltipHelper: FabToolTipHelper? = null


    /**
     * Set once in onActivityCreated on a fresh start: from the list title, or from a fixed label
     * for a child fragment without a title.
     */
    private var analyticsTitle: String = ""

    /**
     * Mirrors the last setMenuVisibility value. onResume sends the page event only while this is
     * true.
     */
    internal var shouldFireGTMAnalytics = false

    /**
     * When called before listHelper has been set, the lateinit read throws
     * UninitializedPropertyAccessException and WHATS_NEW is returned instead.
     */
    override fun getViewType(): ViewType {
        try {
            return listHelper.viewType
        } catch (exception: UninitializedPropertyAccessException) {
            return ViewType.WHATS_NEW
        }
    }


    @JvmField
    var isTablet = false
    /**
     * Set in onAttach only when the host implements FabToolTipListener. Without it,
     * setupProductList creates no tooltip helper.
     */
    private var fabToolTipListener: FabToolTipListener? = null

    @BindView(R.id.refresh_button)
    lateinit var refreshButton: ActionButton

    @BindView(R.id.promotion_ended)
    lateinit var promotionEndedView: View

    /**
     * Describes which list is shown. It is set in onCreate and replaced by CategoryList or
     * WhatsNew on toggle, search redirect and redirect, each time together with a new repository
     * provider.
     */
    internal lateinit var listHelper: ProductListHelper

    @Inject
    lateinit var sessionStore: AppSessionStore

    /**
     * Reports LOADING while the first adapter item is a placeholder, is missing, or the adapter is
     * of another type. Otherwise it reports the view model's state, again falling back to LOADING
     * when none is set. So a LOADED view-model state with placeholders still on screen reads as
     * LOADING here.
     */
    private val finalListLoadingState: PagedLoadingState.LoadingState
        get() {
            var areAllItemsPlaceholders: Boolean? = null
            if (productList.adapter is ProductListPagingAdapter) {
                areAllItemsPlaceholders = (productList.adapter as ProductListPagingAdapter).getItemByPosition(0)?.isPlaceholder()
            }

            if (areAllItemsPlaceholders.orTrue()) {
                return LOADING
            } else {
                return viewModel.loadingState.value?.state ?: LOADING
            }
        }


    /**
     * Maps the key "Filter Colour", in any letter case, to "colour" so that mapFacetName can label
     * it. Any other key passes through unchanged.
     */
    private fun cleanupFacetIdentifier(identifier: String): String {
        return if (identifier.equals("Filter Colour", ignoreCase = true)) {
            "colour"
        } else identifier

    }

    /**
     * Hides the load-more bar with an animated transition rooted at the bar itself.
     */
    private fun clearLoadingBars() {
        TransitionManager.beginDelayedTransition(loadingMoreBar)
        loadingMoreBar.visibility = View.GONE
    }

    /**
     * Sends a new product request for the given filter selection. With no connection it shows the
     * first-page error and stops. Otherwise it hides the FAB and tooltip and requests 12
     * placeholders so the list shows loading items. It then runs the request with an empty
     * category key, refreshes the header, and tracks the sort and each selected facet group.
     */
    private fun filterProductList(selectedFacets: Map<String, List<String>>?, selectedCategoryKey: String?, categoryId: String?, sortingOrder: Int?, additionalCategories: List<String>, minPrice: Int?, maxPrice: Int?) {
        if (!isConnected()) {
            onLoadError(1)
            return
        }
        fabHelper?.showFab(false)
        fabTooltipHelper?.hide(activity, false)
        viewModel.triggerPlaceHolderRequest(12)
        getProducts("", selectedFacets, selectedCategoryKey, categoryId, sortingOrder, additionalCategories, minPrice, maxPrice)
        updateFilterState()
        // The sort label comes from rawData's orderBy options. An unknown order gives an empty
        // label, which is tracked as "sort by - ".
        AnalyticsNewUtils.trackEvent(context, "sort_by", "product list page", "sort by - ${getSortOptionLabel(sortingOrder).toLowerCase()}", "filter")

        // Sends one event per facet group, plus one for "category" when a category key is
        // selected. Group names that mapFacetName does not know are tracked with an empty label.
        if (selectedFacets.isNotNullOrEmpty()) {
            for (facetIdentifier in getFacetIdentifiers(selectedFacets, selectedCategoryKey)) {
                AnalyticsNewUtils.trackEvent(context, "filter", "product list page", mapFacetName(facetIdentifier), "filter")
            }
        }
        trackGTMFiltersState()
    }

    /**
     * Reads the selected category and sub-category labels from the category facet; each defaults
     * to "all". A selected child sets both values, its own label and its parent's, so parent Shoes
     * with child Boots selected gives (Shoes, Boots). When several entries are selected, the last
     * one visited wins.
     */
    private fun getAnalyticsCategory(): Pair<String, String> {
        var category = "all"
        var subCategory = "all"
        val categoryFacet = getFacets().find { facet -> facet is Facet.CategoryFacet }
        categoryFacet?.entries?.forEach { categoryFacetEntry ->
            if (categoryFacetEntry.isSelected) {
                category = categoryFacetEntry.label
            }

            (categoryFacetEntry as FacetEntry.CategoryFacetEntry).children.forEach { categoryChildFacetEntry ->
                if (categoryChildFacetEntry.isSelected) {
                    subCategory = categoryChildFacetEntry.label
                    category = categoryFacetEntry.label
                }
            }
        }

        return Pair(category, subCategory)
    }

    /**
     * Cleans each selected facet key and appends "category" when a category key is set. A null map
     * yields an empty list even when a category key is given. For example, {"Filter Colour",
     * "brand"} with key "shoes" gives [colour, brand, category].
     */
    private fun getFacetIdentifiers(selectedFacets: Map<String, List<String>>?, selectedCategoryKey: String?): List<String> {
        var facetIdentifiers = selectedFacets?.map { entry -> cleanupFacetIdentifier(entry.key) }?.toMutableList()

        if (selectedCategoryKey != null && facetIdentifiers != null) {
            facetIdentifiers.add("category")
        }
        return facetIdentifiers ?: emptyList()
    }

    /**
     * When the last filter returned nothing and earlier facets exist, those earlier facets are
     * used, so the dialog and the analytics see the options from before the empty result.
     * Otherwise the current facets are used, or an empty list.
     */
    private fun getFacets(): List<Facet> =
            if (viewModel.isEmptyAfterFiltering() && viewModel.previousFacets.isNotNullOrEmpty()) {
                viewModel.previousFacets
            } else viewModel.getFacets() ?: emptyList()

    /**
     * Forwards every argument to the view model, which reports the list title back through the
     * callback. setTitle falls back to getTitle when that title is empty.
     */
    private fun getProducts(categoryKey: String? = "", selectedFacets: Map<String, List<String>>? = emptyMap(), selectedCategoryKey: String? = "", categoryId: String? = "", sortOrder: Int? = null, additionalCategoryIds: List<String> = emptyList(), minPrice: Int? = null, maxPrice: Int? = null) {
        viewModel.getProducts(categoryKey, selectedFacets, selectedCategoryKey, categoryId, sortOrder, additionalCategoryIds, minPrice, maxPrice) { title ->
            setTitle(title)
        }
    }

    /**
     * Matches a sort option by comparing its key, ignoring case, with the order's string form. A
     * null order is compared as the text "null".
     */
    private fun getSortOptionLabel(sortingOrder: Int?): String {
        return viewModel.rawData.value?.orderBy?.find { orderBy -> orderBy.key.equals(sortingOrder.toString(), ignoreCase = true) }?.label
                ?: ""

    }

    /**
     * Opens the details screen for the tapped product and ignores placeholders and empty
     * positions. Debug builds also record the product in the recent products setting. The value
     * passed as position is the page number from loadingState.
     */
    private fun handleOpenDetails(adapterPosition: Int) {
        (productList.adapter as ProductListPagingAdapter).getItemByPosition(adapterPosition)?.takeIf { !it.isPlaceholder() }?.let {
            activityCallbacks.navigateToDetailsFragment(it.partNumber, it.designerName)
            if (ApplicationUtils.isDebug()) {
                recentWCSProductsAppSetting.add(it)
            }
            val position = viewModel.loadingState.value?.page
            val label = it.badges.orEmpty().firstOrNull()?.label
            val name = it.name
            trackGTMOpenDetails(position, label, name)
        }
    }

    /**
     * Chooses one of five outcomes from the helper's state. An active list is shown directly
     * unless it requires login; in that case it needs an authenticated user whose segments match.
     * An inactive list goes to onBeforeDate or onAfterDate, depending on isBeforeDate.
     */
    private fun handleShowList(
            onShow: () -> Unit,
            onBeforeDate: () -> Unit,
            onAfterDate: () -> Unit,
            onLoginRequired: () -> Unit,
            onSegmentMismatch: () -> Unit
    ) {
        if (listHelper.isActive) {
            if (listHelper.requiresLogin()) {
                if (sessionStore.isUserAuthenticated()) {
                    if (listHelper.matchesSegments(sessionStore.userSegments)) {
                        onShow()
                    } else {
                        onSegmentMismatch()
                    }
                } else {
                    onLoginRequired()
                }
            } else {
                onShow()
            }
        } else {
            if (listHelper.isBeforeDate()) {
                onBeforeDate()
            } else {
                onAfterDate()
            }
        }
    }


    /**
     * True unless all of these hold: the facets, price bounds and additional categories equal the
     * current request, the sort order equals the original sort order, and anyFacetSelected is
     * false. With no request yet, the non-null facet map never matches, so a change is always
     * reported.
     */
    private fun hasRequestChanged(selectedFacets: Map<String, List<String>>, anyFacetSelected: Boolean, sortingOrder: Int?, additionalCategories: List<String>, minPrice: Int?, maxPrice: Int?) =
            !(selectedFacets == viewModel.request.value?.selectedFacets && sortingOrder == viewModel.originalSortOrder.value
                    && anyFacetSelected == false && additionalCategories == viewModel.request.value?.additionalCategoryIds
                    && minPrice == viewModel.request.value?.minPrice
                    && maxPrice == viewModel.request.value?.maxPrice
                    )

    /**
     * Returns false for a top-level fragment and null when the fragment is nested inside another.
     */
    override fun hideToolbarShadowByDefault(): Boolean? {
        return if (parentFragment == null) false else null
    }

    /**
     * Needs a factory because the view model takes a ProductsRepositoryProvider built from
     * listHelper and the application component's product and placeholder providers. It therefore
     * has to run after listHelper is set.
     */
    private fun initViewModel() {
        init(ProductListViewModel::class.java, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ProductListViewModel(ProductsRepositoryProvider(listHelper, NapApplication.getComponent().productsProvider, NapApplication.getComponent().productsPlaceholderProvider)) as T
            }
        })
    }

    /**
     * Runs only while no products are loaded. It registers the placeholder observer first and then
     * asks for 12 placeholders. On each emission, unless redirecting, it reports the load state,
     * submits the placeholders and scrolls to the top. isEmpty is true only for a non-null empty
     * list. On a redirect nothing is shown, but the first request is still made when none exists
     * yet.
     */
    private fun loadPlaceholders(isRedirect: Boolean = false) {
        if (viewModel.products.value.orEmpty().isEmpty()) {
            viewModel.placeholders.observe(viewLifecycleOwner, Observer<PagedList<ProductSummary>> { placeholders ->
                if (!isRedirect) {
                    onDataLoaded(placeholders != null && placeholders.isEmpty(), false)
                    (productList.adapter as ProductListPagingAdapter).submitList(placeholders)
                    scrollToTop()
                }
                // Only the first request comes from here: a filtered listing starts empty, and
                // reloading then would put the list's own request back over the filters.
                if (viewModel.request.value == null) {
                    loadProducts()
                }
            })
            viewModel.triggerPlaceHolderRequest(12)
        }
    }

    /**
     * Issues the starting request for the current helper. What's New passes its facets; category
     * lists pass their key, facets and sort order; preview and search lists use the defaults. Any
     * other helper type sends nothing.
     */
    private fun loadProducts() {
        when (listHelper) {
            is WhatsNew -> {
                getProducts(selectedFacets = (listHelper as WhatsNew).facets)
            }
            is EipPreview -> {
                getProducts()
            }
            is CategoryList -> {
                getProducts(categoryKey = (listHelper as CategoryList).categoryKey, selectedFacets = (listHelper as CategoryList).facets, sortOrder = (listHelper as CategoryList).sortOrder)
            }
            is SearchList -> {
                getProducts()
            }
            else -> {}
        }
    }

    /**
     * Turns a facet identifier into the plural label used in filter events, ignoring letter case;
     * "Brand" gives "designers". Identifiers not listed give an empty string.
     */
    private fun mapFacetName(identifier: String): String {
        return when {
            identifier.equals("brand", ignoreCase = true) -> {
                return "designers"
            }
            identifier.equals("colour", ignoreCase = true) -> {
                return "colors"
            }
            identifier.equals("category", ignoreCase = true) -> {
                return "categories"
            }
            identifier.equals("size", ignoreCase = true) -> {
                return "sizes"
            }
            else
            -> ""
        }
    }

    /**
     * Does nothing when the fragment is detached or the activity is already finishing.
     */
    internal fun onBackPress() {
        activity?.let {
            if (!it.isFinishing) {
                it.onBackPressed()
            }
        }
    }


    /**
     * Runs only on a fresh creation, so a restore does not send the search event again. A titled
     * list sends its title as a search event; an untitled child fragment gets a fixed analytics
     * title instead.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) {
            if (getTitle() != null) {
                analyticsTitle = getTitle().orEmpty()
                appTracker.trackSearchEvent(analyticsTitle)
            } else if (parentFragment != null) {
                analyticsTitle = (if ("nap".equals("ton", ignoreCase = true)) "just in" else "what's new")
            }
        }
    }

    /**
     * Keeps the host as its callbacks only for the interfaces the host actually implements; each
     * one is checked on its own.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        L.d(this, "ProductListPagingFragment attached activity: $context")
        if (context is ActionBarActivityCallbacks) {
            L.d(this, "ProductListPagingFragment setting callback on $context")
            activityCallbacks = context
        }
        if (context is FabToolTipListener) {
            L.d(this, "ProductListPagingFragment setting callback on $context")
            fabToolTipListener = context
        }
    }

    /**
     * listHelper is read from the TYPE argument before initViewModel runs, because the factory
     * uses it. A missing argument, or one that is not a ProductListHelper, falls back to WhatsNew.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listHelper = arguments?.takeIf { it.containsKey(TYPE) }?.getSerializable(TYPE) as? ProductListHelper ?: WhatsNew()
        NapApplication.getComponent().inject(this)
        initViewModel()
    }

    /**
     * Releases both FAB helpers. The isInitialized check covers the case where no view was ever
     * bound.
     */
    override fun onDestroy() {
        fabHelper?.clear()
        fabHelper = null
        fabTooltipHelper?.clear()
        fabTooltipHelper = null
        if (::activeFiltersView.isInitialized) {
            activeFiltersView.clearListeners()
        }
        super.onDestroy()
    }

    /**
     * Drops the observers, adapter and layout manager together with the view. A new adapter is
     * created in the next onViewCreated.
     */
    override fun onDestroyView() {
        removeObservers()
        productList.adapter = null
        productList.layoutManager = null
        productListPagingAdapter = null
        super.onDestroyView()
    }

    /**
     * Refilters only when hasRequestChanged reports a change. It always makes the FAB clickable
     * again, because onFabClick disabled it while the dialog was open.
     */
    override fun onDialogDismissed(selectedFacets: Map<String, List<String>>, selectedCategoryKey: String?, categoryId: String?, sortingOrder: Int?, additionalCategories: List<String>, minPrice: Int?, maxPrice: Int?, anyFacetSelected: Boolean) {
        if (hasRequestChanged(selectedFacets, anyFacetSelected, sortingOrder, additionalCategories, minPrice, maxPrice)) {
            filterProductList(selectedFacets, selectedCategoryKey, categoryId, sortingOrder, additionalCategories, minPrice, maxPrice)
        }
        fab.isClickable = true

    }

    /**
     * An empty result while offline is not passed on to the base class.
     */
    override fun onLoaded(hasItems: Boolean) {
        if (hasItems || isConnected()) {
            super.onLoaded(hasItems)
        }
    }

    /**
     * Removes an open facets dialog at once with commitNow, so it is gone before super.onPause
     * runs.
     */
    override fun onPause() {
        fabHelper?.clear()
        fabTooltipHelper?.clear()
        val dialog = parentFragmentManager.findFragmentByTag("FACETS_DIALOG")
        if (dialog != null) {
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            fragmentTransaction.remove(dialog)
            fragmentTransaction.commitNow()
        }
        super.onPause()
    }

    /**
     * Reissues the default request and re-enables the FAB that onFabClick disabled.
     */
    override fun onResetFilters() {
        resetFiltering()
        fab.isClickable = true

    }

    /**
     * The page event fires only for a What's New list that is menu-visible and already loaded. The
     * FAB shows when the list has items or became empty through filtering, so the filters can
     * still be changed.
     */
    override fun onResume() {
        super.onResume()
        if (shouldFireGTMAnalytics && viewModel.loadingState.value?.state == LOADED && listHelper.viewType === ViewType.WHATS_NEW) {
            trackGTMPage()
        }
        fabHelper?.updateFilterState()
        fabHelper?.showFab(!viewModel.isListEmpty() || viewModel.isEmptyAfterFiltering())
    }

    /**
     * Switches to a category list for the chosen category id. It sets the new provider, removes
     * the observers, clears the view model and empties the adapter, then rebuilds the observers.
     * loadPlaceholders then loads only if the view model holds no products. An empty id only
     * re-enables the FAB.
     */
    override fun onToggleStateChanged(categoryId: String) {
        if (categoryId.isNotNullOrEmpty()) {
            listHelper = CategoryList(categoryId, listHelper.title)
            viewModel.setProductRepositoryProvider(ProductsRepositoryProvider(listHelper, NapApplication.getComponent().productsProvider, NapApplication.getComponent().productsPlaceholderProvider))
            removeObservers()
            viewModel.clear()
            (productList.adapter as ProductListPagingAdapter).submitList(null)
            prepareProductList()
            loadPlaceholders(isRedirect = viewModel.toggleListRedirect())
        }
        fab.isClickable = true

    }

    /**
     * The adapter's callback scrolls to the top only while the fragment is active.
     * setupProductList attaches the adapter, starts the placeholder load and creates the FAB
     * helpers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productListPagingAdapter = ProductListPagingAdapter {
            if (isActive()) scrollToTop()
        }

        setupProductList()
        prepareActiveFacets()

        fab.setOnClickListener { onFabClick() }
        fab.setOnLongClickListener { onFabLongClick() }
    }

    /**
     * Keeps the visibility for onResume, which sends the page event only while the menu is
     * visible.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        shouldFireGTMAnalytics = menuVisible
    }


    /**
     * Applies only to a search list that has a page name: the list becomes a category list keyed
     * by that name. Here placeholders load before the observers are rebuilt, the reverse of the
     * order in onToggleStateChanged.
     */
    internal fun onSearchRedirect(analyticsPageName: String?) {
        if (listHelper is SearchList && analyticsPageName.isNotNullOrEmpty()) {
            listHelper = CategoryList(analyticsPageName!!, listHelper.title)
            viewModel.setProductRepositoryProvider(ProductsRepositoryProvider(listHelper, NapApplication.getComponent().productsProvider, NapApplication.getComponent().productsPlaceholderProvider))
            removeObservers()
            loadPlaceholders(isRedirect = true)
            prepareProductList()
        }
    }

    /**
     * Ignored once the activity is gone or finishing. It clears the host's failed-loading flag,
     * then lets handleShowList decide. A showable list is displayed and show runs. For EipPreview
     * every other outcome redirects, and the login-required case redirects without show; other
     * lists only run show.
     */
    internal fun onDataLoaded(isEmpty: Boolean, anyFacetSelected: Boolean, show: (() -> Unit)? = null) {
        if (activity != null && !activity!!.isFinishing) {
            onLoaded(!isEmpty)
            activityCallbacks.toggleFailedLoadingData(false)
            handleShowList(
                    onShow = { showProductList(isEmpty, anyFacetSelected); show?.invoke() },
                    onAfterDate = { if (listHelper is EipPreview) { redirect(show) } else show?.invoke() },
                    onBeforeDate = { if (listHelper is EipPreview) { redirect(show) } else show?.invoke() },
                    onLoginRequired = { if (listHelper is EipPreview) { redirect(null) } else show?.invoke() },
                    onSegmentMismatch = { if (listHelper is EipPreview) { redirect() } else show?.invoke() }
            )
        }
    }

    /**
     * Ignored while placeholders are showing. It builds the dialog from sanitized facets and the
     * current sort, category and price state. It disables the FAB until a dismissal callback
     * re-enables it, and registers the result listener before tracking the press.
     */
    private fun onFabClick() {
        if (!arePlaceholdersShowing()) {
            val cleanFacets = viewModel.sanitizeFacets(getFacets(), listHelper, viewModel.isEmptyAfterFiltering(), viewModel.getFinalSelectedCategory(), true)
            fab.isClickable = false
            val filterDialog = FacetsDialogFragment.newInstance(viewModel.getParameterType(), viewModel.originalCategory.value
                    ?: "", cleanFacets, viewModel.getSortingOrder(), viewModel.getSelectedCategory(), viewModel.getMinPrice(), viewModel.getMaxPrice(), this.viewModel.toggleCategory(), this.viewModel.getListViewType())
            filterDialog.setTargetFragment(this, FACETS_DIALOG_REQUEST_CODE)
            filterDialog.show(parentFragmentManager, "FACETS_DIALOG")
            // The dialog answers with a fragment result; its events reach this list's dismissal callbacks.
            setFragmentResultListener(FacetsDialogFragment.FACETS_FRAGMENT_RESULT_KEY) { _, result ->
                (result.getSerializable(FacetsDialogFragment.ON_RESET_FILTER_EVENT) as? FacetsResultEvent)?.let { onResetFilters() }
                (result.getSerializable(FacetsDialogFragment.ON_TOGGLE_STATE_CHANGED_EVENT) as? FacetsResultEvent.OnToggleStateChanged)?.let { onToggleStateChanged(it.categoryId) }
                (result.getSerializable(FacetsDialogFragment.ON_DIALOG_DISMISSED_EVENT) as? FacetsResultEvent.OnDialogDismissed)?.run {
                    // Passes the dismissed dialog's selection on, with hasSelectedCategoryChanged
                    // used as the anyFacetSelected argument.
                    onDialogDismissed(selectedFacets, selectedCategoryKey, selectedCategoryId, selectedSortOption, additionalCategoryIds, currentMinimumPrice, currentMaximumPrice, hasSelectedCategoryChanged)
                }
            }
            appTracker.trackContentView("FAB", "Press", getTitle() ?: "")
        }
    }

    /**
     * A long press reissues the starting request for the current list and consumes the event.
     */
    private fun onFabLongClick(): Boolean {
        loadProducts()
        return true
    }

    private fun onItemClick(position: Int) {
        handleOpenDetails(position)
    }

    /**
     * A page-1 failure replaces the list with the full error view and tells the host that loading
     * failed. Failures on later pages only show the error bar. A retry button is offered only for
     * What's New and EipPreview lists.
     */
    private fun onLoadError(page: Int) {
        onLoadingError()
        if (page == 1) {
            errorViewTextTop.text = context?.getString(R.string.error_loading_data_top)
            errorViewTextBottom.text = context?.getString(R.string.error_loading_data_bottom)
            errorView.visibility = View.VISIBLE
            activityCallbacks.toggleFailedLoadingData(true)
        } else {
            errorBar.visibility = View.VISIBLE
        }
        if (listHelper.viewType === ViewType.WHATS_NEW || listHelper.viewType === ViewType.EIP_PREVIEW) {
            showRetryButton(refreshButton, errorViewTextBottom)
        }
    }

    /**
     * Loads a secondary image of the pressed product's first selected colour into the item's image
     * view, sized to the item's width. Nothing happens when no images are found.
     */
    private fun onLongItemClick(view: View, position: Int) {

        val secondaryImages = (productList.adapter as? ProductListPagingAdapter)?.getItemByPosition(position)?.let { it ->
            val proposedImageDimensions = view.width
            ImageUtils.getFinalImages(ProductUtils.firstSelectedColour(it), proposedImageDimensions)
        }
        secondaryImages?.takeIf { it.isNotEmpty() }?.let {
            ImageUtils.loadSecondaryImage(view, view.findViewById<View>(R.id.product_view_image) as ImageView, it)
        }
    }

    /**
     * Switches to the What's New list when enabled, otherwise shows the promotion ended view
     *
     * @param show invoked after the promotion ended view is shown
     */
    private fun redirect(show: (() -> Unit)? = null) {
        // When switching lists, a visible error is hidden first. The list then becomes WhatsNew
        // with a new provider and title, and placeholders load as a redirect before the observers
        // are rebuilt.
        if (ApplicationUtils.redirectToWhatsNew()) {
            if (viewModel.loadingState.value?.state == ERROR) {
                errorView.visibility = View.GONE
            }
            listHelper = WhatsNew()
            viewModel.setProductRepositoryProvider(ProductsRepositoryProvider(listHelper, NapApplication.getComponent().productsProvider, NapApplication.getComponent().productsPlaceholderProvider))
            activityCallbacks.setTitle(getString(R.string.fragment_name_whats_new))
            removeObservers()
            loadPlaceholders(isRedirect = true)
            prepareProductList()
        } else {
            promotionEndedView.visibility = View.VISIBLE
            fabHelper?.showFab(false)
            show?.invoke()
        }
    }

    /**
     * Chip removal goes to removeFacet, and the header's other action reopens the dialog through
     * onFabClick.
     */
    private fun prepareActiveFacets() {
        activeFiltersView.setListeners(this::removeFacet) { onFabClick() }
    }

    /**
     * Attaches the click handlers, a grid whose column count comes from resources, and the
     * adapter, then observes the view model. Every observer is bound to viewLifecycleOwner.
     * Callers that rebuild the list call removeObservers first.
     */
    private fun prepareProductList() {
        RecyclerItemClick.add(productList).setOnItemClickListener { _, position, _ -> this.onItemClick(position) }
        RecyclerItemClick.add(productList).setOnItemLongClickListener { _, position, view -> this.onLongItemClick(view, position) }
        productList.setItemViewCacheSize(10)
        productList.layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.product_list_columns))
        productList.adapter = productListPagingAdapter

        // Every new product list resets the scroll position to the top.
        viewModel.products.observe(viewLifecycleOwner, Observer<PagedList<ProductSummary>> { products ->
            scrollToTop()
        })
        // Each loaded list is shown (or the empty state) once the list's checks pass.
        viewModel.products.observe(viewLifecycleOwner, PagedListObserver(this))

        // The loading state drives the loading bars, the error views and the FAB for each page.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer<PagedLoadingState> { state ->
            when (state?.state) {
                LOADING -> {
                    // First-page loading hides the FAB. When offline it shows the error at once
                    // and keeps the FAB only if products are already loaded. Later pages show the
                    // load-more bar instead.
                    if (state.page == 1) {
                        fabHelper?.showFab(false)

                        if (!isConnected()) {
                            showLoadingBar(true)
                            onLoadError(state.page)
                            clearLoadingBars()
                            fabHelper?.showFab(viewModel.products.value.isNotNullOrEmpty())
                        }
                    } else {
                        //Page > 1
                        showLoadingBar(false)
                    }
                }
                // FAB visibility follows whether the list is active. For a non-empty list, sort is
                // tracked on the first page and pagination on every page.
                LOADED -> {
                    clearLoadingBars()
                    fabHelper?.showFab(listHelper.isActive)

                    if (!viewModel.isListEmpty()) {
                        if (state.page == 1) {
                            trackGTMSort(viewModel.getSortingOrder().firstOrNull { it.selected }?.key)
                        }
                        trackGTMPagination(state.page)
                    }
                }
                // An error during a toggle redirect shows no error view. The bars are cleared and
                // the FAB updated in either case.
                ERROR -> {
                    if (!viewModel.toggleListRedirect()) {
                        onLoadError(state.page)
                    }

                    clearLoadingBars()
                    fabHelper?.showFab(viewModel.products.value.isNotNullOrEmpty())

                }
                else -> {}
            }
        })
        // Empty observers keep these LiveData values active. Their current values are read
        // directly by getSortOptionLabel, onFabClick and hasRequestChanged.
        viewModel.rawData.observe(viewLifecycleOwner, Observer { })

        viewModel.originalCategory.observe(viewLifecycleOwner, Observer { })

        viewModel.originalSortOrder.observe(viewLifecycleOwner, Observer { })
    }


    /**
     * Removes one chip from the active filters and refilters with the rest of the current request.
     * A price chip clears both price bounds. A category chip is dropped from the additional
     * categories when it is one of them, and otherwise removed as the selected category. Any other
     * chip is unselected within the facets. A null entry does nothing.
     */
    private fun removeFacet(facetEntry: FacetEntry?) {
        if (facetEntry == null) return

        when (facetEntry) {
            is FacetEntry.PriceFacetEntry -> {
                filterProductList(viewModel.getSelectedFacets(), viewModel.request.value?.selectedCategoryKey, viewModel.request.value?.selectedCategoryId, viewModel.request.value?.sortOrder, viewModel.request.value?.additionalCategoryIds
                        ?: emptyList(), null, null)
            }
            is FacetEntry.CategoryFacetEntry -> {
                if (viewModel.request.value?.additionalCategoryIds.orEmpty().contains(facetEntry.categoryId)) {
                    val additionalCategories = viewModel.request.value?.additionalCategoryIds.orEmpty().filter { it != facetEntry.categoryId }
                    filterProductList(viewModel.getSelectedFacets(), viewModel.request.value?.selectedCategoryKey, viewModel.request.value?.selectedCategoryId, viewModel.request.value?.sortOrder, additionalCategories, viewModel.request.value?.minPrice, viewModel.request.value?.maxPrice)
                } else {
                    // removeCategory returns the category still selected afterwards. Its keyword
                    // and id become the new selection, and both are null when none remains.
                    val currentCategory = viewModel.removeCategory(facetEntry.urlKeyword)
                    filterProductList(viewModel.getSelectedFacets(), currentCategory?.urlKeyword, currentCategory?.categoryId, viewModel.request.value?.sortOrder, viewModel.request.value?.additionalCategoryIds.orEmpty(), viewModel.request.value?.minPrice, viewModel.request.value?.maxPrice)
                }
            }
            else -> {
                // Takes the current facets rather than getFacets, so earlier facets are not
                // restored here after an empty result.
                val selectedFacets = FacetUtils.unselectFacetEntry(viewModel.getFacets(), facetEntry)
                filterProductList(selectedFacets, viewModel.request.value?.selectedCategoryKey, viewModel.request.value?.selectedCategoryId, viewModel.request.value?.sortOrder, viewModel.request.value?.additionalCategoryIds.orEmpty(), viewModel.request.value?.minPrice, viewModel.request.value?.maxPrice)
            }
        }
    }


    /**
     * Removes every observer this fragment registered on the view lifecycle, including the
     * placeholder observer from loadPlaceholders. prepareProductList has to run afterwards for
     * data to show again.
     */
    private fun removeObservers() {
        viewModel.products.removeObservers(viewLifecycleOwner)
        viewModel.placeholders.removeObservers(viewLifecycleOwner)
        viewModel.loadingState.removeObservers(viewLifecycleOwner)
        viewModel.rawData.removeObservers(viewLifecycleOwner)
        viewModel.originalCategory.removeObservers(viewLifecycleOwner)
        viewModel.originalSortOrder.removeObservers(viewLifecycleOwner)
    }

    /**
     * Refreshes the header, requests 12 placeholders and reissues the request with default
     * arguments, which carry no facets, category or price bounds.
     */
    private fun resetFiltering() {
        fabHelper?.updateFilterState()
        viewModel.triggerPlaceHolderRequest(12)
        getProducts()
        scrollToTop()
    }

    private fun scrollToTop() {
        productList.scrollToPosition(0)
    }

    /**
     * An empty title falls back to the list's own title from getTitle.
     */
    private fun setTitle(title: String = "") {
        activityCallbacks.setTitle(if (title.isEmpty()) getTitle() else title)
    }

    /**
     * Called once from onViewCreated. The visibility listener given to FilterHelper triggers the
     * tooltip only while the fragment is visible, choosing the trigger by whether the view model
     * already reports LOADED. fabTooltipHelper is created after that listener, so the listener
     * reads it through ?..
     */
    private fun setupProductList() {
        prepareProductList()
        loadPlaceholders(isRedirect = false)

        fabHelper = FilterHelper(object : FloatingActionButton.OnVisibilityChangedListener() {
            override fun onShown(fab: FloatingActionButton?) {
                super.onShown(fab)
                if (isVisible) {
                    if (viewModel.loadingState.value?.state != LOADED) {
                        fabTooltipHelper?.triggerDelayedFabTooltip(finalListLoadingState == LOADED, userVisibleHint)
                    } else {
                        fabTooltipHelper?.triggerDelayedFabTooltipOnLoad(finalListLoadingState == LOADED, userVisibleHint)
                    }
                }
            }
        })

        fabTooltipHelper = if (fabToolTipListener == null) null else FabToolTipHelper(fabToolTipListener!!, fab,
                tooltip = tooltip, tooltipText = tooltipText, context = activity)
    }

    /**
     * With no products loaded the bar is cleared, and page 1 clears it too. On later pages it
     * appears at once when canScrollMore is false. Otherwise it appears after LOADING_MORE_DELAY,
     * and only if the state is still LOADING at that point.
     */
    private fun showLoadingBar(isFirstPage: Boolean) {
        if (viewModel.products.value.isNotNullOrEmpty()) {
            if (isFirstPage) {
                clearLoadingBars()
            } else {
                if (productList.canScrollMore()) {
                    productList.postDelayed({
                        if (viewModel.loadingState.value?.state == LOADING) {
                            loadingMoreBar.run {
                                TransitionManager.beginDelayedTransition(this)
                                visibility = View.VISIBLE
                            }
                        }
                    }, LOADING_MORE_DELAY)
                } else {
                    TransitionManager.beginDelayedTransition(loadingMoreBar)
                    loadingMoreBar.visibility = View.VISIBLE
                }
            }
        } else {
            clearLoadingBars()
        }
    }

    /**
     * An empty list shows the empty-state texts and keeps the FAB only when a facet was selected.
     * A filled list hides the error view and shows the FAB. While visible, it offers the filter
     * tooltip for the original request and the reset tooltip otherwise.
     */
    private fun showProductList(isEmpty: Boolean, anyFacetSelected: Boolean) {
        errorBar.visibility = View.GONE

        if (isEmpty) {
            errorViewTextTop.text = getString(R.string.product_list_error_empty_list_top)
            errorViewTextBottom.text = getString(R.string.product_list_error_empty_list_bottom)
            errorView.visibility = View.VISIBLE
            fabHelper?.showFab(anyFacetSelected)
        } else {
            errorView.visibility = View.GONE
            fabHelper?.showFab(true)
            if (isVisible) {
                if (viewModel.isOriginalRequest()) {
                    fabTooltipHelper?.showIfNeededForFilter(userVisibleHint, finalListLoadingState == LOADED)
                } else {
                    fabTooltipHelper?.showIfNeededForReset(userVisibleHint, finalListLoadingState == LOADED)
                }
            }
        }
        updateFilterState()
        AnalyticsNewUtils.trackScreen(activity, this)
    }

    override fun supportCollapsingToolbar(): Boolean {
        return true
    }

    /**
     * Refreshes the active filters header, which also updates the FAB icon for active filters
     */
    private fun updateFilterState() {
        fabHelper?.updateFilterState()
    }

    /**
     * Judged by the first item only. An empty list or another adapter type counts as not showing
     * placeholders, unlike finalListLoadingState.
     */
    private fun arePlaceholdersShowing(): Boolean {
        return (productList.adapter as? ProductListPagingAdapter)?.getItemByPosition(0)?.isPlaceholder().orFalse()
    }

    /**
     * Becoming visible gives the delayed FAB tooltip another chance to show.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            fabTooltipHelper?.triggerDelayedFabTooltip(finalListLoadingState == LOADED, userVisibleHint)
        }
    }

    /**
     * Builds the page name from the list type. The preview and What's New names use fixed
     * prefixes, designer lists add the title, and all other lists use "category list". Sale lists
     * add "sale - " in the last two cases. A sale designer list titled Foo with Shoes and Boots
     * gives "sale - designer - Foo - Shoes - Boots".
     */
    internal fun trackGTMPage() {
        val category = getAnalyticsCategory().first
        val subCategory = getAnalyticsCategory().second
        val salePrefix = if (listHelper.isSale) "sale - " else ""
        val page = when {
            listHelper.viewType == ViewType.EIP_PREVIEW -> {
                AnalyticsPage("EIP Preview - $category - $subCategory", "", "listing page", "ecommerce", "EIP Preview",
                        category, subCategory, null, "android app")
            }
            listHelper.viewType == ViewType.WHATS_NEW -> {
                AnalyticsPage("whats new - this week - $category - $subCategory", "", "listing page", "ecommerce",
                        "whats new - this week", category, subCategory, null, "android app")
            }
            isDlp() -> {
                val listTitle = getTitle()
                AnalyticsPage("${salePrefix}designer - $listTitle - $category - $subCategory", "", "listing page",
                        "ecommerce", "designer - $listTitle", category, subCategory, null, "android app")
            }
            else -> {
                AnalyticsPage("${salePrefix}category list - $category - $subCategory", "", "listing page", "ecommerce",
                        "category list", category, subCategory, null, "android app")
            }
        }
        val parameters = GTMTrackingParameters.Builder().page(page).gtmUser(true).build()
        appTracker.trackPage(parameters)
    }

    private fun trackGTMFiltersState(sortOrder: Int? = -1) {}

    private fun trackGTMOpenDetails(position: Int? = 1, label: String? = "", name: String? = "") {}

    private fun trackGTMPage(page: Int? = 1, pageSize: Int? = 0, sortOrder: String? = "default") {}

    private fun trackGTMPagination(page: Int? = 1) {}

    private fun trackGTMSort(sortOrder: String? = "0") {}

    /**
     * Keeps the active filters header and the FAB in step with the view model. It reaches the
     * fragment's views and view model directly, so it works only while the view exists.
     */
    internal inner class FilterHelper(var listener: FloatingActionButton.OnVisibilityChangedListener? = null) {
        /** The fragment whose filters view and FAB this helper drives. */
        val fragment: ProductListPagingFragment get() = this@ProductListPagingFragment
        /**
         * Whether the header last reported active filters; updateFabIcon sets it.
         */
        private var activeFacets: Boolean = false

        /**
         * Sanitizes the facets with false where onFabClick passes true, then hands them to the
         * header with the price bounds. The header calls updateFabIcon with whether any filter is
         * active.
         */
        private fun updateActiveFiltersHeader(facetList: List<Facet>, minPrice: Int?, maxPrice: Int?) {
            val cleanFacets = viewModel.sanitizeFacets(facetList, listHelper, viewModel.isEmptyAfterFiltering(), viewModel.getFinalSelectedCategory(), false)
            activeFiltersView.updatePLP(cleanFacets, minPrice, maxPrice, viewModel.getMaximumPriceFacet(), viewModel.getFinalSelectedCategory(), viewModel.getListViewType(), viewModel.originalCategory.value, { this.updateFabIcon(it) }, schemeColor = null)
        }

        /**
         * Uses the filled filter icon when filters are active and the outline icon otherwise, then
         * shows the FAB.
         */
        private fun updateFabIcon(activeFacets: Boolean) {
            fab.setImageResource(if (activeFacets) R.drawable.ic_filter_full_white else R.drawable.ic_filter_white)
            fabHelper?.showFab(true)
            this.activeFacets = activeFacets
        }

        /**
         * Hides and shows the FAB with no listeners and drops the visibility listener. The
         * isInitialized check covers a helper cleared before the FAB was bound.
         */
        fun clear() {
            if (this@ProductListPagingFragment::fab.isInitialized) {
                fab.hide(null)
                fab.show(null)
            }
            listener = null
        }

        /**
         * Needs a view: viewLifecycleOwner throws IllegalStateException when the fragment has
         * none.
         */
        fun showFab(show: Boolean) {
            // launchWhenResumed runs the block only once the view lifecycle is resumed, and
            // the FAB is then shown or hidden as show requests.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                if (show) {
                    fab.show()
                } else {
                    fab.hide()
                }
            }
        }

        /**
         * Reads the current facets, not the earlier ones that getFacets may use, along with the
         * price bounds from the view model.
         */
        fun updateFilterState() {
            updateActiveFiltersHeader(viewModel.getFacets() ?: emptyList(), viewModel.getMinPrice(), viewModel.getMaxPrice())
        }
    }

    companion object {

        /**
         * Argument key under which newInstance stores the helper and onCreate reads it back.
         */
        private const val TYPE = "TYPE"
        /**
         * Milliseconds that showLoadingBar waits before showing the load-more bar on a scrollable
         * list.
         */
        private const val LOADING_MORE_DELAY = 500L
        private const val FACETS_DIALOG_REQUEST_CODE = 1

        /**
         * Stores the helper as a Serializable argument, so it survives re-creation of the fragment
         * and onCreate can read it back under TYPE.
         */
        fun newInstance(type: ProductListHelper): ProductListPagingFragment {
            val bundle = Bundle()
            bundle.putSerializable(TYPE, type)
            val fragment = ProductListPagingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


}
