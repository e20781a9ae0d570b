/*
 * Shows the active filters as a horizontal list of removable tags with a reset button.
 * updateFacets and updatePLP build the tags through getAllEntries, which merges category and other
 * facet entries and appends a price-range tag from handlePriceFacets. They hand the result to the
 * FacetTagAdapter and hide the list when it is empty. setListeners stores callbacks that the
 * handlers installed in onFinishInflate read when they fire. The adapter is created only in
 * onFinishInflate, so before that the update methods only change visibility.
 */
package com.dranelix.android.base.ui.view.filters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewActiveFiltersBarBinding
import com.dranelix.android.base.ui.adapter.filter.FacetTagAdapter
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.getSelectedFacetEntries
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import java.util.Locale
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.obrario.sdk.product.model.facets.entries.FacetEntry.PriceFacetEntry

class ActiveFiltersView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewActiveFiltersBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The callbacks are read when an event fires, so a null field means the matching tap does
     * nothing.
     */
    private var onOpenFiltersClick: (() -> Unit)? = null
    private var onRemoveAllFiltersClick: (() -> Unit)? = null
    private var onRemoveFilterClick: ((FacetEntry) -> Unit)? = null

    fun updateFacets(
            facets: List<Facet>,
            minPrice: Int?,
            maxPrice: Int?,
            maximumPrice: Int?,
            selectedCategories: List<FacetEntry.CategoryFacetEntry>?,
            locale: (() -> Locale)?
    ) {
        // selectedCategories supplies the category tags and the selected facets supply the rest,
        // because getAllEntries drops category entries from its second list.
        val entries = getAllEntries(
                selectedCategories ?: emptyList(),
                getSelectedFacetEntries(facets),
                minPrice,
                maxPrice,
                maximumPrice
        )

        binding.activeFilters.apply {
            (adapter as? FacetTagAdapter)?.let { adapter ->
                adapter.update(onGetLocale = locale)
                adapter.submitList(entries)
            }
            // The price tag counts as an entry, so a price selection alone keeps the list visible.
            visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun updatePLP(
            facets: List<Facet>,
            minPrice: Int?,
            maxPrice: Int?,
            discount: Int?,
            category: Category?,
            sort: ViewType?,
            localeTag: String?,
            function: ((hasActiveFilters: Boolean) -> Unit)? = null,
            showColorsFirst: Boolean = false,
            schemeColor: (() -> Locale)?
    ) {
        val activeFilters = getSelectedFacetEntries(facets)
        // Selected children replace their parent category; a category without selected children is shown itself
        val filters = activeFilters.mapNotNull {
            if (it is CategoryFacetEntry) {
                val selectedChildren = it.children.filter { child -> child.isSelected }
                if (selectedChildren.isEmpty()) {
                    listOf(it)
                } else {
                    selectedChildren
                }
            } else {
                // Non-category entries give null here and are dropped. They still reach the list
                // because activeFilters is passed again as the second list of getAllEntries.
                null
            }
        }.flatten()

        val filtersToDisplay = if (filters.isEmpty()) {
            // Fall back to the currently selected category
            getCategoryFacetEntryFromSelectedCategory(category, sort, localeTag)
                    .firstOrNull()
                    ?.let { listOf(it) } ?: emptyList()
        } else {
            filters
        }
        // Category tags come from filtersToDisplay, and only those with a non-empty
        // facetIdentifier are kept. All other tags come from activeFilters.
        val entries = getAllEntries(filtersToDisplay, activeFilters, minPrice, maxPrice, discount)

        // This is computed after the price tag is appended, so a price selection alone makes it
        // true.
        val hasActiveFilters = entries.isNotEmpty()
        binding.activeFilters.apply {
            visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
            (adapter as? FacetTagAdapter)?.let { adapter ->
                adapter.update(showColorsFirst, schemeColor)
                adapter.submitList(entries)
            }
        }

        function?.invoke(hasActiveFilters)

        // Invalidates and re-lays out the view, since its visibility and contents may have just
        // changed.
        binding.root.invalidate()
        binding.root.requestLayout()
    }

    fun setListeners(
            removeFilterClick: ((FacetEntry) -> Unit)?,
            removeAllFiltersClick: (() -> Unit)? = null,
            openFiltersClick: (() -> Unit)? = null
    ) {
        // A null argument keeps the earlier callback instead of clearing it. Only clearListeners
        // sets these fields to null.
        onRemoveAllFiltersClick = removeAllFiltersClick ?: onRemoveAllFiltersClick
        onRemoveFilterClick = removeFilterClick ?: onRemoveFilterClick
        onOpenFiltersClick = openFiltersClick ?: onOpenFiltersClick
        binding.apply {
            // The reset button is visible exactly while a remove-all callback is set.
            filterResetButton.visibility = onRemoveAllFiltersClick?.let { View.VISIBLE } ?: View.GONE
        }
    }

    fun clearListeners() {
        onRemoveAllFiltersClick = null
        onRemoveFilterClick = null
        onOpenFiltersClick = null
        binding.filterResetButton.visibility = View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // This local flag is captured by the touch listener and carries state between the events
        // of one gesture.
        var isDown = false

        binding.apply {
            filterResetButton.setOnClickListener {
                onRemoveAllFiltersClick?.invoke()
            }
            activeFilters.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(TagItemSpacingDecoration(context))
                // Removals go through the field, so later setListeners calls take effect without
                // recreating the adapter.
                adapter = FacetTagAdapter { facet -> onRemoveFilterClick?.invoke(facet) }
                // A tap on the list (down followed by up) opens the filters; the event is not consumed
                setOnTouchListener { v, event ->
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> isDown = true
                        // A move does not clear the flag; a drag that ends with UP is recognised
                        // there through the scroll state.
                        MotionEvent.ACTION_MOVE -> Unit
                        MotionEvent.ACTION_UP -> {
                            if (isDown && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                                onOpenFiltersClick?.invoke()
                            }
                            isDown = false
                        }
                        MotionEvent.ACTION_CANCEL -> isDown = false
                    }
                    // Returning false leaves the event to the RecyclerView, so it still scrolls
                    // and the tags still get their own taps.
                    false
                }
            }
        }
    }
}

