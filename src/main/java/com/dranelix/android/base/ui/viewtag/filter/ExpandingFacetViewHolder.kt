/*
 * Binds one collapsible filter row: a header with the facet's label and a tag summarising the
 * selection, above an inner RecyclerView of entries. Each populate method installs an adapter on
 * that list, with a callback that writes the new selected state straight back into the facet's
 * entries, refreshes the tag, updates the adapter and then calls the optional onSelectionChanged.
 * Sorting instead uses a single-choice adapter and shows the chosen option's label in the tag.
 * hideContents and showContents show or hide the list and resize the container.
 */
package com.dranelix.android.base.ui.viewtag.filter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.databinding.ViewtagExpandingFacetBinding
import com.dranelix.android.base.ui.adapter.filter.SelectableFacetAdapter
import com.dranelix.android.base.ui.adapter.filter.SortOptionTagAdapter
import com.dranelix.core.extensions.orTrue
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

/**
 * Facets passed in are changed in place: their entries are cast to MutableList and set by index,
 * so the runtime list must support set.
 */
class ExpandingFacetViewHolder(private val binding: ViewtagExpandingFacetBinding) : BaseExpandingViewHolder(binding.root) {

    /**
     * Overridden so the base class works on this binding's arrow and header views.
     */
    override val dropdownArrow: ImageView = binding.dropdownArrow
    override val headerWrapper: ConstraintLayout = binding.facetHeader

    /**
     * Must stay below the two overridden properties, which are initialised in declaration order;
     * moved above them, setupExpandableHeader would see them unset.
     */
    init {
        setupExpandableHeader()
    }

    /**
     * Only shoe and clothing size facets get the schema suffix. For example, label "Size" with
     * schemaLabel "EU" gives "Size  (EU)", with two spaces because size already begins with one. A
     * null or blank schemaLabel leaves the plain label, and a blank label falls back to the schema
     * label or an empty string.
     */
    private fun getFacetLabel(facet: Facet) = if (facet is Facet.SizeFacet) {
        val shoesFacet = facet.identifier == SIZE_SHOES_IDENTIFIER
        val clothingFacet = facet.identifier == SIZE_CLOTHING_IDENTIFIER
        val sizeSchemaLabel = facet.schemaLabel
        val size = " (${sizeSchemaLabel})"

        if (facet.label.isBlank()) {
            sizeSchemaLabel.orEmpty()
        } else if (!sizeSchemaLabel?.isBlank().orTrue() && (shoesFacet || clothingFacet)) {
            facet.label + " " + size
        } else {
            facet.label
        }
    } else {
        facet.label
    }

    /**
     * Shared setup for the multi-select facet variants; each call replaces the list's adapter with
     * a new SelectableFacetAdapter.
     */
    private fun populateFields(
        facet: Facet,
        isFirstLevel: Boolean = false,
        favouriteDesigners: List<String> = emptyList(),
        onFavouriteDesignersSelection: () -> Unit = {},
        onEntrySelected: (
            selected: Boolean,
            isFirstLevel: Boolean,
            index: Int,
            shouldRemove: Boolean,
        ) -> Unit
    ) {
        binding.facetEntryList.adapter = SelectableFacetAdapter(onEntrySelected, onFavouriteDesignersSelection,
            isFirstLevel, favouriteDesigners)
        binding.facetLabel.text = getFacetLabel(facet)
        // Set visible first; updateSelectedCount below hides it again when nothing is selected.
        binding.facetTagRemove.visibility = View.VISIBLE
        // Tapping the tag clears every selected entry through the same callback the adapter uses.
        binding.facetTag.setOnClickListener {
            unSelectAll(facet, isFirstLevel, onEntrySelected)
        }
        updateSelectedCount(facet)
        (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet)
    }

    /**
     * The isFirstLevel and shouldRemove arguments are ignored here; only the tapped entry changes
     * and only its row is refreshed.
     */
    fun populateFacet(facet: Facet, onSelectionChanged: (() -> Unit)?) {
        populateFields(
            facet,
            onEntrySelected = { selected, isFirstLevel, index, shouldRemove ->
                (facet.entries as MutableList<FacetEntry>)[index] = facet.entries[index].setSelected(selected)
                updateSelectedCount(facet)
                (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet, index)
                onSelectionChanged?.invoke()
            }
        )
    }

    /**
     * With no option selected, the tag shows the last option's label, so the list must not be
     * empty or last() throws.
     */
    fun populateSortOption(sortOptions: List<SortOption>, onSelectionChanged: (() -> Unit)?) {
        binding.facetLabel.text = itemView.context.getText(R.string.fab_filters_title_sorting)
        binding.facetTagName.text = sortOptions.firstOrNull { it.isSelected }?.label ?: sortOptions.last().label
        binding.facetTagRemove.visibility = View.GONE
        // The sort tag has nothing to clear, so it is made inert.
        binding.facetTag.isEnabled = false
        binding.facetTag.isClickable = false
        binding.facetTag.isFocusable = false

        val sortOptionTagAdapter = SortOptionTagAdapter(sortOptions)
        // Reacts only to a change of position; tapping the current option does nothing.
        sortOptionTagAdapter.onSelectionChanged = { isSelected, position ->
            if (position != sortOptionTagAdapter.selectedPosition) {
                binding.facetTagName.text = sortOptions[position].label
                // getOrNull tolerates a selectedPosition that lies outside the list.
                sortOptions.getOrNull(sortOptionTagAdapter.selectedPosition)?.isSelected = false
                sortOptions[position].isSelected = true
                // The old row is notified before selectedPosition is overwritten two lines below;
                // the payloads false and true mark the unselected and selected rows.
                sortOptionTagAdapter.notifyItemChanged(sortOptionTagAdapter.selectedPosition, false)
                sortOptionTagAdapter.notifyItemChanged(position, true)
                sortOptionTagAdapter.selectedPosition = position
                onSelectionChanged?.invoke()
            }
        }

        binding.facetEntryList.adapter = sortOptionTagAdapter
    }

