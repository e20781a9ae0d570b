/*
 * Drives a RecyclerView filter panel with up to three kinds of row: an optional sort row at
 * position 0, one row per facet, and an optional toggle row after all facets. initFacets runs the
 * incoming facets through a chain of filters and sorts, rewrites category facets so the selected
 * level is shown, stores the price, sort and toggle state, and then rebinds everything.
 * updateFacets runs a shorter chain and keeps the category facets already shown. Row binding hands
 * callbacks to the view holders, and category selections insert, replace or remove a sub-category
 * row directly below its parent with fine-grained notifications. An `expanded` list of row
 * positions tracks the open section, and back presses collapse that section before they fall
 * through.
 */
package com.dranelix.android.base.ui.adapter.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.databinding.ViewtagExpandingFacetBinding
import com.dranelix.android.base.databinding.ViewtagPriceBucketFacetBinding
import com.dranelix.android.base.databinding.ViewtagPriceSliderFacetBinding
import com.dranelix.android.base.databinding.ViewtagToggleCategoryFacetBinding
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener
import com.dranelix.android.base.ui.view.filters.getCategoryFacetEntryFromSelectedCategory
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ToggleCategory
import com.dranelix.android.base.ui.viewtag.filter.BaseExpandingViewHolder
import com.dranelix.android.base.ui.viewtag.filter.ExpandingFacetViewHolder
import com.dranelix.android.base.ui.viewtag.filter.PriceBucketsFacetViewHolder
import com.dranelix.android.base.ui.viewtag.filter.PriceSliderFacetViewHolder
import com.dranelix.android.base.ui.viewtag.filter.ToggleCategoryFacetViewHolder
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isOne
import com.dranelix.android.base.utils.extensions.isZero
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.utils.getSelectedCategoryEntry
import com.dranelix.android.base.utils.getSelectedCategoryKey
import com.dranelix.android.base.utils.getSelectedFacets
import com.dranelix.android.base.utils.getSelectedLeafCategories
import com.dranelix.core.extensions.hasMoreThanOne
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orTrue
import com.dranelix.core.extensions.removeDiacriticalMarks
import com.dranelix.core.utils.FeatureToggleUtils
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import java.util.Locale

/**
 * Adapter and back-press interceptor; the constructor lambdas carry deselections, toggle changes,
 * per-row visibility reports and section collapses out to the host.
 */
