/*
 * Shows the product-list filters in a full-height bottom-sheet dialog and reports the user's
 * choice back through a single fragment result. The arguments built by newInstance are read back
 * in onViewCreated and passed to a FacetAdapter, which holds all selection state. Adapter
 * callbacks refresh the active-filter chips and, when a section collapses, ask the view model for
 * fresh facets; these arrive through facetsLiveData and are pushed back into the adapter. On
 * dismissal, the reset flag and toggleCategoryId choose which of three events is posted under
 * FACETS_FRAGMENT_RESULT_KEY, so the finishWith methods must set them before calling dismiss.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dranelix.android.base.R
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.databinding.FragmentFacetsBinding
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.adapter.filter.FacetAdapter
import com.dranelix.android.base.ui.view.CustomLinearLayoutManager
import com.dranelix.android.base.ui.viewmodel.dialog.facet.FacetsDialogViewModel
import com.dranelix.android.base.ui.viewmodel.dialog.facet.FacetsResultEvent
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ToggleCategory
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.convertSortOptions
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.viewBinding
import com.dranelix.domain.common.Resource
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import dagger.hilt.android.AndroidEntryPoint

/**
 * onCreateDialog casts the dialog from the superclass to BottomSheetDialog, so that superclass
 * must create one or the cast throws.
 */
@AndroidEntryPoint
class FacetsDialogFragment : Hilt_FacetsDialogFragment(), OnBackPressInterceptListener {

    private val binding by viewBinding(FragmentFacetsBinding::bind)
    internal val viewModel: FacetsDialogViewModel by viewModels()

    /**
     * Set only by finishWithReset; onDismiss checks it before toggleCategoryId, so a reset wins if
     * both are set.
     */
    private var reset: Boolean = false
    /**
     * Set only by finishWithToggleStateChanged; a null or empty value sends onDismiss to the
     * normal filter result.
     */
    private var toggleCategoryId: String? = null

    companion object {

        const val FACETS_DIALOG_TAG = "FACETS_DIALOG"
        /**
         * Every event goes under this one request key, and the receiver tells the events apart by
         * the inner bundle key (the three constants below).
         */
        const val FACETS_FRAGMENT_RESULT_KEY = "FACETS_FRAGMENT_RESULT_KEY"
        const val ON_DIALOG_DISMISSED_EVENT = "ON_DIALOG_DISMISSED_EVENT"
        const val ON_RESET_FILTER_EVENT = "ON_RESET_FILTER_EVENT"
        const val ON_TOGGLE_STATE_CHANGED_EVENT = "ON_TOGGLE_STATE_CHANGED_EVENT"

        /**
         * The two lists are copied with toMutableList before they are stored. onViewCreated reads
         * FACET_LIST and SORT_OPTIONS back as ArrayList and falls back to empty lists if the cast
         * fails. A null minPrice or maxPrice is read back as 0 by getInt.
         */
        @Suppress("LongParameterList")
        fun newInstance(
                parameterType: ParameterType,
                originalCategoryKey: String,
                facets: List<Facet>,
                sortOptions: List<OrderBy>,
                selectedCategories: Category? = null,
                minPrice: Int? = null,
                maxPrice: Int? = null,
                toggleCategory: ToggleCategory? = null,
                listViewType: ViewType
        ) = FacetsDialogFragment().withArguments(
                PARAMETER_TYPE to parameterType,
                ORIGINAL_SELECTED_CATEGORY_KEY to originalCategoryKey,
                FACET_LIST to facets.toMutableList(),
                SORT_OPTIONS to sortOptions.toMutableList(),
                SELECTED_CATEGORY to selectedCategories,
                MIN_PRICE to minPrice,
                MAX_PRICE to maxPrice,
                TOGGLE_CATEGORY to toggleCategory,
                LIST_VIEW_TYPE to listViewType
        )

        private const val FACET_LIST = "FACET_LIST"
        private const val SORT_OPTIONS = "SORT_OPTIONS"
        private const val SELECTED_CATEGORY = "SELECTED_CATEGORY"
        private const val MIN_PRICE = "MIN_PRICE"
        private const val MAX_PRICE = "MAX_PRICE"
        private const val TOGGLE_CATEGORY = "TOGGLE_CATEGORY"
        private const val PARAMETER_TYPE = "PARAMETER_TYPE"
        private const val ORIGINAL_SELECTED_CATEGORY_KEY = "ORIGINAL_SELECTED_CATEGORY_KEY"
        private const val LIST_VIEW_TYPE = "LIST_VIEW_TYPE"
    }

