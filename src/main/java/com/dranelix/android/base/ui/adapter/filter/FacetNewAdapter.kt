/*
 * Drives a RecyclerView filter panel made of an optional sort row at adapter position 0, then the
 * facet rows, then an optional toggle row after the last facet. initFacets runs the incoming
 * facets through a fixed pipeline. The pipeline drops and reorders facets, collapses category
 * facets to the selected level and appends a subcategory facet under each selected category entry.
 * updateFacets later swaps in new non-category facets while keeping the current category facets.
 * Category taps go through onCategorySelected and updateSubCategoryFilter, which edit the mutable
 * facets list in place and keep the position-based expanded list in step. Back presses collapse
 * the most recently expanded section, and the host is told about changes only through the
 * constructor callbacks and onSelectionChanged.
 */
package com.dranelix.android.base.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.view.filters.getCategoryFacetEntryFromSelectedCategory
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ToggleCategory
import com.dranelix.android.base.databinding.ViewtagExpandingFacetBinding
import com.dranelix.android.base.databinding.ViewtagToggleCategoryFacetBinding
import com.dranelix.android.base.ui.viewtag.filter.BaseExpandingViewHolder
import com.dranelix.android.base.ui.viewtag.filter.ExpandingFacetViewHolder
import com.dranelix.android.base.ui.viewtag.filter.PriceFacetViewHolder
import com.dranelix.android.base.ui.viewtag.filter.ToggleCategoryFacetViewHolder
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.FacetUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.hasMoreThanOne
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isOne
import com.dranelix.android.base.utils.extensions.isZero
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orTrue
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.extensions.removeDiacriticalMarks
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.Facet.BrandFacet
import com.obrario.sdk.product.model.facets.Facet.CategoryFacet
import com.obrario.sdk.product.model.facets.Facet.PriceFacet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import java.util.Locale

/**
 * The public onCategoryDeselected receives forwarded deselections without the reload flag.
 * onSectionCollapsed is fired by reloadFacets whenever a section collapses or a reload is
 * requested. onItemVisibilityToggle is reported on every bind of an expanding holder.
 */