    /**
     * A null firstLevel counts as first level. For example, with A selected and B tapped at index
     * 1, A is cleared, B is set and the whole list is refreshed, because several rows changed.
     * Deeper levels change only the tapped entry and refresh that one row.
     */
    fun populateCategory(
        facet: Facet.CategoryFacet,
        categorySelectedCallback: (Facet.CategoryFacet, Boolean) -> Unit,
        categoryDeselectedCallback: (String, Boolean, FacetEntry, Boolean) -> Unit,
        onSelectionChanged: (() -> Unit)?
    ) {
        populateFields(
            facet,
            isFirstLevel = facet.firstLevel.orTrue(),
            onEntrySelected = { selected, isFirstLevel, index, shouldRemove ->
                val shouldSelect = selected
                // First-level categories clear every current selection before applying the new one
                if (isFirstLevel && facet.firstLevel.orTrue()) {
                    // Each selected entry is replaced by an unselected copy in place.
                    facet.entries.forEachIndexed { i, entries ->
                        if ((entries as FacetEntry.CategoryFacetEntry).isSelected) {
                            (facet.entries as MutableList<FacetEntry.CategoryFacetEntry>)[i] =
                                entries.setSelected(false) as FacetEntry.CategoryFacetEntry
                        }
                    }
                }
                val entry = (facet.entries[index] as FacetEntry.CategoryFacetEntry).setSelected(shouldSelect) as FacetEntry.CategoryFacetEntry
                (facet.entries as MutableList<FacetEntry.CategoryFacetEntry>)[index] = entry
                updateSelectedCount(facet)
                (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet, if (isFirstLevel && facet.firstLevel.orTrue()) null else index)
                if (shouldSelect) {
                    // Selection and deselection go to different callbacks. shouldRemove is true
                    // only when the call comes from unSelectAll.
                    categorySelectedCallback(facet, entry.isSelected)
                } else {
                    categoryDeselectedCallback(facet.identifier, facet.firstLevel.orTrue(), facet.entries[index], shouldRemove)
                }
                onSelectionChanged?.invoke()
            }
        )
    }

    /**
     * Same flow as populateFacet, plus the favourite designers list. The nullable favourites
     * callback is wrapped so the adapter always receives a non-null one.
     */
    fun populateDesigners(
        facet: Facet,
        favouriteDesigners: List<String>,
        onSelectionChanged: (() -> Unit)?,
        onFavouriteDesignersSelection: (() -> Unit)?,
    ) {
        populateFields(
            facet,
            favouriteDesigners = favouriteDesigners,
            onFavouriteDesignersSelection = { onFavouriteDesignersSelection?.invoke() },
            onEntrySelected = { selected, isFirstLevel, index, shouldRemove ->
                (facet.entries as MutableList<FacetEntry>)[index] = facet.entries[index].setSelected(selected)
                updateSelectedCount(facet)
                (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet, index)
                onSelectionChanged?.invoke()
            }
        )
    }

    /**
     * Refreshes after an outside change without building a new adapter; the list must already hold
     * a SelectableFacetAdapter, so this cannot follow populateSortOption.
     */
    fun updateFacet(facet: Facet) {
        updateSelectedCount(facet)
        (binding.facetEntryList.adapter as SelectableFacetAdapter).update(facet)
    }

    /**
     * Calls the callback with selected false and shouldRemove true for each entry that is selected
     * when reached.
     */
    private fun unSelectAll(
        facet: Facet,
        isFirstLevel: Boolean,
        onEntrySelected: (Boolean, Boolean, Int, Boolean) -> Unit
    ) {
        facet.entries.forEachIndexed { index, entry ->
            if (entry.isSelected) {
                onEntrySelected(false, isFirstLevel, index, true)
            }
        }
        updateSelectedCount(facet)
    }

    /**
     * For example, 3 selected of 10 shows the selected-count string with 3 and enables the tag; 0
     * shows the "all" string and disables it.
     */
    internal fun updateSelectedCount(facet: Facet) {
        val numberSelected = facet.entries.count { it.isSelected }
        if (numberSelected > 0) {
            binding.facetTagName.text = itemView.context.getString(R.string.facet_filter_selected, numberSelected)
            binding.facetTagRemove.visibility = View.VISIBLE
            binding.facetTag.isEnabled = true
            binding.facetTag.isClickable = true
            binding.facetTag.isFocusable = true
        } else {
            binding.facetTagName.text = itemView.context.getString(R.string.facet_filter_selected_all)
            binding.facetTagRemove.visibility = View.GONE
            binding.facetTag.isEnabled = false
            binding.facetTag.isClickable = false
            binding.facetTag.isFocusable = false
        }
    }

    /**
     * Ends any transitions running on the parent RecyclerView before shrinking the container to
     * wrap its header.
     */
    override fun hideContents() {
        binding.facetEntryList.visibility = View.GONE
        (binding.root.parent as? RecyclerView)?.let { recyclerView ->
            TransitionManager.endTransitions(recyclerView)
        }
        binding.container.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * MATCH_PARENT lets the expanded container fill its parent's height.
     */
    override fun showContents() {
        binding.facetEntryList.visibility = View.VISIBLE
        binding.container.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Identifiers of the size facets whose label gets the schema suffix.
     */
    companion object {
        private const val SIZE_SHOES_IDENTIFIER = "SIZE_SCHEME_SHOES"
        private const val SIZE_CLOTHING_IDENTIFIER = "SIZE_SCHEME_CLOTHING"
    }
}