    /**
     * The three results a target fragment of this dialog receives.
     */
    interface OnFacetDialogDismissedListener {
        /**
         * Its parameters line up with the fields of FacetsResultEvent.OnDialogDismissed built in
         * onDismiss, except that the last one there is filled from getHasSelectedCategoryChanged.
         */
        fun onDialogDismissed(selectedFacets: Map<String, List<String>>, selectedCategoryKey: String?, categoryId: String?, sortingOrder: Int?, additionalCategories: List<String>, minPrice: Int?, maxPrice: Int?, anyFacetSelected: Boolean)
        fun onResetFilters()
        fun onToggleStateChanged(categoryId: String)
    }

    /**
     * The flag must be set before dismiss, because onDismiss reads it to post OnResetFilters
     * instead of the selected filters.
     */
    internal fun finishWithReset() {
        reset = true
        this.dismiss()
    }

    /**
     * Called from the adapter's toggle callback; the id is stored before dismiss so onDismiss
     * posts OnToggleStateChanged with it.
     */
    internal fun finishWithToggleStateChanged(categoryId: String) {
        toggleCategoryId = categoryId
        this.dismiss()
    }

    /**
     * Builds the category list shown as active chips. For WHATS_NEW, EIP_PREVIEW and
     * FAVOURITE_DESIGNERS, the single selected category is added only when no leaf categories are
     * selected. For other view types it always goes first, ahead of the leaves. Example: a default
     * view type with selected category C and leaves [A, C] gives [C, A, C], which distinct reduces
     * to [C, A]. WHATS_NEW with leaves [A] gives just [A].
     */
    private fun getSelectedCategories(facetAdapter: FacetAdapter, viewType: ViewType?): List<FacetEntry.CategoryFacetEntry> {
        val selectedLeafCategories: MutableList<FacetEntry.CategoryFacetEntry> = mutableListOf()
        when (viewType) {
            ViewType.WHATS_NEW, ViewType.EIP_PREVIEW, ViewType.FAVOURITE_DESIGNERS -> {
                if (facetAdapter.getSelectedLeafCategories().isEmpty()) {
                    facetAdapter.getSelectedCategory()?.let { selectedLeafCategories.add(it) }
                }
            }
            else -> facetAdapter.getSelectedCategory()?.let { selectedLeafCategories.add(it) }
        }
        selectedLeafCategories.addAll(facetAdapter.getSelectedLeafCategories())

        return selectedLeafCategories.distinct()
    }

    /**
     * Deselecting the category that the dialog was opened with is ignored, using a
     * case-insensitive key match. When there are no arguments the match is false and the
     * deselection goes ahead.
     */
    private fun onCategoryDeselected(categoryKey: String, isCDPFacet: Boolean, entry: FacetEntry) {
        val isOriginalCategory = arguments?.getString(ORIGINAL_SELECTED_CATEGORY_KEY)?.equals(categoryKey, true) ?: false

        if (!isOriginalCategory) {
            (binding.filtersList.adapter as? FacetAdapter)?.run {
                // For a CDP facet, the category and sub-category selections are cleared before the
                // entry itself is deselected.
                if (isCDPFacet) {
                    resetSelectedCategoryFacets()
                    resetSelectedSubCategoryFacets()
                }
                deselectEntry(entry)
            }
        }
    }