class FacetAdapter(
        private val locale: Locale,
        private val onCategoryDeselected: (facetId: String, isSelected: Boolean, selectedFacetEntry: FacetEntry) -> Unit,
        private val onToggleStateChanged: (toggleId: String) -> Unit,
        private val onItemVisibilityToggle: (position: Int, visible: Boolean) -> Unit,
        private val onSectionCollapsed: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnBackPressInterceptListener {

    /**
     * Holds the processed facets in display order. It is mutable because sub-category rows are
     * inserted and removed in place, and getFacets hands out this same list.
     */
    private var facets: MutableList<Facet> = mutableListOf<Facet>()
    /**
     * Sort options left after those with empty labels are dropped; a non-empty list yields the
     * single sort row.
     */
    private var sortOptions: List<SortOption> = emptyList<SortOption>()
    private var toggleCategory: ToggleCategory? = null

    /**
     * 0 when sort options exist, otherwise -1, which never equals a real adapter position, so
     * getItemViewType skips the sort branch.
     */
    private var sortOptionPosition: Int = INVALID_POSITION

    // The toggle row, when present, always sits after the sort row and all facets.
    private val toggleCategoryOptionPosition: Int
        get() = if (toggleCategoryCount > 0) sortOptionCount + facets.size else INVALID_POSITION

    /**
     * 0 or 1; the offset between adapter positions and facet indexes. With a sort row, adapter
     * position 3 maps to facets[2].
     */
    private var sortOptionCount: Int = 0
    /**
     * 1 only when the toggle reports hasToggle, which adds one row at the end.
     */
    private var toggleCategoryCount: Int = 0
    /**
     * When non-null, filterInvalidCategories leaves the list untouched; it is also the default key
     * passed to getSelectedCategory.
     */
    private var originalCategoryKey: String? = null
    /**
     * Price range shown by the slider. onPriceRangeSelected updates it, and deselectEntry clears
     * it whenever it runs, whatever the entry type.
     */
    private var currentMinimumPrice: Int? = null
    private var currentMaximumPrice: Int? = null
    /**
     * Adapter positions of opened sections. A visibility-true callback reduces it to one position,
     * inserting a sub-category row shifts later positions up by one, and the last element is what
     * a back press collapses.
     */
    private val expanded = ArrayList<Int>()
    /**
     * Passed to the brand row; a null value is bound as an empty list.
     */
    private var favouriteDesigners: List<String>? = emptyList()
    /**
     * Set by initFacets and cleared by deselectEntry once no top-level category entry remains
     * selected; it is the tree consulted when selected category entries are synthesized.
     */
    var selectedCategory: Category? = null
        private set
    /**
     * Reset to false by initFacets, recomputed by checkCategoryStatus, and set to true after any
     * deselection.
     */
    private var hasSelectedCategoryChanged: Boolean = false

    /**
     * Invoked after price, toggle and entry changes, and handed to the view holders so their own
     * selections report the same way.
     */
    var onSelectionChanged: (() -> Unit)? = null
    var onFavouriteDesignersSelection: (() -> Unit)? = null

    /**
     * Rewrites each category facet so its row shows the level under the current selection; other
     * facet types pass through unchanged. When a facet's firstLevel is null and its first entry
     * has children, those children become the entries through buildFromChild; otherwise
     * handleDefaultFallback decides. The facet keeps its own label when the list holds exactly one
     * category facet, and takes the first entry's label otherwise.
     */
    private fun applySelectedCategoryFacet(list: List<Facet>): List<Facet> {
        return list.map { facet ->
            if (facet is Facet.CategoryFacet) {
                // A category facet with no entries is returned as is.
                val firstEntry = facet.entries.getOrNull(0)
                val children = firstEntry?.children ?: emptyList()

                val zeroLevelFacet = facet
                when {
                    firstEntry == null -> {
                        facet
                    }
                    zeroLevelFacet.firstLevel == null && children.isNotEmpty() -> {
                        // A selected first entry goes straight to buildFromChild; only an
                        // unselected one needs the deeper search below.
                        if (!firstEntry.isSelected.orFalse()) {
                            val secondEntry = facet.entries[0]
                                    .children
                                    .find { it.isSelected }
                            val secondEntryChildren = secondEntry?.children ?: emptyList()
                            val secondEntryIsSelected = secondEntry?.isSelected.orFalse()

                            val secondLevelFacet = facet

                            // There is no selected child that has children of its own, so the
                            // search goes one more level down for a child that has a selected
                            // grandchild.
                            if (secondEntry == null || secondEntryChildren.isEmpty() || secondEntryIsSelected.not()) {

                                val indexOfFirstEntryChildrenSelected = firstEntry.children
                                        .indexOfFirst { entry -> entry.children.any { it.isSelected } }

                                // When the children list is mutable, that child is replaced there
                                // by its selected copy before the children are promoted. Example:
                                // children A, B and C with a selected entry under B give index 1,
                                // and B is set to its selected copy. With a single child, or no
                                // selected grandchild, the facet falls back instead.
                                if (firstEntry.children.hasMoreThanOne() && indexOfFirstEntryChildrenSelected != RecyclerView.NO_POSITION) {
                                    (firstEntry.children as? MutableList)?.set(
                                            indexOfFirstEntryChildrenSelected,
                                            firstEntry.children[indexOfFirstEntryChildrenSelected].setSelected(true) as CategoryFacetEntry
                                    )
                                    secondLevelFacet.buildFromChild(
                                            firstEntry.copy(
                                                    isSelected = true,
                                            ),
                                            list.filterIsInstance<Facet.CategoryFacet>().size.isOne()
                                    )
                                } else {
                                    // With no branch to promote, only a selection taken from
                                    // getSelectedCategory is applied.
                                    secondLevelFacet.fallbackToDefaultCategoryFacet()
                                }
                            } else {
                                // The selected child has its own children, so the first entry's
                                // children are promoted as they are.
                                secondLevelFacet.buildFromChild(firstEntry, list.filterIsInstance<Facet.CategoryFacet>().size.isOne())
                            }
                        } else {
                            val firstLevelFacet = facet

                            firstLevelFacet.buildFromChild(firstEntry, list.filterIsInstance<Facet.CategoryFacet>().size.isOne())
                        }
                    }
                    else -> {
                        // Reached when firstLevel is already set or the first entry has no
                        // children.
                        facet.handleDefaultFallback(children)
                    }
                }
            } else {
                facet
            }
        }
    }

    /**
     * Keeps only facets with more than one entry. After each category facet it appends one
     * sub-category facet per selected entry that has children. A child is marked selected when its
     * categoryId matches an entry derived from selectedCategory for WHATS_NEW with
     * originalCategoryKey, or when its urlKeyword equals that of selectedCategory. Selected
     * children are listed first.
     */
    private fun applySelectedCategorySubcategoriesFacet(list: List<Facet>): List<Facet> {
        val result = mutableListOf<Facet>()

        list.forEach { facet ->
            if (facet.entries.count() > 1) {
                // A facet with one entry or none is not added, yet its selected entries can still
                // add a sub-category facet below.
                result.add(facet)
            }

            if (facet is Facet.CategoryFacet) {
                facet.entries.forEach { entry ->
                    val children = entry.children

                    if (entry.isSelected && children.isNotEmpty()) {
                        val categoryFacetEntries = getCategoryFacetEntryFromSelectedCategory(selectedCategory, ViewType.WHATS_NEW, originalCategoryKey)

                        val output = mutableListOf<CategoryFacetEntry>()
                        // Each child is added once per derived entry, as a selected copy when it
                        // matches and unchanged otherwise, so when no entries are derived the
                        // output comes out empty.
                        children.forEach { child ->
                            categoryFacetEntries
                                    .forEach {
                                        output.add(
                                                when {
                                                    it.categoryId == child.categoryId -> {
                                                        child.copy(isSelected = true)
                                                    }
                                                    child.urlKeyword == selectedCategory?.urlKeyword -> {
                                                        child.copy(isSelected = true)
                                                    }
                                                    else -> {
                                                        child
                                                    }
                                                }
                                        )
                                    }
                        }

                        // Sorting the selected copies first and then keeping the first item per
                        // categoryId leaves one copy per child and prefers the selected one.
                        // Example: children A and B with derived ids [B, X] give A, A,
                        // B(selected), B, which sorts to B(selected), A, A, B and then reduces to
                        // B(selected), A.
                        result.add(
                                Facet.CategoryFacet(
                                        entry.facetIdentifier,
                                        entry.label,
                                        output
                                                .sortedByDescending { it.isSelected }
                                                .distinctBy { it.categoryId }
                                                .toMutableList(),
                                        false
                                )
                        )
                    }
                }
            }
        }

        return result
    }

    /**
     * Marks the entry whose categoryId matches getSelectedCategory() as selected, but only when
     * that id is non-empty and no entry in the facet is selected yet; otherwise the facet comes
     * back unchanged. getSelectedCategory reads the adapter's stored facets, so during initFacets
     * it sees the previous list.
     */
    private fun Facet.CategoryFacet.fallbackToDefaultCategoryFacet() : Facet.CategoryFacet {
        val selectedCategoryId = getSelectedCategory()?.categoryId

        return if((selectedCategoryId.isNotNullOrEmpty() && !entries.any { it.isSelected})) {
            copy(
                    entries = entries
                            .map { entry ->
                                if (entry.categoryId == selectedCategoryId.orEmpty()) {
                                    entry.copy(isSelected = true)
                                } else {
                                    entry
                                }
                            }
            )
        } else {
            this
        }
    }

    /**
     * This branch applies when persisting filtering is off, firstLevel is null, the first entry
     * has children and selectedCategory has children. It then retitles the facet with the
     * identifier and label of selectedCategory's first child and sets firstLevel. Every other case
     * goes to fallbackToDefaultCategoryFacet.
     */
    private fun Facet.CategoryFacet.handleDefaultFallback(
            children: List<CategoryFacetEntry>
    ): Facet.CategoryFacet {
        val firstLevelIsNull = this.firstLevel == null
        val selectedHasChildren = selectedCategory?.children.orEmpty().size > 0

        return if (!FeatureToggleUtils.enablePersistingFiltering() && firstLevelIsNull && children.isNotEmpty() && selectedHasChildren) {
            selectedCategory?.children?.firstOrNull()
                    ?.let { copy(
                            identifier = it.identifier,
                            label = it.label,
                            firstLevel = true
                    ) } ?: fallbackToDefaultCategoryFacet()

        } else {
            fallbackToDefaultCategoryFacet()
        }
    }

    /**
     * Promotes a level: the facet takes the given entry's facetIdentifier, uses its children as
     * entries and is marked firstLevel. It keeps its own label only when isSingleCategoryFacet is
     * true.
     */
    private fun Facet.CategoryFacet.buildFromChild(
            firstEntry: CategoryFacetEntry,
            isSingleCategoryFacet: Boolean = true
    ): Facet.CategoryFacet {
        return copy(
                identifier = firstEntry.facetIdentifier,
                label = if(isSingleCategoryFacet) label else firstEntry.label,
                entries = firstEntry.children.toMutableList(),
                firstLevel = true
        )
    }

    /**
     * This applies when a selected category key exists and no originalCategoryKey is set. It drops
     * the first-level category facet holding an entry with that key. Removal goes by equality, so
     * any facet equal to it is dropped too.
     */
    private fun filterInvalidCategories(list: List<Facet>): List<Facet> {
        return if (getSelectedCategoryKey(list) == null || originalCategoryKey != null) {
            list
        } else {
            val selectedCategoryKey = getSelectedCategoryKey(list)
            val firstLevel = list
                    .filterIsInstance<Facet.CategoryFacet>()
                    .filter { it.firstLevel.orFalse() }

            val parentCategoryFacet = firstLevel.find { categoryFacet ->
                categoryFacet.entries.any { entry -> entry.urlKeyword == selectedCategoryKey }
            }

            list.filter { it != parentCategoryFacet }
        }
    }

    /**
     * Drops every facet with fewer than two entries, whatever its type.
     */
    private fun filterInvalidFacets(list: List<Facet>): List<Facet> {
        return list.filter { it.entries.size > 1 }
    }

    /**
     * With price buckets enabled, relabels every price entry as "lower - upper", so bounds 50 and
     * 100 give "50 - 100". Otherwise the list is returned as is.
     */
    private fun filterPriceFacets(list: List<Facet>): List<Facet> {
        return if (FeatureToggleUtils.enablePriceBucketsFiltering()) {
            list.map { facet ->
                if (facet is Facet.PriceFacet) {
                    facet.copy(entries = facet.entries.map { bucket ->
                        bucket.copy(
                                label = "${bucket.lower} - ${bucket.upper}"
                        )
                    })
                } else {
                    facet
                }
            }
        } else {
            list
        }
    }

    /**
     * Rebuilds the first brand facet with only the entries whose count is above zero; a null count
     * counts as zero. The list must be mutable, because the new facet is written back at the same
     * index. If any kept entry is not a BrandFacetEntry, the brand facet is left with no entries,
     * and filterInvalidFacets then drops it.
     */
    private fun filterInvalidDesigners(list: List<Facet>): List<Facet> {
        val brandsIndex = list.indexOfFirst { it is Facet.BrandFacet }

        return if (brandsIndex >= 0) {
            val brandsFacet = list[brandsIndex]

            val brandsWithCount = brandsFacet.entries
                    .filter { it.count.orZero() > 0 }

            @Suppress("UNCHECKED_CAST")
            val filteredBrands = if (brandsWithCount.all { it is FacetEntry.BrandFacetEntry }) {
                brandsWithCount as List<FacetEntry.BrandFacetEntry>
            } else {
                emptyList()
            }

            (list as MutableList)[brandsIndex] = Facet.BrandFacet(
                    brandsFacet.identifier,
                    brandsFacet.label,
                    filteredBrands
            )

            // Returns the same list object it was given, now changed.
            list
        } else {
            list
        }
    }

    /**
     * Despite the name, removes every facet, of any type, whose label is null or empty.
     */
    private fun filterInvalidSizeFacets(list: List<Facet>): List<Facet> {
        return list.filter { it.label.isNotNullOrEmpty() }
    }

    /**
     * Keeps only sort options with a non-empty label.
     */
    private fun filterInvalidSortFacets(list: List<SortOption>): List<SortOption> {
        return list.filter { it.label.isNotNullOrEmpty() }
    }

    /**
     * Flags a change when the entry from getSelectedCategory, looked up with selectedCategory's
     * own keyword as the original key, has a urlKeyword outside the flattened selectedCategory
     * tree.
     */
    private fun checkCategoryStatus() {
        hasSelectedCategoryChanged = CategoryUtils.flattenCategory(selectedCategory).map { it.urlKeyword }.contains(getSelectedCategory(selectedCategory?.urlKeyword.orEmpty())?.urlKeyword).not()
    }

    /**
     * Orders brand entries by label, after removeDiacriticalMarks and lowercasing in the device
     * default locale rather than the adapter's locale.
     */
    private fun sortBrands(list: List<Facet>): List<Facet> {
        return list.map { facet ->
            if (facet is Facet.BrandFacet) {
                facet.copy(entries = facet.entries
                        .sortedBy { entry ->
                    entry.label.removeDiacriticalMarks().lowercase(Locale.getDefault())
                })
            } else {
                facet
            }
        }
    }

    /**
     * Puts colour entries that have a swatch hex or url before those without one; the sort is
     * stable, so each group keeps its prior order.
     */
    private fun sortColours(list: List<Facet>): List<Facet> {
        return list.map { facet ->
            if (facet is Facet.ColourFacet) {
                facet.copy(entries = facet.entries.sortedByDescending {
                    it.swatch?.hex.isNotNullOrEmpty() || it.swatch?.url.isNotNullOrEmpty()
                })
            } else {
                facet
            }
        }
    }

    /**
     * The comparator returns -1 only when the first item is a category facet and the second is
     * not, and treats every other pair as equal.
     */
    private fun bringCategoriesToTop(list: List<Facet>): List<Facet> {
        return list.sortedWith(Comparator { o1, o2 ->
            return@Comparator if(o1 is Facet.CategoryFacet && o2 !is Facet.CategoryFacet) {
                -1
            } else { 0 }
        })
    }

    /**
     * Every parameter defaults to the stored value, so callers can pass only what changed.
     * selectedCategory and originalCategoryKey are stored before the facet chain runs because its
     * category steps read them. The chain applies, innermost first: price relabelling, brand sort,
     * category lift, empty-label filter, category level rewrite, sub-category insertion, parent
     * removal, under-two-entries filter, brand sort again, and colour sort.
     */
    fun initFacets(
            facets: List<Facet> = this.facets,
            favouriteDesigners: List<String>? = this.favouriteDesigners,
            sortOptions: List<SortOption> = this.sortOptions,
            selectedCategory: Category? = this.selectedCategory,
            currentMinimumPrice: Int? = this.currentMinimumPrice,
            currentMaximumPrice: Int? = this.currentMaximumPrice,
            toggleCategory: ToggleCategory? = this.toggleCategory,
            originalCategoryKey: String? = this.originalCategoryKey
    ) {
        this.selectedCategory = selectedCategory
        this.originalCategoryKey = originalCategoryKey
        this.facets = sortColours(
                sortBrands(
                        filterInvalidFacets(
                                filterInvalidCategories(
                                        applySelectedCategorySubcategoriesFacet(
                                                applySelectedCategoryFacet(
                                                        filterInvalidSizeFacets(
                                                                bringCategoriesToTop(
                                                                        sortBrands(
                                                                                filterPriceFacets(facets)
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        ).toMutableList()

        this.sortOptions = filterInvalidSortFacets(sortOptions)
        this.toggleCategory = toggleCategory
        // Must follow the assignment of the filtered options so that the position reflects them.
        this.sortOptionPosition = getSortOptionPosition()
        this.sortOptionCount =
                if (this.sortOptions.isEmpty()) {
                    0
                } else {
                    1
                }
        // Taken from the argument, which is the same value just stored.
        this.toggleCategoryCount = if (toggleCategory?.hasToggle() == true) 1 else 0
        this.currentMinimumPrice = currentMinimumPrice
        this.currentMaximumPrice = currentMaximumPrice
        this.hasSelectedCategoryChanged = false

        this.favouriteDesigners = favouriteDesigners
        // Full rebind; the expanded positions are kept from before.
        notifyDataSetChanged()
    }

    /**
     * Keeps the category facets already shown and takes only the non-category facets from the
     * argument, so the category levels and sub-category rows built by initFacets and by selections
     * survive. This chain also strips brand entries that have no count, but it skips the category
     * rewrites.
     */
    fun updateFacets(facets: List<Facet> = this.facets) {
        this.facets = sortColours(
                filterInvalidFacets(
                        filterInvalidDesigners(
                                filterInvalidSizeFacets(
                                        bringCategoriesToTop(
                                                sortBrands(
                                                        filterPriceFacets(
                                                                this.facets.filterIsInstance<Facet.CategoryFacet>() + facets.filter { it !is Facet.CategoryFacet }
                                                        )
                                                )
                                        )
                                )
                        )
                )
        ).toMutableList()

        notifyDataSetChanged()
    }

    /**
     * Looks up a urlKeyword in the flattened selectedCategory tree and returns a plain entry with
     * its label, id and keyword and no children. Returns null when there is no selectedCategory or
     * no match.
     */
    private fun findSelectedCategoryEntry(urlKeyword: String?): CategoryFacetEntry? {
        return selectedCategory?.let { CategoryUtils.flattenCategory(it) }?.find { it.urlKeyword == urlKeyword }
                ?.let {
                    CategoryFacetEntry(
                            label = it.label,
                            categoryId = it.categoryId,
                            urlKeyword = it.urlKeyword,
                            children = emptyList()
                    )
                }
    }

    /**
     * Converts an adapter position to a facet; the sort row (index -1) and the toggle row (index
     * facets.size) both yield null.
     */
    private fun getFacetFromGenericPosition(position: Int): Facet? {
        return facets.getOrNull(position - sortOptionCount)

    }

    private fun getGenericPositionFromFacetIndex(index: Int) = index + sortOptionCount

    /**
     * Follows first children down to a node without children; a null input gives a null result.
     */
    private fun getLeafSelectedCategory(category: Category?): Category? {
        return if (category?.children.isNullOrEmpty()) {
            category
        } else {
            getLeafSelectedCategory(category?.children?.firstOrNull())
        }
    }

    /**
     * Used when persisting filtering is off. The persisting result wins when its label,
     * facetIdentifier and urlKeyword are all non-empty. Otherwise a selected entry is built from
     * the leaf reached through selectedCategory's first child. When there is no such leaf, the
     * persisting result is computed again and returned.
     */
    private fun getLevelSelectedCategory(originalCategoryKey: String): CategoryFacetEntry? {

        val persistingSelectedCategory = getPersistingSelectedCategory(originalCategoryKey)

        return if (
                persistingSelectedCategory?.label.isNotNullOrEmpty() &&
                persistingSelectedCategory?.facetIdentifier.isNotNullOrEmpty() &&
                persistingSelectedCategory?.urlKeyword.isNotNullOrEmpty()
        ) {
            persistingSelectedCategory
        } else {
            selectedCategory
                    ?.let { category ->
                        getLeafSelectedCategory(category.children?.firstOrNull())
                                ?.let { leafSelectedCategory ->
                                    CategoryFacetEntry(
                                            label = leafSelectedCategory.label,
                                            isSelected = true,
                                            count = leafSelectedCategory.count,
                                            categoryId = leafSelectedCategory.categoryId,
                                            urlKeyword = leafSelectedCategory.urlKeyword,
                                            children = emptyList()
                                    )
                                }
                    } ?: getPersistingSelectedCategory(originalCategoryKey)
        }
    }

    /**
     * Resolves the selected category from the current facets, and exactly one selected leaf wins.
     * Otherwise, if a leaf shares its keyword with the selected entry, the parent of that keyword
     * is looked up in selectedCategory. With no selected entry, a single child of selectedCategory
     * becomes the selected entry, or else the original key is looked up. In the remaining case,
     * the selected entry itself is returned.
     */
    private fun getPersistingSelectedCategory(
            originalCategoryKey: String
    ): CategoryFacetEntry? {
        val selectedLeafCategories = getSelectedLeafCategories(facets)

        if (selectedLeafCategories.size == 1) {
            return selectedLeafCategories.single()
        } else {
            val selectedCategoryEntry = getSelectedCategoryEntry(facets)

            return when {
                selectedLeafCategories.any { it.urlKeyword == selectedCategoryEntry?.urlKeyword } -> {
                    findSelectedCategoryEntry(CategoryUtils.getParentCategoryUrlKey(selectedCategoryEntry?.urlKeyword))
                }
                selectedCategoryEntry == null -> {
                    if ((selectedCategory?.children?.size ?: 0) == 1) {
                        CategoryFacetEntry(
                                isSelected = true,
                                categoryId = selectedCategory?.children?.firstOrNull()?.categoryId.orEmpty(),
                                urlKeyword = selectedCategory?.children?.firstOrNull()?.urlKeyword.orEmpty(),
                                children = emptyList()
                        )
                    } else {
                        fallbackToDefaultCategoryEntry(originalCategoryKey)
                    }
                }
                else -> {
                    selectedCategoryEntry
                }
            }

        }
    }

    /**
     * Finds originalCategoryKey in the flattened selectedCategory tree; with no match, it returns
     * an entry with an empty id and keyword instead of null.
     */
    private fun fallbackToDefaultCategoryEntry(
            originalCategoryKey: String) =
            CategoryUtils.flattenCategory(selectedCategory)
                    .find { category -> category.urlKeyword == originalCategoryKey }?.let {
                        CategoryFacetEntry(
                                categoryId = it.categoryId,
                                urlKeyword = it.urlKeyword,
                                children = emptyList()
                        )
                    } ?: CategoryFacetEntry(
                    categoryId = "",
                    urlKeyword = "",
                    children = emptyList()
            )

    /**
     * The sort row, when present, is always first.
     */
    private fun getSortOptionPosition(): Int {
        return if (sortOptions.isEmpty()) INVALID_POSITION else 0
    }

    /**
     * Clears the selection of every category entry and of their children. index counts category
     * facets only, so each write lands on the right facet only while category facets lead the
     * list. If any child stops being a CategoryFacetEntry after deselection, that entry's children
     * are emptied. No adapter notification is sent.
     */
    @Suppress("UNCHECKED_CAST")
    fun resetSelectedCategoryFacets() {

        facets.filterIsInstance<Facet.CategoryFacet>()
                .forEachIndexed { index, facet ->
                    facets[index] = Facet.CategoryFacet(
                            identifier = facet.identifier,
                            label = facet.label,
                            entries = facet.entries
                                    .map { categoryFacetEntry ->
                                        val children = categoryFacetEntry.children.map { it.setSelected(false) }
                                        categoryFacetEntry.copy(
                                                children = if (children.all { it is CategoryFacetEntry }) (children as List<CategoryFacetEntry>) else emptyList<CategoryFacetEntry>()
                                        )
                                    }
                                    .map { it.setSelected(false) as CategoryFacetEntry }
                    )
                }
    }

    /**
     * Deselects every entry of the category facets whose firstLevel is false, where null counts as
     * first level, and keeps them marked as not first level. No adapter notification is sent.
     */
    fun resetSelectedSubCategoryFacets() {
        facets.forEachIndexed { index, facet ->
            if (facet is Facet.CategoryFacet && !facet.firstLevel.orTrue()) {
                facets[index] = Facet.CategoryFacet(
                        identifier = facet.identifier,
                        label = facet.label,
                        entries = facet.entries
                                .map { it.setSelected(false) as CategoryFacetEntry },
                        firstLevel = false
                )
            }
        }
    }

    /**
     * The sort and toggle positions are checked first, and -1 never matches. Other positions map
     * through the facet list, and a price facet's row type depends on the bucket toggle at the
     * moment of the call.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            sortOptionPosition -> SORT_OPTION
            toggleCategoryOptionPosition -> TOGGLE_CATEGORY
            else -> {
                when (getFacetFromGenericPosition(position)) {
                    is Facet.CategoryFacet -> CATEGORY_FACET
                    is Facet.PriceFacet -> {
                        if (FeatureToggleUtils.enablePriceBucketsFiltering()) {
                            PRICE_BUCKET_FACET
                        } else {
                            PRICE_SLIDER_FACET
                        }
                    }
                    is Facet.BrandFacet -> BRAND_FACET
                    else -> FACET
                }
            }
        }
    }

    /**
     * A Boolean true as the first payload makes category and generic rows refresh through
     * updateFacet instead of a full bind. Every other case reaches the full bind through the
     * RecyclerView base method. updateSubCategoryFilter and deselectEntry send this payload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val forceUpdate: Boolean = if (payloads.isNotEmpty()) payloads.first() as? Boolean ?: false else false
        if (forceUpdate) {
            when (getItemViewType(position)) {
                CATEGORY_FACET, FACET -> {
                    getFacetFromGenericPosition(position)
                            ?.let { (holder as ExpandingFacetViewHolder).updateFacet(it) }
                }
                else -> {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Sort, category, brand and generic rows all get ExpandingFacetViewHolder, which the casts in
     * onBindViewHolder depend on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            PRICE_BUCKET_FACET -> {
                PriceBucketsFacetViewHolder(ViewtagPriceBucketFacetBinding.inflate(inflater, parent, false))
            }
            PRICE_SLIDER_FACET -> {
                PriceSliderFacetViewHolder(ViewtagPriceSliderFacetBinding.inflate(inflater, parent, false))
            }
            TOGGLE_CATEGORY -> {
                ToggleCategoryFacetViewHolder(ViewtagToggleCategoryFacetBinding.inflate(inflater, parent, false))
            }
            else -> {
                ExpandingFacetViewHolder(ViewtagExpandingFacetBinding.inflate(inflater, parent, false))
            }
        }
    }

    /**
     * One sort row, one toggle row and one row per facet, each counted only when present.
     */
    override fun getItemCount() = sortOptionCount + toggleCategoryCount + facets.size

    /**
     * Fills the holder for its row type. For expandable holders, it then wires the visibility
     * callback and restores the open or closed state from expanded.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SORT_OPTION -> {
                (holder as ExpandingFacetViewHolder).populateSortOption(
                        sortOptions,
                        onSelectionChanged
                )
            }
            FACET -> {
                getFacetFromGenericPosition(position)
                        ?.let {
                            (holder as ExpandingFacetViewHolder).populateFacet(
                                    it,
                                    onSelectionChanged
                            ) }
            }
            CATEGORY_FACET -> {
                getFacetFromGenericPosition(position)
                        ?.let {
                            (holder as ExpandingFacetViewHolder).populateCategory(
                                    it as Facet.CategoryFacet,
                                    ::onCategorySelected,
                                    ::onCategoryDeselected,
                                    onSelectionChanged
                            )}
            }
            PRICE_SLIDER_FACET -> {
                getFacetFromGenericPosition(position)
                        ?.let {
                            (holder as PriceSliderFacetViewHolder).populatePrice(
                                    it as Facet.PriceFacet,
                                    ::onPriceRangeSelected,
                                    currentMinimumPrice,
                                    currentMaximumPrice
                            )
                        }
            }
            PRICE_BUCKET_FACET -> {
                getFacetFromGenericPosition(position)
                        ?.let {
                            (holder as PriceBucketsFacetViewHolder).bind(it as Facet.PriceFacet, locale, onSelectionChanged)
                        }
            }
            BRAND_FACET -> {
                getFacetFromGenericPosition(position)
                        ?.let {
                            (holder as ExpandingFacetViewHolder).populateDesigners(
                                    it as Facet.BrandFacet,
                                    favouriteDesigners ?: emptyList(),
                                    onSelectionChanged,
                                    onFavouriteDesignersSelection
                            )
                        }
            }
            TOGGLE_CATEGORY -> {
                toggleCategory?.let {
                    (holder as ToggleCategoryFacetViewHolder).populateToggle(it, ::onToggleChanged)
                }
            }
        }
        // The callback captures the bind-time position. Opening a section closes any other by
        // reducing expanded to this position and rebinding all rows. Closing removes the position
        // by value and asks the host to reload through onSectionCollapsed.
        if (holder is BaseExpandingViewHolder) {

            (holder as BaseExpandingViewHolder).onVisibilityChanged = { visible ->
                if (visible) {
                    expanded.clear()
                    expanded.add(position)
                    notifyDataSetChanged()
                } else {
                    expanded.remove(position)
                    reloadFacets()
                }
            }

            if (expanded.contains(position)) {
                (holder as BaseExpandingViewHolder).show()
            } else {
                (holder as BaseExpandingViewHolder).hide()
            }
            // Reported on every bind, so the host sees each row's state as it is rebound.
            onItemVisibilityToggle(position, expanded.contains(position))
        }
    }

    /**
     * Stores the slider range before notifying, so listeners that read getCurrentMinimumPrice and
     * getCurrentMaximumPrice see the new values.
     */
    private fun onPriceRangeSelected(minimumPrice: Int?, maximumPrice: Int?) {
        currentMinimumPrice = minimumPrice
        currentMaximumPrice = maximumPrice
        onSelectionChanged?.invoke()
    }

    /**
     * Forwards the toggle key, then reports a general selection change.
     */
    private fun onToggleChanged(toggleKey: String) {
        onToggleStateChanged(toggleKey)
        onSelectionChanged?.invoke()
    }

    /**
     * Finds the facet by equality. A category facet directly after it means its sub-category row
     * exists and is updated in place. Otherwise, unless a category facet sits directly before it,
     * a new sub-category row may be inserted. The changed flag is recomputed in every case.
     */
    private fun onCategorySelected(categoryFacet: Facet.CategoryFacet, isSelected: Boolean) {
        val position = facets.indexOf(categoryFacet)
        when {
            position + 1 < facets.size && facets[position + 1] is Facet.CategoryFacet -> {
                updateSubCategoryFilter(categoryFacet, isSelected, position, true)
            }
            position - 1 >= 0 && facets[position - 1] is Facet.CategoryFacet -> {
                // do nothing here, selection was done from the sub-category menu
            }
            else -> {
                updateSubCategoryFilter(categoryFacet, isSelected, position, false)
            }
        }

        checkCategoryStatus()
    }

    /**
     * Acts when the selection is on, or when exactly one entry is selected in a first-level facet,
     * where null counts as first level. The children of the first selected entry become a new
     * non-first-level facet at position + 1, which either replaces the next facet or is inserted
     * there. When nothing is selected and a category facet follows, that row is removed instead.
     */
    private fun updateSubCategoryFilter(
            categoryFacet: Facet.CategoryFacet,
            isSelected: Boolean,
            position: Int,
            nextItemIsCategoryFacet: Boolean) {

        if (isSelected ||
                categoryFacet.entries.count { it.isSelected }.isOne() &&
                categoryFacet.firstLevel.orTrue()
        ) {
            // first requires at least one selected entry and throws otherwise.
            val mainCategory = categoryFacet.entries.first { it.isSelected }

            if (mainCategory.children.isNotEmpty()) {
                val newFacet = Facet.CategoryFacet(
                        identifier = mainCategory.facetIdentifier,
                        label = mainCategory.label,
                        entries = mainCategory.children.toMutableList(),
                        firstLevel = false)
                if (nextItemIsCategoryFacet) {
                    facets.removeAt(position + 1)
                    facets.add(position + 1, newFacet)
                    notifyItemChanged(getGenericPositionFromFacetIndex(position + 1))
                } else {
                    facets.add(position + 1, newFacet)
                    val listPosition = getGenericPositionFromFacetIndex(position + 1)
                    // Example: with a sort row and the parent at facet index 2, the new row is
                    // adapter position 4, so an expanded position 4 or 5 becomes 5 or 6 and the
                    // open section stays on the same row.
                    for (i in expanded.indices) if (expanded[i] >= listPosition) expanded[i] += 1
                    // The true payload makes the parent refresh through updateFacet.
                    notifyItemChanged(listPosition - 1, true) // force refresh the parent category
                    notifyItemInserted(listPosition)
                }
            }
        } else if (nextItemIsCategoryFacet &&
                categoryFacet.entries.count { it.isSelected }.isZero() &&
                facets.getOrNull(position + 1) is Facet.CategoryFacet) {
            facets.removeAt(position + 1)
            val listPosition = getGenericPositionFromFacetIndex(position + 1)
            // Removes the deleted row's position from expanded by value.
            expanded.remove(listPosition)
            notifyItemRemoved(listPosition)
        }
    }

    /**
     * Handles back presses. Returns false when nothing is open, so the press proceeds. Otherwise
     * it closes the last opened section and refreshes it. When that row and the one above are both
     * category facets, the row above is refreshed too. It then asks the host to reload and
     * consumes the press.
     */
    private fun handleExpandedSections(): Boolean {
        if (expanded.isEmpty()) {
            return false
        } else {
            val position = expanded.last()
            expanded.remove(position)
            notifyItemChanged(position)
            // Despite its name, this holds the adapter position of the row just above, which is
            // what getFacetFromGenericPosition expects.
            val nextFacetIndex = position - 1
            val mainFacetCategory = getFacetFromGenericPosition(position)
            val nextFacetCategory = getFacetFromGenericPosition(nextFacetIndex)
            if (mainFacetCategory is Facet.CategoryFacet && nextFacetCategory is Facet.CategoryFacet) {
                notifyItemChanged(nextFacetIndex)
            }
            reloadFacets()
            return true
        }
    }

    /**
     * Does nothing but call onSectionCollapsed.
     */
    private fun reloadFacets() {
        onSectionCollapsed()
    }

    /**
     * Value of the first sort option marked selected, or null.
     */
    fun getSelectedSortOption() = sortOptions.firstOrNull { it.isSelected }?.value

    fun getCurrentMaximumPrice(): Int? = currentMaximumPrice

    fun getCurrentMinimumPrice(): Int? = currentMinimumPrice

    fun getHasSelectedCategoryChanged(): Boolean = hasSelectedCategoryChanged

    fun getOriginalCategoryKey(): String? = originalCategoryKey

    /**
     * Uses the persisting resolution when that feature is enabled and the level-based one
     * otherwise. The key defaults to the stored original key, or to an empty string when none is
     * stored.
     */
    fun getSelectedCategory(originalCategoryKey: String = this.originalCategoryKey.orEmpty()): CategoryFacetEntry? {
        return if(FeatureToggleUtils.enablePersistingFiltering()) {
            getPersistingSelectedCategory(originalCategoryKey)
        } else {
            getLevelSelectedCategory(originalCategoryKey)
        }
    }

    /**
     * This and the next method delegate to the top-level helpers of the same names, passing the
     * current facets.
     */
    fun getSelectedFacets(): Map<String, List<String>> {
        return getSelectedFacets(facets)
    }

    fun getSelectedLeafCategories(): List<CategoryFacetEntry> {
        return getSelectedLeafCategories(facets)
    }

    /**
     * Adapter side of back-press interception; true means the press was consumed.
     */
    override fun onBackPressIntercept(): Boolean {
        return handleExpandedSections()
    }

    /**
     * Reached from category rows with an extra reload flag. Forwards the three values to the
     * constructor callback, optionally asks the host to reload, and marks the category as changed.
     */
    private fun onCategoryDeselected(
            facetId: String,
            isSelected: Boolean,
            selectedFacetEntry: FacetEntry,
            reload: Boolean
    ) {
        this.onCategoryDeselected.invoke(facetId, isSelected, selectedFacetEntry)
        if (reload) reloadFacets()
        hasSelectedCategoryChanged = true
    }

    /**
     * Finds the first facet containing the entry: category entries match by categoryId in category
     * facets, and all others match by value. If that facet's entry list is mutable, the matching
     * item is overwritten with a deselected form of the passed entry. Afterwards it updates
     * category state and sub-category rows, clears the price range and reports the change. With
     * reload set, it either asks the host to reload or refreshes the last open section.
     */
    fun deselectEntry(entry: FacetEntry, reload: Boolean = false) {
        val facetIndex = facets.indexOfFirst {
            when {
                entry is CategoryFacetEntry && it is Facet.CategoryFacet -> it.entries.any { itemEntry -> itemEntry.categoryId == entry.categoryId }
                else -> it.entries.any { itemEntry -> itemEntry.value == entry.value }
            }
        }

        (facets.getOrNull(facetIndex)?.entries as? MutableList?)?.let { list ->
            list[
                    list.indexOfFirst {
                        when {
                            entry is CategoryFacetEntry && it is CategoryFacetEntry -> it.categoryId == entry.categoryId
                            else -> it.value == entry.value
                        }
                    }
            ] = entry.setSelected(false)
        }

        // Only the top-level entries of category facets are checked. When none is selected,
        // selectedCategory is cleared and the change flag is recomputed.
        if (!facets.filterIsInstance<Facet.CategoryFacet>().any { it.entries.filterIsInstance<CategoryFacetEntry>().any { it.isSelected } }) {
            selectedCategory = null
            checkCategoryStatus()
        }

        // Passing false for isSelected lets updateSubCategoryFilter remove the row below when no
        // entry stays selected. It rebuilds that row when exactly one entry stays selected in a
        // first-level facet.
        if (entry is CategoryFacetEntry && facets.getOrNull(facetIndex) is Facet.CategoryFacet) {
            facets
                    .getOrNull(facetIndex)
                    ?.let { facet ->
                        updateSubCategoryFilter(facet as Facet.CategoryFacet, false, facets.indexOf(facet), true)
                    }
        }

        // The price range is cleared for every deselected entry, whatever its type.
        currentMinimumPrice = null
        currentMaximumPrice = null

        onSelectionChanged?.invoke()
        hasSelectedCategoryChanged = true

        // With a section open, only that row is refreshed through the updateFacet payload, and the
        // host is not asked to reload.
        if (reload)
            if (expanded.isEmpty()) reloadFacets() else notifyItemChanged(expanded.last(), true)
    }

    /**
     * Returns the adapter's own list, so changes made through it bypass adapter notifications.
     */
    fun getFacets(): MutableList<Facet> = facets

    fun getFavouriteDesigners(): List<String>? = favouriteDesigners

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val SORT_OPTION = 0
        private const val CATEGORY_FACET = 1
        private const val PRICE_SLIDER_FACET = 2
        private const val PRICE_BUCKET_FACET = 3
        private const val BRAND_FACET = 4
        private const val FACET = 5
        private const val TOGGLE_CATEGORY = 6
        /**
         * Marks an absent sort or toggle row; no adapter position is negative.
         */
        private const val INVALID_POSITION = -1
    }
}
