/*
 * Builds the filter and sort list for the FAB filter dialog and reads the user's choices back from
 * it. prepareFilterList merges the size facets, maps OrderBy values to SortOption, attaches a new
 * FacetAdapter and tells the fragment once layout has happened. The getters read from whichever
 * adapter is current. Before prepareFilterList runs or after onDestroy, the category and facet
 * getters work on an empty list, while getSelectedSortOption throws.
 */
package com.dranelix.android.base.ui.presenter.dialog

import javax.inject.Inject

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.base.ui.adapter.filter.FacetAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.utils.FacetUtils
import com.dranelix.android.base.utils.ViewUtils
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

class FabFilterDialogPresenter private constructor(fragment: FabFilterDialogFragment,
                          connectivityStateFlow: ConnectivityStateFlow) : BasePresenter<FabFilterDialogFragment>(fragment, connectivityStateFlow){

    private var facetAdapter: FacetAdapter? = null

    /**
     * Merges every SizeFacet into a single "Size" facet. Each source facet adds a header entry
     * with its label, then its own entries only if all of them are simple entries. For example,
     * facet A with three simple entries and facet B with one non-simple entry give [header A,
     * three entries, header B]. The caller's list is changed in place, and the merged facet goes
     * to the end.
     */
    private fun prepareFacetList(facets: MutableList<Facet>): MutableList<Facet> {
        val sizeFacets = facets.filterIsInstance<Facet.SizeFacet>()
        val simpleSizeFacets = sizeFacets.flatMap {
            val resultFacetList = mutableListOf<FacetEntry>()
            resultFacetList.add(FacetEntry.SimpleFacetEntry("title_facet", "", it.label, false, -1))
            // The inner it here refers to the entry, not the outer facet.
            if (it.entries.all { it is FacetEntry.SimpleFacetEntry })
                resultFacetList.addAll(it.entries)
            resultFacetList
        }

        with(facets) {
            removeAll(sizeFacets)
            // When there are no size facets, nothing is removed and nothing is added.
            if (simpleSizeFacets.isNotEmpty()) {
                add(Facet.SizeFacet("Size", "", simpleSizeFacets, "", "", true))
            }
        }
        return facets
    }

    private fun prepareSortOptionList(sortOptions: List<OrderBy>): List<SortOption> =
            mutableListOf<SortOption>().apply {
                sortOptions.forEach {
                    // Destructuring follows the component order of OrderBy: type, label, selected.
                    val (orderByType, orderByLabel, isSelected) = it
                    add(SortOption(orderByLabel, orderByType.toInt(), isSelected))
                }
            }

    fun getCurrentSelectedCategoryKey(): String? = FacetUtils.getSelectedCategoryKey(facetAdapter?.getFacets() ?: listOf())

    fun getCurrentSelectedFacets(): Map<String, List<String>> = FacetUtils.getSelectedFacets(facetAdapter?.getFacets() ?: listOf())

    /**
     * Throws when there is no adapter, as well as when the adapter reports no selection.
     */
    fun getSelectedSortOption(): Int = facetAdapter?.getSelectedSortOption()
            ?: throw IllegalStateException("No sort option selected. This should never happen")


    override fun onDestroy() {
        // Releasing the adapter makes the getters fall back to empty results.
        facetAdapter = null
    }

    fun prepareFilterList(recyclerView: RecyclerView,
                          facets: MutableList<Facet>,
                          sortOptions: List<OrderBy>) {
        // Each call replaces the previous adapter.
        // The FAB filter keeps no original category, refetches nothing and scrolls freely, so only
        // a deselected category is acted on (as in the facets dialog).
        facetAdapter = FacetAdapter(
                locale = fragment.resources.configuration.locales[0],
                onCategoryDeselected = { _, isCDPFacet, entry ->
                    facetAdapter?.run {
                        // For a CDP facet, both the category and the sub-category selections are
                        // reset before the entry itself is deselected.
                        if (isCDPFacet) {
                            resetSelectedCategoryFacets()
                            resetSelectedSubCategoryFacets()
                        }
                        deselectEntry(entry)
                    }
                },
                onToggleStateChanged = {},
                onItemVisibilityToggle = { _, _ -> },
                onSectionCollapsed = {})
        val layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = facetAdapter

        // The adapter is attached before its data is set. The facets passed in are changed by
        // prepareFacetList.
        facetAdapter?.initFacets(facets = prepareFacetList(facets), sortOptions = prepareSortOptionList(sortOptions))
        // Scrolls back to the top because a previous list may have left the view scrolled.
        recyclerView.smoothScrollToPosition(0)

        ViewUtils.autoOnGlobalLayoutListener(recyclerView, object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs on a global layout, after the recycler has laid out the new data.
                fragment.onRecyclerDataReady()
            }
        })
    }

    /**
     * Injectable, and needs only the connectivity flow; the fragment is supplied at create time.
     */
    class Factory @Inject constructor(connectivityStateFlow: ConnectivityStateFlow) : BasePresenter.Factory<FabFilterDialogFragment, FabFilterDialogPresenter>(connectivityStateFlow) {
        override fun create(fragment: FabFilterDialogFragment): FabFilterDialogPresenter {
            return FabFilterDialogPresenter(fragment, connectivityStateFlow)
        }
    }

}