    /**
     * The callbacks built here tie the adapter back to this fragment. Toggle changes close the
     * dialog, and visibility changes lock or unlock scrolling. A collapsed section re-requests
     * facets for the current selection, and the answer comes back through the observer in
     * setupObserver.
     */
    private fun setupAdapter(
        facets: ArrayList<Facet>,
        sortOptions: ArrayList<OrderBy>,
        listViewType: ViewType?,
        parameterType: ParameterType?,
        selectedCategories: Category?,
        minPrice: Int?,
        maxPrice: Int?,
        toggleCategory: ToggleCategory?,
        originalSelectedCategoryKey: String?
    ) {
        val recyclerView = binding.filtersList
        val adapter = FacetAdapter(
            locale = viewModel.getLocale(),
            onCategoryDeselected = { categoryKey, isCDPFacet, facetEntry ->
                onCategoryDeselected(categoryKey, isCDPFacet, facetEntry)
            },
            onToggleStateChanged = { categoryId ->
                finishWithToggleStateChanged(categoryId)
            },
            onItemVisibilityToggle = { position, enableScrolling ->
                toggleScrollable(position, enableScrolling)
            },
            onSectionCollapsed = {
                val facetAdapter = recyclerView.adapter as FacetAdapter
                parameterType?.let { contentParameterType ->
                    viewModel.getFacets(
                        contentParameterType,
                        selectedCategories,
                        originalSelectedCategoryKey,
                        facetAdapter.getSelectedCategory(selectedCategories?.urlKeyword ?: originalSelectedCategoryKey.orEmpty()),
                        facetAdapter.getSelectedFacets(),
                        facetAdapter.getSelectedLeafCategories()
                    )
                }
            }
        )

        // The adapter is attached before initFacets and updateActiveFilters run, because
        // updateActiveFilters reads it back from the RecyclerView with a hard cast.
        with(recyclerView) {
            val linearLayoutManager = CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager = linearLayoutManager
            this.adapter = adapter
        }

        adapter.initFacets(
            facets,
            viewModel.getFavouriteDesigners(),
            convertSortOptions(sortOptions),
            selectedCategories,
            minPrice,
            maxPrice,
            toggleCategory,
            originalSelectedCategoryKey
        )

        // Both callbacks are assigned only after initFacets, so the first chip refresh is done by
        // the explicit call at the end of this method.
        adapter.onSelectionChanged = {
            updateActiveFilters(listViewType)
        }
        adapter.onFavouriteDesignersSelection = {
            viewModel.trackFavouriteDesignerSelected()
        }
        updateActiveFilters(listViewType)
    }

