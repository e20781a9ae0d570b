/*
 * Fills a filter dialog's list with facets and sort options, and later reads the user's choices
 * back from it. prepareFilterList creates the FacetAdapter, merges all size facets into one,
 * converts the sort options, and tells the fragment once the list has been laid out. The adapter
 * is the only state shared by the getters. Before prepareFilterList, or after onDestroy, they
 * return empty results, except getSelectedSortOption, which throws. The constructor is private, so
 * instances come only through the Factory.
 */
package com.dranelix.android.apps.ui.presenter.dialog

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewTreeObserver

import com.dranelix.android.apps.core.rx.observable.api.pojo.sort.SortOption
import com.dranelix.android.apps.ui.adapter.filter.FacetAdapter
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.apps.ui.fragment.dialog.FabFilterDialogFragment
import com.dranelix.android.apps.ui.presenter.base.BasePresenter
import com.dranelix.android.apps.utils.FacetUtils
import com.dranelix.android.apps.utils.ViewUtils
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

import javax.inject.Inject

class FabFilterDialogPresenter private constructor(fragment: FabFilterDialogFragment,
                                                   uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                                   connectivityStateFlow: ConnectivityStateFlow) :
        BasePresenter<FabFilterDialogFragment>(fragment, uncaughtExceptionHandler, connectivityStateFlow) {

    /**
     * This is null until prepareFilterList runs and again after onDestroy.
     */
    private var facetAdapter: FacetAdapter? = null

    fun prepareFilterList(recyclerView: RecyclerView, facets: MutableList<Facet>, sortOptions: List<OrderBy>) {
        facetAdapter = FacetAdapter()

        val context = fragment.context
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = facetAdapter

        // prepareFacetList changes the caller's facets list in place before the adapter receives
        // it.
        facetAdapter!!.update(prepareFacetList(facets), prepareSortOptionList(sortOptions))
        recyclerView.smoothScrollToPosition(0)

        // The fragment is told the data is ready from a global-layout callback, after the
        // RecyclerView has laid out, rather than right after update.
        ViewUtils.autoOnGlobalLayoutListener(recyclerView, object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                fragment.onRecyclerDataReady()
            }
        })
    }

    // Merges all size facets into a single one, with a title entry before each original facet's entries
    private fun prepareFacetList(facets: MutableList<Facet>): MutableList<Facet> {
        // For example, [Color, SizeA (2 entries), SizeB (3 entries)] gives 7 entries: titleA, 2
        // entries, titleB, 3 entries. The facets then become [Color, Size(7)], with the merged
        // facet moved to the end.
        val sizeFacets = facets.filter { it is Facet.SizeFacet }
        val entries = mutableListOf<FacetEntry.SimpleFacetEntry>()

        for (facet in sizeFacets) {
            entries.add(FacetEntry.SimpleFacetEntry("title_facet", "", facet.label, false, -1))
            entries.addAll(facet.entries as List<FacetEntry.SimpleFacetEntry>)
        }
        facets.removeAll(sizeFacets)
        // When there are no size facets, no empty Size facet is added.
        if (!entries.isEmpty()) {
            facets.add(Facet.SizeFacet("Size", "", entries, "", "", true))
        }

        return facets
    }

    private fun prepareSortOptionList(orderByList: List<OrderBy>): List<SortOption> {
        val sortOptions = mutableListOf<SortOption>()
        orderByList.forEach {
            // Destructuring takes OrderBy's first three components in the order key, label,
            // isSelected.
            val (key, label, isSelected) = it
            sortOptions.add(SortOption(label, key.toInt(), isSelected))
        }

        return sortOptions
    }

    /**
     * When there is no adapter, an empty facet list is passed to FacetUtils.
     */
    fun getCurrentSelectedFacets(): Map<String, List<String>> {
        val facets: List<Facet> = facetAdapter?.facets ?: listOf()
        return FacetUtils.getSelectedFacets(facets)
    }

    fun getCurrentSelectedCategoryKey(): String? {
        val facets: List<Facet> = facetAdapter?.facets ?: listOf()
        return FacetUtils.getSelectedCategoryKey(facets)
    }

    fun getSelectedSortOption(): Int {
        val sortOptions = facetAdapter?.sortOptions
        // This returns the value of the first selected option. It throws IllegalStateException
        // when the adapter is null, the options are empty, or none is selected.
        return sortOptions?.firstOrNull { it.isSelected }?.value ?: throw IllegalStateException("No sort option selected. This should never happen")
    }

    fun onDestroy() {
        // Once this is cleared, the getters fall back to empty facets, and getSelectedSortOption
        // throws.
        facetAdapter = null
    }

    class Factory @Inject constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow)
        : BasePresenter.Factory<FabFilterDialogFragment, FabFilterDialogPresenter>(uncaughtExceptionHandler, connectivityStateFlow) {
        override fun create(fragment: FabFilterDialogFragment): FabFilterDialogPresenter {
            return FabFilterDialogPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow)
        }
    }
}
