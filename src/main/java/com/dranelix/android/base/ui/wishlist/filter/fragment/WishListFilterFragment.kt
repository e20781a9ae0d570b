/*
 * Bottom sheet that lists sort, catalog and category rows and returns the choices as a fragment
 * result. The arguments written by newInstance seed the view model through an injected factory,
 * and the view model's state flow feeds the adapter. A row tap becomes two view model calls: one
 * updates the kept selection, the other rebuilds the shown rows from the adapter's current list.
 * On cancel, the catalog filters are rebuilt from the chosen catalogs and all choices are posted
 * under RESULT_KEY.
 */
package com.dranelix.android.base.ui.wishlist.filter.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentWishListSortBinding
import com.dranelix.android.base.ui.wishlist.filter.adapter.WishListFilterAdapter
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.dranelix.android.base.ui.wishlist.filter.viewmodel.WishListFilterViewModel
import com.dranelix.android.base.ui.wishlist.filter.viewmodel.WishListFilterViewModelFactory
import com.dranelix.android.base.ui.wishlist.fragment.WishListFragment
import com.dranelix.android.base.utils.extensions.launchOnStarted
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.viewBinding
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrario.sdk.wishlist.model.WishListCategory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The wish list's sort and filter sheet, after the older sort sheet. The choices are kept while
 * the sheet is open and handed back to the wish list (its result key and filter keys) when the
 * sheet is closed.
 */
@AndroidEntryPoint
class WishListFilterFragment : Hilt_WishListFilterFragment() {

    /**
     * Hilt sets this field during onAttach, before onViewCreated first reads the view model.
     */
    @Inject
    lateinit var viewModelFactory: WishListFilterViewModelFactory.Factory

    private val viewModel: WishListFilterViewModel by viewModels {
        // This block runs only when the view model is first created. After that the stored
        // instance is returned and the arguments are not read again. A missing sort id gives a
        // null option, and missing category lists become empty.
        val arguments = requireArguments()
        // Suppressed because the untyped getSerializable and getParcelable calls are deprecated
        // and the category list cast is unchecked. A restored sort id is marked as selected.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        viewModelFactory.create(
            (arguments.getSerializable(SORT_ID) as? WishListSortId)?.let { WishListSortOption(it, isSelected = true) },
            arguments.getParcelable(CATALOG_OPTIONS),
            arguments.getStringArrayList(SELECTED_CATEGORIES).orEmpty(),
            (arguments.getSerializable(CATEGORIES) as? ArrayList<WishListCategory>).orEmpty()
        )
    }

    private val binding by viewBinding(FragmentWishListSortBinding::bind)
    /**
     * Lazy, so a single adapter holding onItemClick is created per fragment. onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter by lazy { WishListFilterAdapter(::onItemClick) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. Starting
        // expanded shows the rows without a first drag.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    /**
     * Inflated with no parent because the dialog hosts the view; the lint warning for the null
     * root is suppressed.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_wish_list_sort, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sortOptions.adapter = adapter
        viewLifecycleOwner.launchOnStarted {
            // Each emitted list goes to submitList, which diffs it against the rows on screen.
            viewModel.state.collect { adapter.submitList(it) }
        }
        // Asked only after the collector is set up.
        viewModel.getListItems()
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the RecyclerView and its row views be released.
        binding.sortOptions.adapter = null
        super.onDestroyView()
    }

    /** Closing the sheet (back, swipe or a tap outside) applies the choices. */
    override fun onCancel(dialog: DialogInterface) {
        // updateFilters has to run before the bundle is built so that catalogFilters matches the
        // chosen catalogs. With no options the call is skipped and null goes into the result.
        viewModel.selectedCatalogOptions?.updateFilters()
        // The categories are copied into an ArrayList so bundleOf can store them.
        setFragmentResult(
            RESULT_KEY,
            bundleOf(
                WishListFragment.WISH_LIST_SORT_OPTION to viewModel.selectedSortOption,
                WishListFragment.WISH_LIST_CATALOG_OPTIONS to viewModel.selectedCatalogOptions,
                WishListFragment.WISH_LIST_CATEGORY_OPTIONS to ArrayList(viewModel.selectedCategoryOptions)
            )
        )
        super.onCancel(dialog)
    }

    private fun onItemClick(item: WishListFilterListItem) {
        // The list on screen, which the view model uses as the base for the next list.
        val currentList = adapter.currentList
        when (item) {
            is WishListFilterListItem.Sort -> {
                viewModel.updateSort(item.option)
                viewModel.updateSelectedSortOption(currentList, item.option)
            }
            is WishListFilterListItem.CatalogOption -> {
                // Catalog and category taps invert the row's shown flag, so a selected row is
                // deselected and an unselected one is selected.
                viewModel.updateCatalog(item.catalog, !item.isSelected)
                viewModel.updateSelectedCatalogOption(currentList)
            }
            is WishListFilterListItem.CategoryOption -> {
                viewModel.updateCategory(item.category.identifier, !item.isSelected)
                viewModel.updateSelectedCategoryOption(currentList, item.category.identifier, !item.isSelected)
            }
            is WishListFilterListItem.Title -> Unit
        }
    }

    companion object {
        /**
         * RESULT_KEY names the fragment result; the other keys name arguments that are read back
         * by the viewModels block.
         */
        private const val RESULT_KEY = "WISH_LIST_FRAGMENT_RESULT_KEY"
        private const val SORT_ID = "SORT_ID"
        private const val CATALOG_OPTIONS = "CATALOG_OPTIONS"
        private const val SELECTED_CATEGORIES = "SELECTED_CATEGORIES"
        private const val CATEGORIES = "CATEGORIES"

        /** The sort order is kept as its id. */
        fun newInstance(
            sortOption: WishListSortOption?,
            wishListFilterCatalogOptions: WishListFilterCatalogOptions?,
            selectedCategories: List<String>,
            categories: List<WishListCategory>
        ): WishListFilterFragment = WishListFilterFragment().withArguments(
            SORT_ID to sortOption?.sortId,
            CATALOG_OPTIONS to wishListFilterCatalogOptions,
            SELECTED_CATEGORIES to ArrayList(selectedCategories),
            CATEGORIES to ArrayList(categories)
        )
    }
}