    /**
     * Runs from both onViewCreated and onStart. Removing a chip deselects its entry in the
     * adapter, and the chips' reset action ends the dialog through finishWithReset. Closing with
     * the toolbar icon sets no flag, so onDismiss posts the normal filter result.
     */
    private fun setupUI() {
        with(binding) {
            activeFiltersView.setListeners({ entry ->
                entry?.let {
                    (filtersList.adapter as? FacetAdapter)?.deselectEntry(entry, true)
                }
            }, { finishWithReset() })
            toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_black)
            toolbar.navigationContentDescription = getString(R.string.facet_filter_exit_icon_content_description)
            toolbar.setNavigationOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    /**
     * When the second argument is false, nested and vertical scrolling are turned back on. When it
     * is true, the list scrolls to the position after the pending layout pass (hence post), and
     * scrolling is turned off only if it is still on.
     */
    internal fun toggleScrollable(position: Int, isFlat: Boolean) {
        if (!isFlat) {
            binding.filtersList.isNestedScrollingEnabled = true
            (binding.filtersList.layoutManager as? CustomLinearLayoutManager)?.setVerticalScrollingEnabled(true)
        } else {
            binding.filtersList.post {
                binding.filtersList.scrollToPosition(position)
            }
            if (binding.filtersList.isNestedScrollingEnabled) {
                binding.filtersList.isNestedScrollingEnabled = false
                (binding.filtersList.layoutManager as? CustomLinearLayoutManager)?.setVerticalScrollingEnabled(false)
            }
        }
    }

    /**
     * Rebuilds the active-filter chips from the adapter's current state. The maximum price is
     * worked out by the view model from the same facet list. The adapter must already be attached,
     * or the cast throws.
     */
    private fun updateActiveFilters(listViewType: ViewType?) {
        val adapter = (binding.filtersList.adapter as FacetAdapter)
        binding.activeFiltersView.updateFacets(
            facets = adapter.getFacets(),
            minPrice = adapter.getCurrentMinimumPrice(),
            maxPrice = adapter.getCurrentMaximumPrice(),
            maximumPrice = viewModel.getMaximumPrice(adapter.getFacets()),
            selectedCategories = getSelectedCategories(adapter, listViewType),
            locale = { viewModel.getLocale() }
        )
    }

    /**
     * The back callback is bound to this fragment's lifecycle. When the adapter does not consume
     * the press, the callback removes itself before re-dispatching. Otherwise it would receive
     * that same press again, and the next handler, such as the dialog's own back handling, could
     * not run.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        (dialog as BottomSheetDialog).onBackPressedDispatcher.addCallback(this) {
            if (!onBackPressIntercept()) {
                remove()
                dialog.onBackPressedDispatcher.onBackPressed()
            }
        }

        return dialog
    }

    /**
     * Exactly one result is posted: reset first, then a non-empty toggle id, else the current
     * selections. The last case posts nothing if no FacetAdapter is attached.
     */
    override fun onDismiss(dialog: DialogInterface) {
        when {
            reset -> {
                setFragmentResult(FACETS_FRAGMENT_RESULT_KEY, bundleOf(ON_RESET_FILTER_EVENT to FacetsResultEvent.OnResetFilters))
            }
            toggleCategoryId.isNotNullOrEmpty() -> {
                setFragmentResult(
                    FACETS_FRAGMENT_RESULT_KEY,
                    bundleOf(
                        ON_TOGGLE_STATE_CHANGED_EVENT to FacetsResultEvent.OnToggleStateChanged(
                            toggleCategoryId ?: ""
                        )
                    )
                )
            }
            else -> {
                (binding.filtersList.adapter as? FacetAdapter)?.let { facetAdapter ->
                    val selectedCategory = facetAdapter.getSelectedCategory()
                    val selectedFacetEntries = facetAdapter.getSelectedFacets()
                    val selectedCategoryUrlKeyword = selectedCategory?.urlKeyword
                    val selectedCategoryId = selectedCategory?.categoryId
                    val selectedSortOption = facetAdapter.getSelectedSortOption()
                    val selectedLeafCategoryIds = facetAdapter.getSelectedLeafCategories().map { categoryFacetEntry -> categoryFacetEntry.categoryId }
                    val selectedMinimumPrice = facetAdapter.getCurrentMinimumPrice()
                    val selectedMaximumPrice = facetAdapter.getCurrentMaximumPrice()
                    val hasSelectedCategoryChanged = facetAdapter.getHasSelectedCategoryChanged()
                    setFragmentResult(
                        FACETS_FRAGMENT_RESULT_KEY,
                        bundleOf(
                            ON_DIALOG_DISMISSED_EVENT to FacetsResultEvent.OnDialogDismissed(
                                selectedFacetEntries,
                                selectedCategoryUrlKeyword,
                                selectedCategoryId,
                                selectedSortOption,
                                selectedLeafCategoryIds,
                                selectedMinimumPrice,
                                selectedMaximumPrice,
                                hasSelectedCategoryChanged
                            )
                        )
                    )
                }
            }
        }

        // The result is set before the superclass handles the dismissal.
        super.onDismiss(dialog)
    }

    /**
     * Each serializable argument is read with the typed getSerializable on API 33 (TIRAMISU) and
     * above, and with the deprecated untyped call below that. A missing value or one of the wrong
     * type becomes null or an empty list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val minPrice = arguments?.getInt(MIN_PRICE).orZero()
        val maxPrice = arguments?.getInt(MAX_PRICE).orZero()
        // Prices are passed on only as a valid pair. With min 0 and max 500 both are passed, while
        // with min 500 and max 500, or two missing prices read as 0, both become null.
        val isPriceRangeSet = maxPrice > minPrice
        val facets: ArrayList<Facet> =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(FACET_LIST, ArrayList::class.java)
                    else -> @Suppress("DEPRECATION") arguments?.getSerializable(FACET_LIST)
                }
                        as? ArrayList<Facet> ?: arrayListOf()
        val sortOptions: ArrayList<OrderBy> =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(SORT_OPTIONS, ArrayList::class.java)
                    else -> @Suppress("DEPRECATION") arguments?.getSerializable(SORT_OPTIONS)
                }
                        as? ArrayList<OrderBy> ?: arrayListOf()
        val selectedCategory: Category? =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(SELECTED_CATEGORY, Category::class.java)
                    else -> @Suppress("DEPRECATION") arguments?.getSerializable(SELECTED_CATEGORY)
                }
                        as? Category
        val selectedToggleCategory: ToggleCategory? =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(TOGGLE_CATEGORY, ToggleCategory::class.java)
                    else -> @Suppress("DEPRECATION") arguments?.getSerializable(TOGGLE_CATEGORY)
                }
                        as? ToggleCategory
        val originalSelectedCategoryKey = arguments?.getString(ORIGINAL_SELECTED_CATEGORY_KEY)
        val listViewType: ViewType? =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(LIST_VIEW_TYPE, ViewType::class.java)
                    else -> @Suppress("DEPRECATION") arguments?.getSerializable(LIST_VIEW_TYPE)
                }
                        as? ViewType
        val parameterType =
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(PARAMETER_TYPE, ParameterType::class.java)
                    else -> @Suppress("DEPRECATION") arguments?.getSerializable(PARAMETER_TYPE)
                }
                        as? ParameterType
        setupUI()
        // The observer is registered before the adapter exists. LiveData only delivers once the
        // lifecycle is started, which is after onViewCreated, so the hard cast in the observer
        // finds the adapter attached.
        setupObserver(facets, listViewType, parameterType, selectedCategory)
        setupAdapter(facets, sortOptions, listViewType, parameterType, selectedCategory, if (isPriceRangeSet) minPrice else null, if (isPriceRangeSet) maxPrice else null, selectedToggleCategory, originalSelectedCategoryKey)
    }

    override fun onStart() {
        super.onStart()
        // onStop drops the active filter listeners, so they are registered again here.
        setupUI()

        // Makes the bottom-sheet container fill the window height.
        dialog?.let {
            it.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Posted so the view has been measured; the peek height is then set to the content's
        // measured height, so the sheet opens fully expanded instead of half-way.
        view?.apply {
            post {
                val parent = parent as View
                val params = parent.layoutParams as? CoordinatorLayout.LayoutParams
                val behavior = params?.behavior as? BottomSheetBehavior<*>
                behavior?.peekHeight = measuredHeight
            }
        }

        // Locks the activity to the sensor variant of its current orientation while the dialog is
        // visible; onStop releases the lock.
        val orientation = resources.configuration.orientation
        activity?.requestedOrientation =
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with setupUI in onStart, which registers the chip listeners again.
        binding.activeFiltersView.clearListeners()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun getLayoutId() = R.layout.fragment_facets

    /**
     * Only a SUCCESS with zero pages and zero items, and with the view model's flag true, triggers
     * fetchSelectedValidFacets. If the flag is null it counts as false, so such an empty result
     * updates the adapter like any other. When the response has no facet list, the list the dialog
     * was opened with is used again.
     */
    private fun setupObserver(facets: ArrayList<Facet>,
                              listViewType: ViewType?,
                              parameterType: ParameterType?,
                              selectedCategories: Category?) {
        viewModel.facetsLiveData.observe(this) { data ->
            val facetAdapter = (binding.filtersList.adapter as FacetAdapter)
            // Only SUCCESS is handled; every other status leaves the list unchanged.
            when (data?.status) {
                Resource.Status.SUCCESS -> {
                    if (data.data?.totalPages == 0 && data.data?.totalSize == 0 && viewModel.avoidFetchingFacetsWithoutProductsTwice.orFalse()) {
                        // No products: refetch the facets that are valid for the current selection
                        parameterType?.let { contentParameterType ->
                            viewModel.fetchSelectedValidFacets(
                                    facets = data.data?.facets.orEmpty(),
                                    currentSelectedCategory = selectedCategories,
                                    additionalSelectedFacet = facetAdapter.getSelectedCategory(),
                                    selectedLeafCategories = facetAdapter.getSelectedLeafCategories(),
                                    parameterType = contentParameterType
                            )
                        }
                    } else {
                        val updatedFacets = data.data?.facets ?: facets
                        facetAdapter.updateFacets(updatedFacets)
                        updateActiveFilters(listViewType)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The adapter decides whether it consumes the back press; with no FacetAdapter attached, the
     * press is not intercepted.
     */
    override fun onBackPressIntercept(): Boolean {
        return (binding.filtersList.adapter as? FacetAdapter)?.onBackPressIntercept().orFalse()
    }
}
