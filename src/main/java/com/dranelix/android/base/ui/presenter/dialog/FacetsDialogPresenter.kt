/*
 * Drives a filter dialog's list by building a FacetNewAdapter on a RecyclerView, seeding it with
 * facets and sort options, and sending the active filters to the fragment whenever the selection
 * changes. When the adapter asks for a refresh, new facets are requested through FacetsLiveData
 * using the current selections, and the observer applies each result to the adapter. An empty
 * product result triggers one retry with only the selections that are still valid, guarded by a
 * flag that the observer and fetchSelectedValidFacets share. prepareFilterList must run before
 * adapter is read.
 */
package com.dranelix.android.base.ui.presenter.dialog

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.core.api.lad.product.flow.ParameterType
import com.dranelix.android.base.ui.adapter.filter.FacetNewAdapter
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.dialog.FacetsDialogFragment
import com.dranelix.android.base.ui.livedata.products.FacetsLiveData
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.view.CustomLinearLayoutManager
import com.dranelix.android.base.ui.viewmodel.providers.product_list.ToggleCategory
import com.dranelix.android.base.utils.CategoryUtils
import com.dranelix.android.base.utils.FacetUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orFalse
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry

class FacetsDialogPresenter(fragment: FacetsDialogFragment, flow: ConnectivityStateFlow) :
        BasePresenter<FacetsDialogFragment>(fragment, flow) {

    /**
     * Assigned only in prepareFilterList, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FacetNewAdapter
        private set

    private val facetsLiveData = FacetsLiveData()
    /**
     * Starts true and is set false by the first empty-result retry and never reset, so this
     * presenter retries at most once.
     */
    private var avoidFetchingFacetsWithoutProductsTwice = true

    /**
     * Returns null and does nothing for a null entry; otherwise it casts the list's adapter, which
     * requires prepareFilterList to have installed a FacetNewAdapter.
     */
    fun deselectEntry(filterList: RecyclerView, entry: FacetEntry?, isUsedForTopLevelCategories: Boolean = false): Unit? = entry?.let {
        (filterList.adapter as FacetNewAdapter).deselectEntry(entry, isUsedForTopLevelCategories)
    }

    fun prepareFilterList(filterList: RecyclerView, facets: ArrayList<Facet>, sortOptions: ArrayList<OrderBy>, listViewType: ViewType, parameterType: ParameterType? = null, selectedCategory: Category? = null, facetParent: Int? = null, categoryParent: Int? = null, toggleCategories: ToggleCategory? = null, cmTriggers: String? = null) {
        filterList.layoutManager = CustomLinearLayoutManager(filterList.context, RecyclerView.VERTICAL, false)
        // The last lambda is the refresh callback, which fetches only when connected and a
        // parameterType was given; the category id falls back from the adapter's selection to
        // selectedCategory and then to an empty string.
        val adapter = FacetNewAdapter(fragment::onCategoryDeselected, fragment::finishWithToggleStateChanged, fragment::toggleScrollable, {
            if (isConnected && parameterType != null) {
                val adapter = filterList.adapter as FacetNewAdapter
                facetsLiveData.getFacets(getParameterType(parameterType, selectedCategory), getParameterValue(adapter, selectedCategory), adapter.selectedFacets, adapter.selectedLeafCategories.map { it.categoryId }, adapter.getSelectedCategory()?.categoryId
                        ?: selectedCategory?.categoryId ?: "")
            }
        })

        this.adapter = adapter
        filterList.adapter = adapter
        adapter.initFacets(facets, FacetUtils.convertSortOptions(sortOptions), selectedCategory, facetParent, categoryParent, toggleCategories, cmTriggers)

        // The listener handles later selection changes, and the call right after it publishes the
        // initial state once.
        adapter.setOnSelectionChanged {
            updateActiveFilters(this.adapter, listViewType)
        }
        updateActiveFilters(adapter, listViewType)
        // Bound to the fragment's view lifecycle; results with any status other than 0 are
        // ignored.
        facetsLiveData.observe(fragment.viewLifecycleOwner, Observer { productListResource ->
            if (productListResource?.status == 0) {
                val productList = productListResource.data

                // An empty result refetches once using only the selected facets that are still valid
                if (productList != null && productList.totalPages == 0 && productList.totalSize == 0 && avoidFetchingFacetsWithoutProductsTwice) {
                    if (parameterType != null) {
                        // With a null parameterType an empty result is dropped and the adapter
                        // keeps its current facets.
                        fetchSelectedValidFacets(productList.facets, this.adapter, selectedCategory, parameterType)
                    }
                } else {
                    // Falls back to the facets passed in when the result carries no data.
                    this.adapter.updateFacets(productListResource.data?.facets ?: facets)
                    updateActiveFilters(this.adapter, listViewType)
                }
            }
        })
    }

    private fun fetchSelectedValidFacets(list: List<Facet>?, adapter: FacetNewAdapter, category: Category? = null, type: ParameterType) {
        val map: Map<String, List<String>> = facetsLiveData.getSelectedValidFacets(list)
        avoidFetchingFacetsWithoutProductsTwice = false

        facetsLiveData.getFacets(getParameterType(type, category), getParameterValue(adapter, category), map, adapter.selectedLeafCategories.map { it.categoryId }, adapter.getSelectedCategory()?.categoryId
                ?: category?.categoryId ?: "")
    }

    /**
     * For example, WHATS_NEW with category id "123" becomes CATEGORY_KEY, while a null or empty id
     * keeps WHATS_NEW; other types pass through unchanged.
     */
    private fun getParameterType(type: ParameterType, category: Category?): ParameterType {
        var returnType = type

        if (type == ParameterType.WHATS_NEW || type == ParameterType.EIP_PREVIEW) {
            if (category?.categoryId?.isNotEmpty().orFalse()) {
                returnType = ParameterType.CATEGORY_KEY
            }
        }
        return returnType
    }

    /**
     * A non-empty keyword from the adapter's selected category wins; otherwise the given
     * category's keyword is used, which may be null.
     */
    private fun getParameterValue(adapter: FacetNewAdapter, category: Category?): String? {
        return if (adapter.getSelectedCategory()?.urlKeyword.isNotNullOrEmpty()) {
            adapter.getSelectedCategory()?.urlKeyword
        } else {
            category?.urlKeyword
        }
    }

    /**
     * For WHATS_NEW and EIP_PREVIEW, selected leaves replace the selected category; otherwise the
     * category comes first. With selection A and leaves B and C, WHATS_NEW gives [B, C] and other
     * views give [A, B, C].
     */
    private fun getSelectedCategories(adapter: FacetNewAdapter, type: ViewType): List<FacetEntry.CategoryFacetEntry> {
        val singeCategory = if (type == ViewType.WHATS_NEW || type == ViewType.EIP_PREVIEW) {
            if (adapter.selectedLeafCategories.isNotEmpty()) {
                emptyList()
            } else {
                listOfNotNull(adapter.getSelectedCategory())
            }
        } else {
            listOfNotNull(adapter.getSelectedCategory())
        }

        return (singeCategory + adapter.selectedLeafCategories).toList()
    }

    private fun updateActiveFilters(adapter: FacetNewAdapter, type: ViewType) {
        fragment.updateActiveFilters(adapter.facets, adapter.currentMinimumPrice, adapter.currentMaximumPrice, FacetUtils.getMaximumPriceFacet(adapter.facets), getSelectedCategories(adapter, type))
    }

    /**
     * Lets the base presenter machinery build this presenter for a fragment, sharing the factory's
     * connectivity flow.
     */
    class Factory(flow: ConnectivityStateFlow) : BasePresenter.Factory<FacetsDialogFragment, FacetsDialogPresenter>(flow) {

        override fun create(fragment: FacetsDialogFragment): FacetsDialogPresenter {
            return FacetsDialogPresenter(fragment, connectivityStateFlow)
        }
    }

    // Keeps only the flattened categories that come before the one with the given url keyword
    fun removeCategory(urlKeyword: String, category: Category?): Category {
        val flattened = category?.let { CategoryUtils.flattenCategory(it) }
        // With flattened [A, B, C] and keyword B, the index is 1 and only [A] is kept; a keyword
        // that is missing gives -1 and an empty list, as does a null category.
        val indexOfItem = flattened?.indexOfFirst { it.urlKeyword == urlKeyword } ?: -1
        val categoriesList = flattened?.filterIndexed { index, _ -> index < indexOfItem }
        return CategoryUtils.joinCategories(categoriesList.orEmpty())
    }
}