/**
 * Tags from the first list need a non-null, non-empty facetIdentifier. Every non-category entry
 * from the second list is kept, and the price tag, if any, goes last.
 */
private fun getAllEntries(
    facetEntries: List<FacetEntry>,
    categoryFacetEntries: List<FacetEntry>,
    currentMinimumPrice: Int? = null,
    currentMaximumPrice: Int? = null,
    maximumPriceAvailable: Int? = null
): List<FacetEntry> =
    (
        facetEntries.filter { it.facetIdentifier.isNotNullOrEmpty() } +
            categoryFacetEntries.filter { it !is CategoryFacetEntry }
        ).toList().handlePriceFacets(currentMinimumPrice, currentMaximumPrice, maximumPriceAvailable)

/**
 * Categories in selected category urlKeyword
 * except parent ones
 */
fun getCategoryFacetEntryFromSelectedCategory(selectedCategory: Category?, pageType: ViewType?, categoryKey: String?) =
    selectedCategory?.let {
        CategoryUtils.flattenCategory(it)
            .let { categories ->
                if (pageType == ViewType.WHATS_NEW || pageType == ViewType.EIP_PREVIEW || pageType == ViewType.FAVOURITE_DESIGNERS) {
                    // For these three page types the first flattened category is skipped.
                    categories.filterIndexed { index, _ -> index > 0 }
                } else {
                    categories
                }
            }
            .filterNot {
                // Removes categories whose keyword is one of the key's parts, and any whose
                // keyword splits into no more parts than the key. For a key of two parts, only
                // keywords of three or more parts remain.
                CategoryUtils.splitCategoryKey(categoryKey).contains(it.urlKeyword) ||
                    CategoryUtils.splitCategoryKey(it.urlKeyword).size <= CategoryUtils.splitCategoryKey(categoryKey).size
            }
            .map {
                // Entries are built as selected, with an empty facetIdentifier and no children.
                CategoryFacetEntry(
                    facetIdentifier = "",
                    label = it.label,
                    isSelected = true,
                    count = it.count,
                    urlKeyword = it.urlKeyword,
                    categoryId = it.categoryId,
                    children = listOf()
                )
            }
    }.orEmpty()

private fun List<FacetEntry>.handlePriceFacets(
    currentMinimumPrice: Int?,
    currentMaximumPrice: Int?,
    maximumPriceAvailable: Int?
): List<FacetEntry> {
    // Example with a maximum available of 1000: min 100 and max null gives "100 - 1000+", and min
    // 100 with max 500 gives "100 - 500". If the maximum available is also null, the label is "100
    // - +".
    val priceEntry =
        if (validPriceSelection(
                currentMinimumPrice,
                currentMaximumPrice,
                maximumPriceAvailable
            )
        ) {
            val minLabel = currentMinimumPrice.orZero().toString()
            val maxLabel =
                currentMaximumPrice?.toString() ?: (maximumPriceAvailable?.toString().orEmpty() + "+")
            listOf(
                PriceFacetEntry(
                    label = "$minLabel - $maxLabel",
                    isSelected = true
                )
            )
        } else {
            emptyList()
        }

    return (this + priceEntry).toList()
}

private fun validPriceSelection(
    currentMinimumPrice: Int?,
    currentMaximumPrice: Int?,
    maximumPriceAvailable: Int?
): Boolean {
    // When both bounds are null there is no selection. A minimum of 0 counts only with a set
    // maximum that differs from the available maximum. With min 0 and 1000 available, max 1000
    // gives false and max 500 gives true.
    return (currentMinimumPrice != null || currentMaximumPrice != null) &&
        (
            currentMinimumPrice != 0 ||
                (currentMaximumPrice != null && currentMaximumPrice != maximumPriceAvailable)
            )
}
