/*
 * Shows the entries of a product-list filter and lets the user change them before passing the
 * edited filter back to the caller. A ListFilter comes in through the arguments and is stored on
 * the view model, which then loads entries. The view model's state flow decides whether the list
 * or the error view is visible and what the adapter shows. Row taps come back as
 * FilterEntriesEvents through a listener registered on the adapter and are forwarded to the view
 * model. Pressing apply posts the view model's current filter as a fragment result and then
 * navigates back.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dranelix.android.base.R
import com.dranelix.android.base.core.toolbar.FragmentToolbar
import com.dranelix.android.base.databinding.FragmentProductListFilterEntriesBinding
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FilterEntriesListItem
import com.dranelix.android.base.ui.productlist.presentation.viewmodel.FilterEntriesViewModel
import com.dranelix.android.base.ui.view.FilterEntriesSizeFacetsSpacingDecoration
import com.dranelix.android.base.utils.extensions.addUniqueItemDecoration
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.utils.exhaustive
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FilterEntriesFragment : Hilt_FilterEntriesFragment<FilterEntriesViewModel>() {

    companion object {
        /**
         * Argument key shared by newInstance and onCreate; both must use the same key for the
         * filter to arrive.
         */
        private const val FILTER_ENTRIES = "LIST_FILTERS"
        const val TAG = "FILTER_ENTRIES_FRAGMENT"
        /**
         * Serves as both the fragment result request key and the bundle key that holds the filter,
         * so a result listener must read the filter with this same key.
         */
        const val FILTER_ENTRIES_FRAGMENT_RESULT_KEY = "FILTER_ENTRIES_FRAGMENT_RESULT_KEY"
        fun newInstance(filter: ListFilter) = FilterEntriesFragment().withArguments(FILTER_ENTRIES to filter)
    }

    override val layoutRes: Int = R.layout.fragment_product_list_filter_entries
    override val viewModel: FilterEntriesViewModel by viewModels()
    private val binding: FragmentProductListFilterEntriesBinding by viewBinding(FragmentProductListFilterEntriesBinding::bind)
    override fun getTitle(): String =
        getString(R.string.fab_filter_sort)
    override val toolbar: FragmentToolbar.Builder
        get() = FragmentToolbar.Builder(
            backgroundColor = null,
        )

    private var filterEntriesAdapter: FilterEntriesAdapter? = null

    /**
     * Maps each row event to exactly one view model call; the view model holds the selection state
     * and emits the updated entries.
     */
    private var listener = object : ViewHolderListener<FilterEntriesEvents> {
        override fun handle(event: FilterEntriesEvents) {
            when (event) {
                is FilterEntriesEvents.CategorySelectionChanged -> viewModel.onCategorySelectionChange(event.entry)
                is FilterEntriesEvents.FacetSelectionChanged -> viewModel.onFacetSelectionChange(event.facet, event.entry)
                is FilterEntriesEvents.OrderBySelectionChanged -> viewModel.onOrderBySelectionChange(event.orderBy)
                is FilterEntriesEvents.FavouriteDesignersSelected -> viewModel.onFacetSelectionChanges(event.facet, event.entries)
                is FilterEntriesEvents.ClearFilters -> viewModel.clearFiltersSelection()
            }.exhaustive
        }
    }

    /**
     * Collection runs in launchWithRepeat on the view lifecycle owner, and each state is routed to
     * one UI handler below.
     */
    override fun observeState(): Unit = with(viewLifecycleOwner) {
        super.observeState()
        launchWithRepeat {
            viewModel.state.collect {
                when (it) {
                    is FiltersEvents.Loading -> onFiltersLoading()
                    is FiltersEvents.LoadedEntries -> onFiltersLoaded(it.entries)
                    is FiltersEvents.UpdateEntries -> onFiltersUpdated(it.entries)
                    is FiltersEvents.Error -> onFiltersError()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and newer use the typed getParcelable overload, while older releases use the
        // deprecated one. Either result is cast to ListFilter, and a missing bundle or key yields
        // null.
        val listFilter = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(FILTER_ENTRIES, Any::class.java) as Parcelable?
            } else {
                it.getParcelable<Parcelable>(FILTER_ENTRIES)
            }
        } as ListFilter?
        if (listFilter != null) {
            viewModel.filter = listFilter
            viewModel.getEntries()
        } else {
            // In onCreate the view does not exist yet, so the error is shown once a view lifecycle
            // owner appears. A null owner, sent when the view is destroyed, is ignored.
            viewLifecycleOwnerLiveData.observe(this) { owner ->
                if (owner != null) onFiltersError()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener and drops the adapter so neither outlives the view; setupList
        // builds a new one when the view is recreated.
        filterEntriesAdapter?.unregisterEventHandler()
        filterEntriesAdapter = null
    }

    override fun setup() {
        super.setup()
        setupList()
        binding.applyEntriesButton.showAction(String.format(getString(R.string.facet_filter_entries_apply_button)))
        binding.applyEntriesButton.setOnClickListener {
            // The result is set before navigating back, so the caller receives the filter as it
            // stands after the user's edits.
            setFragmentResult(
                FILTER_ENTRIES_FRAGMENT_RESULT_KEY,
                bundleOf(FILTER_ENTRIES_FRAGMENT_RESULT_KEY to viewModel.filter),
            )
            // If the fragment is detached, activity is null and no back navigation happens.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setupList() = with(binding.filterEntriesList) {
        // The adapter's callback scrolls the list to the top, and the listener is registered
        // before the adapter is attached to the list.
        filterEntriesAdapter = FilterEntriesAdapter {
            scrollToTop()
        }.also { it.registerEventHandler(listener) }

        val numberOfColumns = viewModel.getColumnsNumber()
        // A single column sets no layout manager here. Only multi-column setups get a grid with a
        // full-width first row and spacing decoration.
        if (numberOfColumns > 1) {
            layoutManager = GridLayoutManager(requireContext(), numberOfColumns).apply {
                spanSizeLookup = createSpanLookup()
            }
            addUniqueItemDecoration(FilterEntriesSizeFacetsSpacingDecoration(context))
        }
        setHasFixedSize(true)
        adapter = filterEntriesAdapter
    }

    // The first item spans the full row, the rest take one column each
    private fun createSpanLookup(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // With 3 columns, position 0 takes span 3 and every later position takes span 1, so items
        // sit three to a row below the first one.
        override fun getSpanSize(position: Int): Int = if (position == 0) {
            viewModel.getColumnsNumber()
        } else {
            1
        }
    }

    private fun onFiltersLoading() = with(binding) {
        errorView.isVisible = false
        filterEntriesList.isVisible = false
    }

    private fun onFiltersLoaded(entries: List<FilterEntriesListItem>) = with(binding) {
        errorView.isVisible = false
        filterEntriesList.isVisible = true
        filterEntriesAdapter?.submitList(entries)
    }

    /**
     * Only the list contents are replaced; visibility stays as the last state left it.
     */
    private fun onFiltersUpdated(entries: List<FilterEntriesListItem>) {
        filterEntriesAdapter?.submitList(entries)
    }

    private fun onFiltersError() = with(binding) {
        filterEntriesList.isVisible = false
        errorView.isVisible = true
    }

    /**
     * Runs in the view's lifecycle scope, so the scroll is cancelled if the view is destroyed
     * first.
     */
    private fun scrollToTop() = with(viewLifecycleOwner.lifecycleScope) {
        launch {
            binding.filterEntriesList.smoothScrollToPosition(0)
        }
    }
}
