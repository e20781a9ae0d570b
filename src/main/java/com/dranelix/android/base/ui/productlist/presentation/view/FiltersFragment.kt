/*
 * Shows the filter and sort screen for a product list. It collects FiltersEvents from the view
 * model's state and redraws the list, the error view and the apply button for each event. Row
 * events from the adapter arrive through a ViewHolderListener and are forwarded to the view model.
 * Opening one filter pushes FilterEntriesFragment, and its edited filter comes back as a fragment
 * result that is passed to updateFilter. Finishing publishes the chosen filters under
 * FILTERS_FRAGMENT_RESULT_KEY and leaves through the back dispatcher, and in debug builds each
 * state change also redraws two toolbar icons.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.android.base.R
import com.dranelix.android.base.core.AbstractBaseFragmentTransactionFactory
import com.dranelix.android.base.core.toolbar.FragmentToolbar
import com.dranelix.android.base.databinding.FragmentProductListFiltersBinding
import com.dranelix.android.base.modularisation.debuggame.fragment.DebugGameFragment
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.productlist.presentation.model.FavouriteCategoryState
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersListItemInterface
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FiltersViewType
import com.dranelix.android.base.ui.productlist.presentation.viewmodel.FiltersViewModel
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.newFragmentTransaction
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.ui.extension.getCompatDrawable
import com.dranelix.android.ui.extension.isRTL
import com.dranelix.core.autoClearedValue
import com.dranelix.core.formatItemsCount
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.resources.toString
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.exhaustive
import com.dranelix.core.viewBinding
import com.obrario.sdk.product.model.OrderBy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FiltersFragment : Hilt_FiltersFragment<FiltersViewModel>() {

    @Inject
    lateinit var fragmentFactory: AbstractBaseFragmentTransactionFactory

    override val viewModel: FiltersViewModel by viewModels()

    override val layoutRes: Int = R.layout.fragment_product_list_filters

    private val binding: FragmentProductListFiltersBinding by viewBinding(FragmentProductListFiltersBinding::bind)

    /**
     * Registered with listener in setupList and unregistered in onDestroyView, so row events only
     * reach this fragment while its view exists.
     */
    private var adapter: FiltersAdapter by autoClearedValue { FiltersAdapter() }

    /**
     * Added to the list in setupList; see createItemTouchListener for when it swallows touches.
     */
    private var itemTouchListener: OnItemTouchListener by autoClearedValue { createItemTouchListener() }

    override fun getTitle(): String =
        getString(R.string.fab_filter_sort)

    override val screenName: ScreenNames
        get() = viewModel.screenName

    override val pageType: PageTypes
        get() = viewModel.pageType

    /**
     * Debug builds pass a menu holding the favourite-category and guess-designer items; other
     * builds pass null instead of a menu resource.
     */
    override val toolbar: FragmentToolbar.Builder
        get() = FragmentToolbar.Builder(
            if (ApplicationUtils.isDebug()) {
                R.menu.menu_filters_debug
            } else {
                null
            }
        )

    /**
     * Routes each row event to one private handler. The trailing exhaustive call makes the when an
     * expression, so each FiltersSectionEvents subtype needs its own branch.
     */
    private val listener = object : ViewHolderListener<FiltersSectionEvents> {
        override fun handle(event: FiltersSectionEvents) {
            when (event) {
                is FiltersSectionEvents.FilterSelected -> onFilterSelected(event.filter)
                is FiltersSectionEvents.FilterRemoved -> onFilterRemoved(event.filter)
                is FiltersSectionEvents.ToggleCategory -> onCategoryToggle(event.filter)
                is FiltersSectionEvents.PriceRangeChanged -> onPriceRangeChanged(event.filter, event.range)
                is FiltersSectionEvents.OrderBySelectionChanged -> onSortOptionChanged(event.orderBy)
            }.exhaustive
        }
    }

    companion object {
        const val TAG = "FILTERS_FRAGMENT"

        /**
         * Serves both as the fragment result request key and as the bundle key of the selected
         * filters in finishSelection.
         */
        const val FILTERS_FRAGMENT_RESULT_KEY = "FILTERS_FRAGMENT_RESULT_KEY"
        /**
         * Argument keys written by newInstance.
         */
        const val LIST_FILTERS = "LIST_FILTERS"
        const val ITEMS_COUNT = "ITEMS_COUNT"
        const val SEARCH_TERM = "SEARCH_TERM"
        const val IS_DLP = "IS_DLP"
        const val PRODUCT_LIST_TYPE = "PRODUCT_LIST_TYPE"

        // region icon alpha control
        private const val ICON_ALPHA_ENABLED = 255
        /**
         * Drawable alpha is on a 0–255 scale, so 100 dims a toolbar icon and 255
         * (ICON_ALPHA_ENABLED) shows it fully opaque.
         */
        private const val ICON_ALPHA_DISABLED = 100
        // endregion

        fun newInstance(
            filters: List<ListFilter>,
            itemsCount: Int,
            searchTerm: String,
            isDlp: Boolean,
            productListType: ProductListType
        ) = FiltersFragment().withArguments(
            LIST_FILTERS to filters,
            ITEMS_COUNT to itemsCount,
            SEARCH_TERM to searchTerm,
            IS_DLP to isDlp,
            PRODUCT_LIST_TYPE to productListType,
        )
    }

    /**
     * Collection is tied to viewLifecycleOwner through launchWithRepeat. LoadedFilters and
     * UpdateFilters both redraw through onFiltersLoaded, and CategoryToggle ends the screen at
     * once with the filters it carries.
     */
    override fun observeState() {
        super.observeState()
        viewLifecycleOwner.launchWithRepeat {
            viewModel.state.collect { events ->
                when (events) {
                    is FiltersEvents.Loading -> onFiltersLoading()
                    is FiltersEvents.LoadedFilters -> onFiltersLoaded(events.listFilters, events.itemCount)
                    is FiltersEvents.UpdateFilters -> onFiltersLoaded(events.listFilters, events.itemCount)
                    is FiltersEvents.Error -> onFiltersError()
                    is FiltersEvents.Updating -> onFiltersUpdating(events.listFilters)
                    is FiltersEvents.CategoryToggle -> finishSelection(events.listFilters)
                }
            }
        }
    }

    /**
     * Tracked once per fragment creation, while screen views are tracked on every resume in
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackOpenFilterMenu(getTitle())
    }

    // Blocks touches on the list while it is disabled
    private fun createItemTouchListener() = object : OnItemTouchListener {
        // Returning true intercepts the gesture, so rows get no touches while the RecyclerView
        // itself is disabled. When it is enabled, touches pass through to the rows.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = binding.filtersList.isEnabled.not()

        // Left empty because intercepted events are simply consumed.
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    /**
     * Handles both first loads and updates. It re-enables the rows that onFiltersUpdating dimmed,
     * then submits the new items.
     */
    internal fun onFiltersLoaded(filters: List<FiltersListItemInterface>, itemsCount: Int) {
        if (ApplicationUtils.isDebug()) {
            onFavouriteStateChange(FavouriteCategoryState.DEFAULT)
            gameSetup()
        }

        // Only children attached at this moment are reset. The alpha goes back to 1 on the
        // children of ConstraintLayout rows, undoing the 0.5 dimming.
        binding.filtersList.children.forEach { child ->

            (child as? ConstraintLayout)?.children?.forEach { it.alpha = 1f }
            child.isEnabled = true
        }

        binding.errorView.visibility = GONE
        binding.filtersLayout.isVisible = true

        // Exactly one result uses the singular string. Any other count, such as 0 or 250, fills
        // the plural format with the count, formatted for the button's layout direction and the
        // view model's locale.
        val buttonLabel = if (itemsCount == 1) {
            requireContext().getString(
                R.string.facet_filter_show_single_result_button
            )
        } else {
            String.format(
                getString(R.string.facet_filter_show_button),
                itemsCount.formatItemsCount(
                    binding.applyFiltersButton.isRTL(),
                    viewModel.locale
                )
            )
        }

        // Replaces the progress state that onFiltersUpdating set on the button.
        binding.applyFiltersButton.showAction(buttonLabel)
        adapter.submitList(filters)
    }

    /**
     * Submits the new items first and then dims and disables the attached rows. Slider rows are
     * left active.
     */
    internal fun onFiltersUpdating(filters: List<FiltersListItemInterface>) {
        if (ApplicationUtils.isDebug()) {
            onFavouriteStateChange(FavouriteCategoryState.LOADING)
            gameSetup()
        }

        adapter.submitList(filters)

        // Runs once the view lifecycle is at least STARTED and affects only the rows attached as
        // children at that time.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {

            binding.filtersList.children.forEach { view ->
                val position = binding.filtersList.getChildAdapterPosition(view)
                // Rows without an adapter position are skipped. The view type is compared with the
                // ordinal of FiltersViewType.Slider, so the adapter's view types have to be
                // FiltersViewType ordinals for the slider to stay active.
                if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) != FiltersViewType.Slider.ordinal) {
                    (view as? ConstraintLayout)?.children?.forEach { it.alpha = 0.5f }
                    view.isEnabled = false
                }
            }

            binding.errorView.visibility = GONE
            binding.filtersLayout.isVisible = true
            // The button shows progress until onFiltersLoaded calls showAction.
            binding.applyFiltersButton.showLoading()
        }
    }

    /**
     * Hides the error view and keeps the filters layout visible. The list contents are left as
     * they are.
     */
    internal fun onFiltersLoading() {
        if (ApplicationUtils.isDebug()) {
            onFavouriteStateChange(FavouriteCategoryState.LOADING)
            gameSetup()
        }

        binding.errorView.visibility = GONE
        binding.filtersLayout.isVisible = true
    }

    /**
     * Switches to the error view, and the filters layout stays hidden until a later load or update
     * shows it again.
     */
    internal fun onFiltersError() {
        if (ApplicationUtils.isDebug()) {
            onFavouriteStateChange(FavouriteCategoryState.DEFAULT)
            gameSetup()
        }

        binding.filtersLayout.visibility = GONE
        binding.errorView.visibility = VISIBLE
    }

    /**
     * Tracks the choice and then pushes a FilterEntriesFragment for that filter. The edited filter
     * returns through the result listener registered in setup.
     */
    private fun onFilterSelected(filter: ListFilter) {
        viewModel.trackSelectFilterOptions(filter, getTitle())
        val filterEntries = FilterEntriesFragment.newInstance(filter)
        fragmentFactory.transaction(filterEntries, "FILTER_ENTRIES_FRAGMENT", true, true)
    }

    private fun onFilterRemoved(filter: ListFilter) {
        viewModel.unselectFilter(filter)
    }

    private fun onCategoryToggle(filter: ListFilter) {
        viewModel.toggleCategory(filter)
    }

    /**
     * The host activity must be a BaseActionBarActivity, or the cast throws. The method returns
     * early if the toolbar or the menu item isn't found, as happens when the debug menu wasn't
     * inflated.
     */
    private fun gameSetup() {
        val baseActivity = activity as BaseActionBarActivity
        val toolBar = baseActivity.toolbarView.findViewById<Toolbar>(R.id.toolbar)
        val geussDesignerIcon = toolBar?.menu?.findItem(R.id.menu_item_guess_designer) ?: return
        // Both branches set the same drawable; only the alpha shows whether the game is available.
        if (viewModel.isGameAvailableDebug()) {
            geussDesignerIcon.icon = context?.getCompatDrawable(R.drawable.ic_game)
            geussDesignerIcon.icon?.setAlpha(ICON_ALPHA_ENABLED)
        } else {
            geussDesignerIcon.icon = context?.getCompatDrawable(R.drawable.ic_game)
            geussDesignerIcon.icon?.setAlpha(ICON_ALPHA_DISABLED)
        }
    }

    /**
     * Both debug actions still fall through to super, so the base class sees every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_favourite_category) {
            // The view model's returned text is resolved against the context for the toast. The
            // icon is then redrawn from the new favourite state.
            val message = viewModel.updateFavouriteCategoryDebug().toString(requireContext())
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
            onFavouriteStateChange(FavouriteCategoryState.DEFAULT)
        } else if (item.itemId == R.id.menu_item_guess_designer) {
            // The game opens only when the view model reports it available, and it receives the
            // view model's categoryKey.
            if (viewModel.isGameAvailableDebug()) {
                val fragment = DebugGameFragment.newInstance(viewModel.categoryKey)
                activity?.newFragmentTransaction(fragment, null, false, true)
            } else {
                Toast.makeText(context, R.string.debug_game_not_available, Toast.LENGTH_SHORT).show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Uses the same toolbar lookup and early return as gameSetup. LOADING always shows a dimmed
     * bookmark. Otherwise the icon follows isCategoryFavourite: the remove icon when the category
     * is a favourite, the add icon when it isn't.
     */
    private fun onFavouriteStateChange(state: FavouriteCategoryState) {
        val baseActivity = activity as BaseActionBarActivity
        val toolBar = baseActivity.toolbarView.findViewById<Toolbar>(R.id.toolbar)
        val favouriteIcon = toolBar?.menu?.findItem(R.id.menu_item_favourite_category) ?: return
        if (state == FavouriteCategoryState.LOADING) {
            favouriteIcon.icon = context?.getCompatDrawable(R.drawable.ic_bookmark)
            favouriteIcon.icon?.setAlpha(ICON_ALPHA_DISABLED)
        } else {
            if (viewModel.isCategoryFavourite()) {
                favouriteIcon.icon = context?.getCompatDrawable(R.drawable.ic_bookmark_remove)
                favouriteIcon.icon?.setAlpha(ICON_ALPHA_ENABLED)
            } else {
                favouriteIcon.icon = context?.getCompatDrawable(R.drawable.ic_bookmark_add)
                favouriteIcon.icon?.setAlpha(ICON_ALPHA_ENABLED)
            }
        }
    }

    /**
     * The pair is forwarded unchanged.
     */
    private fun onPriceRangeChanged(filter: ListFilter, priceRange: Pair<Int, Int>) {
        viewModel.updatePriceRangeFilter(filter, priceRange)
    }

    private fun onSortOptionChanged(selectedOption: OrderBy) {
        viewModel.updateSortOption(selectedOption)
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView(getTitle())
    }

    /**
     * Drops the adapter's reference to listener once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.unregisterEventHandler()
    }

    private fun setupList() {
        adapter.registerEventHandler(listener)
        binding.filtersList.adapter = adapter
        binding.filtersList.addOnItemTouchListener(itemTouchListener)
        // With no item animator, list updates redraw without animation.
        binding.filtersList.itemAnimator = null
        viewModel.filters
    }

    /**
     * An empty list delivers no result. Tracking and navigation happen either way.
     */
    internal fun finishSelection(filters: List<ListFilter>) {
        if (filters.isNotNullOrEmpty()) {
            setFragmentResult(FILTERS_FRAGMENT_RESULT_KEY, bundleOf(FILTERS_FRAGMENT_RESULT_KEY to (filters)))
        }
        viewModel.onFinishSelection(filters, getTitle())

        // Runs after the result is set, so the result is already queued when this screen is
        // popped.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun setup() {
        super.setup()
        setupList()

        binding.applyFiltersButton.setOnClickListener {
            // Sends the view model's current filtersState, not the last list drawn.
            finishSelection(viewModel.filtersState)
        }

        // API 33 and newer use the typed getParcelable overload, and older versions use the
        // untyped one. A missing entry gives null and is ignored, while a value of another type
        // would make the cast throw.
        setFragmentResultListener("FILTER_ENTRIES_FRAGMENT_RESULT_KEY") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "FILTER_ENTRIES_FRAGMENT_RESULT_KEY",
                    Object::class.java
                )
            } else {
                bundle.getParcelable<Parcelable>("FILTER_ENTRIES_FRAGMENT_RESULT_KEY")
            }

            val filter = result as ListFilter?
            if (filter != null) viewModel.updateFilter(filter)
        }
    }
}