class FacetNewAdapter(
    private val onCategoryDeselected: (key: String, shouldKeepPricingFacet: Boolean, entry: FacetEntry) -> Unit,
    private val onToggleStateChanged: (value: String) -> Unit,
    private val onItemVisibilityToggle: (position: Int, isVisible: Boolean) -> Unit,
    private val onSectionCollapsed: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnBackPressInterceptListener {

    /**
     * Backs every facet row: facet index i is shown at adapter position i + sortOptionCount. It is
     * replaced wholesale by initFacets and updateFacets, and edited in place by the subcategory
     * insert, replace and remove logic and by the reset methods.
     */
    var facets = mutableListOf<Facet>()
        private set

    /**
     * Cleared by initFacets, set by every deselection, and recomputed by checkCategoryStatus after
     * a category tap.
     */
    var hasSelectedCategoryChanged = false
        private set

    /**
     * While this is null, filterInvalidCategories may drop a first-level category facet. It is
     * also the default key for getSelectedCategory.
     */
    var originalCategoryKey: String? = null
        private set

    /**
     * Category tree used to mark subcategory children and to resolve the selected entry.
     * deselectEntry clears it once no category entry is selected.
     */
    var selectedCategory: Category? = null
        private set

    /**
     * The price bounds are handed to the price holder on bind, set by onPriceRangeSelected and
     * cleared on any deselectEntry.
     */
    var currentMinimumPrice: Int? = null
        private set

    var currentMaximumPrice: Int? = null
        private set

    /**
     * Passed into the holders and invoked after price, toggle and deselection changes.
     */
    var onSelectionChanged: (() -> Unit)? = null

    private var sortOptions = listOf<SortOption>()
    /**
     * Either 0 or INVALID_POSITION, and -1 never matches a real adapter position in
     * getItemViewType. sortOptionCount is the matching offset of 1 or 0.
     */
    private var sortOptionPosition = INVALID_POSITION
    private var sortOptionCount = 0

    private var toggleCategory: ToggleCategory? = null
    // The toggle row, when present, always sits after the sort row and all facets.
    private val toggleCategoryOptionPosition
        get() = if (toggleCategoryCount > 0) sortOptionCount + facets.size else INVALID_POSITION
    /**
     * Either 0 or 1. It is added to getItemCount and decides whether toggleCategoryOptionPosition
     * is valid.
     */
    private var toggleCategoryCount = 0

    /**
     * Holds adapter positions, not facet indexes. Expanding a section clears the list first, while
     * insertions shift the stored values.
     */
    private val expanded = mutableListOf<Int>()

    /**
     * Every parameter defaults to the current value, so a caller can change one input and rerun
     * the whole pipeline. For example, initFacets(sortOptions = newOptions) reprocesses the
     * already stored facets.
     */
    fun initFacets(
        facets: List<Facet> = this.facets,
        sortOptions: List<SortOption> = this.sortOptions,
        selectedCategory: Category? = this.selectedCategory,
        currentMinimumPrice: Int? = this.currentMinimumPrice,
        currentMaximumPrice: Int? = this.currentMaximumPrice,
        toggleCategory: ToggleCategory? = this.toggleCategory,
        originalCategoryKey: String? = this.originalCategoryKey
    ) {
        // selectedCategory and originalCategoryKey are stored before the pipeline because
        // handleDefaultFallback, applySelectedCategorySubcategoriesFacet and filterInvalidCategories
        // read them. facets is assigned only afterwards, so getSelectedCategory inside the pipeline
        // still sees the previous list.
        this.selectedCategory = selectedCategory
        this.originalCategoryKey = originalCategoryKey
        // The order of the steps matters. First, price facets are removed when price filtering is
        // off. Next, brand entries are sorted and categories are moved to the front. Then facets
        // with empty labels are dropped, category facets are collapsed to the selected level and
        // subcategory facets are appended after their parent. Finally, a matched first-level
        // category is removed and brands are sorted once more.
        this.facets = facets
            .let { removePriceFacets(it) }
            .let { sortBrands(it) }
            .let { bringCategoriesToTop(it) }
            .let { filterInvalidSizeFacets(it) }
            .let { applySelectedCategoryFacet(it) }
            .let { applySelectedCategorySubcategoriesFacet(it) }
            .let { filterInvalidCategories(it) }
            .let { sortBrands(it) }
            .toMutableList()
        // Sort options with empty labels are removed before the position and count are derived
        // from them.
        this.sortOptions = filterInvalidSortFacets(sortOptions)
        this.toggleCategory = toggleCategory

        sortOptionPosition = getSortOptionPosition()
        sortOptionCount = if (this.sortOptions.isNotEmpty()) 1 else 0

        // With one sort row and 5 facets, the toggle lands at position 6, after every facet.
        toggleCategoryCount = if (toggleCategory != null && toggleCategory?.hasToggle() != false) 1 else 0

        this.currentMinimumPrice = currentMinimumPrice
        this.currentMaximumPrice = currentMaximumPrice

        hasSelectedCategoryChanged = false

        // A full rebuild can change every position and count, so no finer notification is possible
        // here.
        notifyDataSetChanged()
    }

    /**
     * Rewrites only category facets, and only by looking at their first entry. Other facet types
     * pass through unchanged. An empty category facet is also returned as is.
     */
    private fun applySelectedCategoryFacet(originalFacets: List<Facet>): List<Facet> {
        return originalFacets.map { originalFacet ->
            when (originalFacet) {
                is CategoryFacet -> {
                    var facet = originalFacet
                    facet.entries.run {
                        if (isNotEmpty()) {
                            val firstEntry = originalFacet.entries[0]
                            val children = firstEntry.children

                            // If the facet is already marked with a level, or its first entry has
                            // no children, nothing is flattened and the fallback paths decide the
                            // selection.
                            if (originalFacet.firstLevel != null || children.isEmpty()) {
                                facet = handleDefaultFallback(originalFacet, children)
                            } else {
                                when {
                                    // The first entry itself is selected, so the facet is replaced
                                    // by that entry's children, takes its identifier and label,
                                    // and is marked first level.
                                    firstEntry.isSelected.orFalse() -> {
                                        facet = originalFacet.copy(
                                            identifier = firstEntry.facetIdentifier,
                                            label = firstEntry.label,
                                            entries = children.toMutableList(),
                                            firstLevel = true
                                        )
                                    }
                                    else -> {
                                        val selectedChild = firstEntry.children.firstOrNull { it.isSelected }
                                        val selectedChildren = selectedChild?.children ?: emptyList()

                                        if (selectedChild != null && selectedChildren.isNotEmpty() && selectedChild.isSelected.orFalse()) {
                                            facet = originalFacet.copy(
                                                identifier = firstEntry.facetIdentifier,
                                                label = firstEntry.label,
                                                entries = children.toMutableList(),
                                                firstLevel = true
                                            )
                                        } else {
                                            // Subcategory that contains a selected child category
                                            val selectedSubCategoryIndex = firstEntry.children.indexOfFirst { entry -> entry.children.any { it.isSelected } }
                                            // This branch needs at least two children, one of
                                            // which has a selected grandchild. That subcategory is
                                            // marked selected in place, and only when the children
                                            // list is a MutableList, before the facet is replaced
                                            // by the children. With a single child, the facet
                                            // falls through to fallbackToDefaultCategoryFacet.
                                            if (firstEntry.children.hasMoreThanOne() && selectedSubCategoryIndex != -1) {
                                                (firstEntry.children as? MutableList)?.set(
                                                    selectedSubCategoryIndex,
                                                    firstEntry.children[selectedSubCategoryIndex].setSelected(true) as CategoryFacetEntry
                                                )

                                                val updatedFirstEntry = firstEntry.copy(isSelected = true)

                                                facet = originalFacet.copy(
                                                    identifier = updatedFirstEntry.facetIdentifier,
                                                    label = updatedFirstEntry.label,
                                                    entries = updatedFirstEntry.children.toMutableList(),
                                                    firstLevel = true
                                                )
                                            } else {
                                                facet = fallbackToDefaultCategoryFacet(originalFacet)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    facet
                }
                else -> originalFacet
            }
        }
    }

    /**
     * Relabels the facet with the first child of selectedCategory only when persisting filtering
     * is off, the facet has no level, it has children and selectedCategory has children. The
     * entries are kept as they are. Every other path goes to fallbackToDefaultCategoryFacet.
     */
    private fun handleDefaultFallback(
        originalFacet: CategoryFacet,
        children: List<CategoryFacetEntry>
    ): CategoryFacet {
        return if (!ApplicationUtils.enablePersistingFiltering()) {
            if (originalFacet.firstLevel == null && children.isNotEmpty()) {
                val selectedFacet = selectedCategory
                if (selectedFacet?.children?.size.orZero() > 0) {
                    selectedFacet?.children?.firstOrNull()?.let {
                        originalFacet.copy(
                            identifier = it.identifier,
                            label = it.label,
                            firstLevel = true
                        )
                    } ?: fallbackToDefaultCategoryFacet(originalFacet)
                } else fallbackToDefaultCategoryFacet(originalFacet)
            } else fallbackToDefaultCategoryFacet(originalFacet)
        } else {
            fallbackToDefaultCategoryFacet(originalFacet)
        }
    }

    /**
     * During initFacets, getSelectedCategory reads the facets list from before the current
     * pipeline run. That previous selection is projected onto the new facet.
     */
    private fun fallbackToDefaultCategoryFacet(facet: CategoryFacet): CategoryFacet {
        val entries = facet.entries
        val entryId = getSelectedCategory()?.categoryId

        // An existing selection in the facet wins, and nothing is overwritten. Example: entries
        // A(id 5) and B(id 7), none selected, with a previous selected id of 7. B is copied with
        // isSelected true and A is unchanged.
        return if (entryId.isNotNullOrEmpty() && entries.none { it.isSelected }) {
            val updateEntries = entries.map { entry ->
                when (entry.categoryId == entryId.orEmpty()) {
                    true -> entry.copy(isSelected = true)
                    else -> entry
                }
            }
            facet.copy(entries = updateEntries)
        } else facet
    }

    /**
     * Builds a fresh list in which each selected category entry with children is followed by a new
     * subcategory facet with firstLevel false. onCategorySelected relies on a subcategory facet
     * sitting directly after its parent.
     */
    private fun applySelectedCategorySubcategoriesFacet(originalFacets: List<Facet>): List<Facet> {
        val facets = mutableListOf<Facet>()

        for (facet in originalFacets) {
            // Facets with one entry or none are dropped. A dropped category facet's selected
            // entries still produce their subcategory facets.
            if (facet.entries.size > 1) facets.add(facet)
            if (facet is CategoryFacet) {
                for (entry in facet.entries) {
                    val children = entry.children
                    if (entry.isSelected && children.isNotEmpty()) {
                        val selectedCategories = getCategoryFacetEntryFromSelectedCategory(
                            selectedCategory,
                            ViewType.WHATS_NEW,
                            originalCategoryKey
                        )

                        // One candidate per child and selected category; selected copies are kept first when de-duplicating
                        val markedChildren = mutableListOf<CategoryFacetEntry>()
                        // Each child yields one candidate per selected category. Example: child
                        // X(id 3) against selected ids 3 and 9 gives a selected copy of X and the
                        // unchanged X. If there are no selected categories, no candidates are made
                        // and the new facet is empty.
                        children.forEach { child ->
                            selectedCategories.forEach { selected ->
                                when {
                                    selected.categoryId == child.categoryId -> {
                                        markedChildren.add(child.copy(isSelected = true))
                                    }
                                    // A child also counts as selected when its urlKeyword equals
                                    // that of selectedCategory, whatever candidate it is compared
                                    // against.
                                    child.urlKeyword == selectedCategory?.urlKeyword -> {
                                        markedChildren.add(child.copy(isSelected = true))
                                    }
                                    else -> markedChildren.add(child)
                                }
                            }
                        }

                        // A stable descending sort puts selected copies first, and distinctBy
                        // keeps the first per categoryId. A child that is selected in any
                        // candidate therefore stays selected. Selected children also end up ahead
                        // of unselected ones in the final order.
                        val selectedChildren = markedChildren
                            .sortedByDescending { it.isSelected }
                            .distinctBy { it.categoryId }

                        val newCat = CategoryFacet(
                            identifier = entry.facetIdentifier,
                            label = entry.label,
                            entries = selectedChildren.toMutableList(),
                            firstLevel = false
                        )
                        facets.add(newCat)
                    }
                }
            }
        }

        return facets
    }

    private fun removePriceFacets(facets: List<Facet>) =
        if (!ApplicationUtils.enablePriceFiltering()) facets.filter { it !is PriceFacet } else facets

    /**
     * Brand entries are ordered by label with diacritical marks removed and lowercased in the
     * default locale, so that accented and capitalised labels sort together.
     */
    private fun sortBrands(facets: List<Facet>) = facets.map { facet ->
        if (facet is BrandFacet) {
            facet.copy(
                entries = facet.entries.sortedBy { it.label.removeDiacriticalMarks().toLowerCase(Locale.getDefault()) }
            )
        } else {
            facet
        }
    }

    private fun bringCategoriesToTop(facets: List<Facet>): List<Facet> {
        val categoriesToTopComparator =
            compareBy<Facet>({ it !is CategoryFacet }, { it !is PriceFacet })
        return facets.sortedWith(categoriesToTopComparator)
    }

    private fun filterInvalidSizeFacets(facets: List<Facet>) =
        facets.filter { it.label.isNotNullOrEmpty() }

    private fun filterInvalidSortFacets(facets: List<SortOption>) =
        facets.filter { it.label.isNotNullOrEmpty() }

    private fun getSortOptionPosition() = if (sortOptions.isEmpty()) INVALID_POSITION else 0

    private fun filterInvalidCategories(currentFacets: List<Facet>): List<Facet> {
        // Runs only when some category is selected and no original key was given. It removes the
        // first first-level category facet that holds an entry with the selected urlKeyword. If no
        // facet matches, the lookup is null and nothing is removed.
        return if (FacetUtils.getSelectedCategoryKey(currentFacets) != null && originalCategoryKey == null) {
            val selectedKey = FacetUtils.getSelectedCategoryKey(currentFacets)
            val allCategoryFacets =
                currentFacets.filterIsInstance<CategoryFacet>().filter { it.firstLevel.orFalse() }

            val firstEntryWithResults =
                allCategoryFacets.firstOrNull { it.entries.any { entry -> entry.urlKeyword == selectedKey } }
            currentFacets.filter { it != firstEntryWithResults }
        } else {
            currentFacets
        }
    }

    /**
     * Applied only in updateFacets. It rebuilds only the first BrandFacet, keeping entries whose
     * count is above zero, where a missing count is treated as zero.
     */
    private fun filterInvalidDesigners(currentFacets: List<Facet>): List<Facet> {
        val facets = currentFacets.toMutableList()

        val designerFacetIndex = facets.indexOfFirst { it is BrandFacet }

        if (designerFacetIndex >= 0) {
            val designerFacet = facets[designerFacetIndex] as BrandFacet

            val validDesigners = designerFacet.entries.filter { it.count.orZero() > 0 }

            facets[designerFacetIndex] = BrandFacet(
                designerFacet.identifier,
                designerFacet.label,
                validDesigners
            )
        }

        return facets
    }

    /**
     * Chooses the lookup strategy from the persisting-filter flag. The default key is the stored
     * original key, or an empty string when there is none.
     */
    fun getSelectedCategory(originalCategoryKey: String = this.originalCategoryKey.orEmpty()): CategoryFacetEntry? {
        return if (ApplicationUtils.enablePersistingFiltering()) getPersistingSelectedCategory(originalCategoryKey)
        else getLevelSelectedCategory(originalCategoryKey)
    }

    private fun getPersistingSelectedCategory(originalCategoryKey: String): CategoryFacetEntry? {
        // Exactly one selected leaf is returned directly. With several leaves, or none, the result
        // depends on the selected entry found in facets.
        val selectedLeafCategories = FacetUtils.getSelectedLeafCategories(facets)
        val entry = when {
            selectedLeafCategories.size == 1 -> selectedLeafCategories.first()
            else -> {
                val selectedEntry = FacetUtils.getSelectedCategoryEntry(facets)
                when {
                    // When the selected entry is itself one of the leaves, its parent key is
                    // resolved in the selectedCategory tree. The resulting entry is not marked
                    // selected and can be null if the key is not in the tree.
                    selectedLeafCategories.any { it.urlKeyword == selectedEntry?.urlKeyword } ->
                        findSelectedCategoryEntry(CategoryUtils.getParentCategoryUrlKey(selectedEntry?.urlKeyword))
                    selectedEntry == null -> {
                        val size = selectedCategory?.children?.size.orZero()
                        when (size) {
                            // A single child of selectedCategory yields an entry with that child's
                            // categoryId and urlKeyword.
                            1 -> {
                                CategoryFacetEntry(
                                    isSelected = true,
                                    categoryId = selectedCategory?.children?.firstOrNull()?.categoryId.orEmpty(),
                                    urlKeyword = selectedCategory?.children?.firstOrNull()?.urlKeyword.orEmpty(),
                                    children = emptyList()
                                )
                            }

                            else -> {
                                // This branch always yields an entry, so a null result here can
                                // only come from findSelectedCategoryEntry.
                                fallbackToDefaultCategoryEntry(originalCategoryKey)
                            }
                        }
                    }
                    else -> selectedEntry
                }
            }
        }
        return entry
    }

    /**
     * The persisting result is accepted only when its label, facetIdentifier and urlKeyword all
     * have content. Otherwise an entry is built from the leaf reached through selectedCategory's
     * first children. If that is impossible, the persisting lookup is returned anyway.
     */
    private fun getLevelSelectedCategory(originalCategoryKey: String): CategoryFacetEntry? {
        val currentSelectedCategory = getPersistingSelectedCategory(originalCategoryKey)
        return if (
            currentSelectedCategory?.label?.isNotNullOrEmpty().orFalse() &&
            currentSelectedCategory?.facetIdentifier?.isNotNullOrEmpty().orFalse() &&
            currentSelectedCategory?.urlKeyword?.isNotNullOrEmpty().orFalse()
        ) {
            currentSelectedCategory
        } else {
            val selectedFacetCategory = selectedCategory?.children?.firstOrNull()
            getLeafSelectedCategory(selectedFacetCategory)
                ?.let { selectedCategory ->
                    CategoryFacetEntry(
                        label = selectedCategory.label,
                        isSelected = true,
                        count = selectedCategory.count,
                        categoryId = selectedCategory.categoryId,
                        urlKeyword = selectedCategory.urlKeyword,
                        children = emptyList()
                    )
                } ?: getPersistingSelectedCategory(originalCategoryKey)
        }
    }

    /**
     * Follows the first child at every level until it reaches a category with no children.
     * Example: A → [B → [C]] returns C, and a null input returns null.
     */
    private fun getLeafSelectedCategory(category: Category?): Category? {
        return if (category?.children.isNullOrEmpty()) category else getLeafSelectedCategory(category?.children?.firstOrNull())
    }

    private fun findSelectedCategoryEntry(categoryKey: String?): CategoryFacetEntry? {
        val currentSelectedCategory = selectedCategory ?: return null
        return CategoryUtils.flattenCategory(currentSelectedCategory)
            .firstOrNull { it.urlKeyword == categoryKey }
            ?.let { category ->
                CategoryFacetEntry(
                    label = category.label,
                    categoryId = category.categoryId,
                    urlKeyword = category.urlKeyword,
                    children = emptyList()
                )
            }
    }

    /**
     * Looks up the key anywhere in the flattened selectedCategory tree. When the key is absent, it
     * returns an entry with blank id and key instead of null.
     */
    private fun fallbackToDefaultCategoryEntry(categoryKey: String): CategoryFacetEntry {
        val selectedSubCategory = CategoryUtils.flattenCategory(selectedCategory)
            .firstOrNull { it.urlKeyword == categoryKey }
        return if (selectedSubCategory != null) {
            CategoryFacetEntry(
                categoryId = selectedSubCategory.categoryId,
                urlKeyword = selectedSubCategory.urlKeyword,
                children = emptyList()
            )
        } else {
            CategoryFacetEntry(
                categoryId = "",
                urlKeyword = "",
                children = emptyList()
            )
        }
    }

    /**
     * Marks the selection as changed when the currently selected key lies outside the flattened
     * selectedCategory tree. selectedCategory's own urlKeyword serves as the fallback key.
     */
    private fun checkCategoryStatus() {
        val allCategories = CategoryUtils.flattenCategory(selectedCategory)
            .map { it.urlKeyword }
        val currentCategoryKey = getSelectedCategory(selectedCategory?.urlKeyword.orEmpty())?.urlKeyword

        hasSelectedCategoryChanged = !allCategories.contains(currentCategoryKey)
    }

    override fun getItemCount(): Int {
        // Example: one sort row, three facets and a toggle give five items. Positions are 0 for
        // sort, 1 to 3 for facets and 4 for the toggle.
        return sortOptionCount + toggleCategoryCount + facets.size
    }

    override fun getItemViewType(position: Int): Int {
        // The sort position is checked before the toggle position. Any position that maps to no
        // facet and matches neither row falls to FACET.
        return when (position) {
            sortOptionPosition -> SORT_OPTION
            toggleCategoryOptionPosition -> TOGGLE_CATEGORY
            else -> {
                when (getFacetFromGenericPosition(position)) {
                    is CategoryFacet -> CATEGORY_FACET
                    is PriceFacet -> PRICE_FACET
                    else -> FACET
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts rely on onCreateViewHolder mapping each view type to that holder class.
        when (getItemViewType(position)) {
            SORT_OPTION -> (holder as ExpandingFacetViewHolder).populateSortOption(
                sortOptions,
                onSelectionChanged
            )
            CATEGORY_FACET -> getFacetFromGenericPosition(position)?.let {
                (holder as ExpandingFacetViewHolder).populateCategory(
                    it as CategoryFacet,
                    ::onCategorySelected,
                    ::onCategoryDeselected,
                    onSelectionChanged
                )
            }
            PRICE_FACET -> getFacetFromGenericPosition(position)?.let {
                (holder as PriceFacetViewHolder).populatePrice(
                    it as PriceFacet,
                    ::onPriceRangeSelected,
                    currentMinimumPrice,
                    currentMaximumPrice
                )
            }
            FACET -> getFacetFromGenericPosition(position)?.let {
                (holder as ExpandingFacetViewHolder).populateFacet(
                    it,
                    onSelectionChanged
                )
            }
            TOGGLE_CATEGORY -> toggleCategory?.let {
                (holder as ToggleCategoryFacetViewHolder).populateToggle(
                    it,
                    ::onToggleChanged
                )
            }
        }

        (holder as? BaseExpandingViewHolder)?.let {
            // The listener captures the position from this bind. Expanding keeps only this section
            // open and rebinds every row. Collapsing drops the position and hands control to the
            // host through reloadFacets.
            it.onVisibilityChanged = { isVisible ->
                if (isVisible) {
                    expanded.clear()
                    expanded.add(position)

                    notifyDataSetChanged()
                } else {
                    expanded.remove(position)

                    reloadFacets()
                }
            }

            // Holders are recycled, so the expanded state must be reapplied on every bind.
            if (expanded.contains(position)) {
                it.show()
            } else {
                it.hide()
            }

            onItemVisibilityToggle.invoke(position, expanded.contains(position))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A payload of true asks category and plain facets for a partial refresh through
        // updateFacet. updateSubCategoryFilter and deselectEntry send this payload. Every other
        // case runs the full bind.
        if (payloads.isNotEmpty() && (payloads.firstOrNull() as? Boolean).orFalse()) {
            when (getItemViewType(position)) {
                CATEGORY_FACET -> getFacetFromGenericPosition(position)?.let {
                    (holder as ExpandingFacetViewHolder).updateFacet(it)
                }
                FACET -> getFacetFromGenericPosition(position)?.let {
                    (holder as ExpandingFacetViewHolder).updateFacet(it)
                }
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }

    private fun reloadFacets() {
        onSectionCollapsed.invoke()
    }

    /**
     * Sort, category and plain facets share ExpandingFacetViewHolder, as does any unknown type.
     * Only the price row inflates its layout without a binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SORT_OPTION -> ExpandingFacetViewHolder(
                ViewtagExpandingFacetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            CATEGORY_FACET -> ExpandingFacetViewHolder(
                ViewtagExpandingFacetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            PRICE_FACET -> PriceFacetViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.viewtag_price_facet, parent, false
                )
            )
            FACET -> ExpandingFacetViewHolder(
                ViewtagExpandingFacetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            TOGGLE_CATEGORY -> ToggleCategoryFacetViewHolder(
                ViewtagToggleCategoryFacetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> ExpandingFacetViewHolder(
                ViewtagExpandingFacetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    /**
     * If a category facet follows this one, it is replaced with the new subcategory. If a category
     * facet precedes this one, this is already a subcategory and nothing changes. Otherwise a
     * subcategory is inserted. Example: [CatTop, Brand], a selection in CatTop inserts a
     * subcategory at index 1.
     */
    private fun onCategorySelected(facet: CategoryFacet, multiSelect: Boolean) {
        val index = facets.indexOf(facet)
        when {
            index + 1 < facets.size && facets[index + 1] is CategoryFacet -> updateSubCategoryFilter(
                facet,
                multiSelect,
                index,
                true
            )
            index - 1 >= 0 && facets[index - 1] is CategoryFacet -> {
                // Already a subcategory facet, nothing to nest below it
            }
            else -> updateSubCategoryFilter(facet, multiSelect, index, false)
        }

        checkCategoryStatus()
    }

    /**
     * Forwards to the constructor callback without the reload flag. On reload, the host is asked
     * to refresh, and the selection is always marked as changed.
     */
    private fun onCategoryDeselected(
        key: String,
        shouldKeepPricingFacet: Boolean,
        entry: FacetEntry,
        reload: Boolean
    ) {
        onCategoryDeselected.invoke(key, shouldKeepPricingFacet, entry)
        if (reload) {
            reloadFacets()
        }
        hasSelectedCategoryChanged = true
    }

    private fun updateSubCategoryFilter(
        facet: CategoryFacet,
        multiSelect: Boolean,
        index: Int,
        replace: Boolean
    ) {
        // Without a single selected first level entry, only drop the now empty subcategory facet
        if (!multiSelect && !(facet.entries.count { it.isSelected }.isOne() && facet.firstLevel.orTrue())) {
            // Drops the following subcategory facet when replacing and no entry is selected.
            // expanded.remove here removes that position value, not an index.
            if (replace && facet.entries.count { it.isSelected }.isZero()) {
                if (facets.getOrNull(index + 1) is CategoryFacet) {
                    facets.removeAt(index + 1)
                    val position = getGenericPositionFromFacetIndex(index + 1)
                    expanded.remove(position)
                    notifyItemRemoved(position)
                }
            }
            return
        }

        // Only the first selected entry is nested. An entry without children leaves the list
        // unchanged.
        val selected = facet.entries.first { it.isSelected }
        if (selected.children.isNotEmpty()) {
            val updatedFacet = CategoryFacet(
                identifier = selected.facetIdentifier,
                label = selected.label,
                entries = selected.children.toMutableList(),
                firstLevel = false
            )
            // Replacing applies only when a category facet follows. Replacing in place keeps
            // positions, so only that row is refreshed.
            if (replace && facets.getOrNull(index + 1) is CategoryFacet) {
                facets.removeAt(index + 1)
                facets.add(index + 1, updatedFacet)
                // Swapping in place keeps every position, so expanded needs no adjustment.
                notifyItemChanged(getGenericPositionFromFacetIndex(index + 1))
            } else {
                facets.add(index + 1, updatedFacet)
                val position = getGenericPositionFromFacetIndex(index + 1)
                // The insertion pushes later rows down by one. Example: expanded [4] with an
                // insert at position 3 becomes [5].
                for (i in expanded.indices) if (expanded[i] >= position) expanded[i] += 1
                // The parent row gets a partial refresh with payload true, then the new row is
                // announced.
                notifyItemChanged(position - 1, true)
                notifyItemInserted(position)
            }
        }
    }

    private fun onPriceRangeSelected(minimumPrice: Int?, maximumPrice: Int?) {
        this.currentMinimumPrice = minimumPrice
        this.currentMaximumPrice = maximumPrice

        onSelectionChanged?.invoke()
    }

    /**
     * The toggle value goes to the host first, and then the general selection listener fires.
     */
    private fun onToggleChanged(value: String) {
        onToggleStateChanged.invoke(value)
        onSelectionChanged?.invoke()
    }

    fun getSelectedFacets() = FacetUtils.getSelectedFacets(facets)

    fun getSelectedLeafCategories(): List<CategoryFacetEntry> {
        val selectedCategoryList = FacetUtils.getSelectedLeafCategories(facets)
        // One selected leaf or none returns an empty list, so only a multi-leaf selection is
        // reported.
        return if (selectedCategoryList.size <= 1) listOf() else selectedCategoryList
    }

    /**
     * Returns the value of the first selected sort option, or null when none is selected.
     */
    fun getSelectedSortOption() = sortOptions.firstOrNull { it.isSelected }?.value

    fun deselectEntry(entry: FacetEntry, reload: Boolean = false) {
        // Category entries are matched by categoryId within category facets, and all other entries
        // by value. The first facet containing the entry wins.
        val index = facets.indexOfFirst {
            when {
                entry is CategoryFacetEntry && it is CategoryFacet -> it.entries.any { child -> child.categoryId == entry.categoryId }
                else -> it.entries.any { child -> child.value == entry.value }
            }
        }
        val facet = facets.getOrNull(index)
        (facet?.entries as? MutableList)?.let { entries ->
            val entryIndex = entries.indexOfFirst {
                when {
                    entry is CategoryFacetEntry && it is CategoryFacetEntry -> it.categoryId == entry.categoryId
                    else -> it.value == entry.value
                }
            }
            // The entry is replaced with an unselected copy only when the facet's entries list is
            // a MutableList.
            entries[entryIndex] = entry.setSelected(false)
        }

        val hasAnyCategorySelected =
            facets.filterIsInstance<CategoryFacet>().any { it.entries.any { entry -> entry.isSelected } }
        // Once no category entry remains selected, every category and subcategory facet is cleared
        // and selectedCategory is dropped.
        if (!hasAnyCategorySelected) {
            resetSelectedCategoryFacets()
            resetSelectedSubCategoryFacets()

            selectedCategory = null
            checkCategoryStatus()
        }

        // The facet is looked up again by index because the resets above may have replaced the
        // facet object at that index.
        if (entry is CategoryFacetEntry) {
            (facets.getOrNull(index) as? CategoryFacet)?.let { facet ->
                updateSubCategoryFilter(
                    facet,
                    false,
                    facets.indexOf(facet),
                    true
                )
            }
        }

        // Any deselection also clears the price range.
        currentMinimumPrice = null
        currentMaximumPrice = null

        onSelectionChanged?.invoke()
        hasSelectedCategoryChanged = true

        // Reloading means collapsing through the host when nothing is expanded, or otherwise a
        // partial refresh of the last expanded row.
        if (reload) {
            if (expanded.isEmpty()) {
                reloadFacets()
            } else {
                notifyItemChanged(expanded.last(), true)
            }
        }
    }

    fun resetSelectedCategoryFacets() {
        // Category facets are kept at the top, so their index among category facets is their list position
        facets
            .filterIsInstance<CategoryFacet>()
            .forEachIndexed { index, it ->
                val identifier = it.identifier
                val label = it.label
                // Both the entries and their direct children are unselected. The rebuilt facet is
                // built without a firstLevel argument.
                val child = it.entries
                    .filterIsInstance<CategoryFacetEntry>()
                    .map { entry ->
                        entry.copy(children = entry.children.map { it.setSelected(false) })
                    }
                facets[index] = CategoryFacet(identifier, label, child.map { it.setSelected(false) as CategoryFacetEntry })
            }
    }

    fun resetSelectedSubCategoryFacets() {
        facets
            .forEachIndexed { index, it ->
                if (it is CategoryFacet && !it.firstLevel.orTrue()) {
                    val identifier = it.identifier
                    val label = it.label
                    val child = it.entries.map { entry -> entry.setSelected(false) as CategoryFacetEntry }
                    facets[index] = CategoryFacet(identifier, label, child, false)
                }
            }
    }

    /**
     * The current category facets are kept and the new non-category facets follow them. The
     * designer filter runs in place of the category steps of initFacets.
     * hasSelectedCategoryChanged and the sort and toggle rows are not touched.
     */
    fun updateFacets(facets: List<Facet> = this.facets) {
        // Current category facets are kept, the other facets are taken from the new list
        val categoryFacets = listOf(
            this.facets.filterIsInstance<CategoryFacet>().toMutableList(),
            facets.filter { it !is CategoryFacet }
        )
            .flatten()

        this.facets = categoryFacets
            .let { removePriceFacets(it) }
            .let { sortBrands(it) }
            .let { bringCategoriesToTop(it) }
            .let { filterInvalidSizeFacets(it) }
            .let { filterInvalidDesigners(it) }
            .toMutableList()

        notifyDataSetChanged()
    }

    /**
     * Returns true when a section was collapsed, so the host treats the back press as handled.
     */
    override fun onBackPressIntercept() = handleExpandedSections()

    private fun handleExpandedSections(): Boolean {
        if (expanded.isEmpty()) return false

        // The most recently added position is collapsed first.
        val selection = expanded.last()

        expanded.remove(selection)
        notifyItemChanged(selection)

        val adjustedPosition = selection - 1
        val selectedFacet = getFacetFromGenericPosition(adjustedPosition)
        val currentFacet = getFacetFromGenericPosition(selection)

        // When a subcategory row and its parent row are both category facets, the parent row is
        // refreshed as well.
        if (currentFacet is CategoryFacet && selectedFacet is CategoryFacet) {
            notifyItemChanged(adjustedPosition)
        }

        // The host is told about the collapse only after the rows have been refreshed.
        reloadFacets()

        return true
    }

    /**
     * Example: with a sort row present, facet index 2 is adapter position 3.
     */
    private fun getGenericPositionFromFacetIndex(index: Int) = index + sortOptionCount

    /**
     * Returns null for the sort row, the toggle row and out-of-range positions. Example: with no
     * sort row and five facets, position 5 is the toggle row and gives null.
     */
    private fun getFacetFromGenericPosition(genericPosition: Int) =
        (genericPosition - sortOptionCount).let { position ->
            if (position < facets.size && position >= 0) facets[position] else null
        }

    companion object {
        private const val SORT_OPTION = 0
        private const val CATEGORY_FACET = 1
        private const val PRICE_FACET = 2
        private const val FACET = 3
        private const val TOGGLE_CATEGORY = 4
        /**
         * A value of -1 can never equal an adapter position, so a missing sort or toggle row never
         * matches in getItemViewType.
         */
        private const val INVALID_POSITION = -1
    }
}
