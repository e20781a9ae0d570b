/*
 * Builds product-list fragments for four sources: a category, a search term, the what's-new feed
 * and a preview. Each public entry point forwards to a private helper that wraps its arguments in
 * a list description (CategoryList, SearchList, WhatsNew or EipPreview). The helper passes that to
 * ProductListPagingFragment.newInstance, and the result is returned typed as AbstractBaseFragment.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.core.resources.StringResource

object ProductListFragmentNewFactory {
    const val WHATS_NEW: String = "WHATS_NEW"
    const val CATEGORY_KEY: String = "CATEGORY_KEY"
    const val CATEGORY_KEY_FACET: String = "CATEGORY_KEY_FACET"
    const val ORIGINAL_CATEGORY_KEY_FACET: String = "ORIGINAL_CATEGORY_KEY_FACET"
    const val SEARCH_TERM: String = "SEARCH_TERM"
    const val ORDER_BY: String = "ORDER_BY"
    const val NEEDS_AUTHENTICATION: String = "NEEDS_AUTHENTICATION"
    const val FACETS: String = "FACETS"
    const val EIP_PREVIEW: String = "EIP_PREVIEW"
    const val CALLING_PAGE_NAME: String = "CALLING_PAGE_NAME"

    /**
     * JvmStatic and JvmOverloads let Java callers invoke this without the object instance and with
     * trailing defaulted arguments omitted.
     */
    @JvmStatic
    @JvmOverloads
    fun newInstanceByCategoryKey(
            categoryKey: String,
            categoryKeyFacet: String?,
            needsAuthentication: Boolean? = null,
            facets: HashMap<String, List<String>> = HashMap(),
            orderBy: Int? = null,
            shouldPlp: Boolean = false): AbstractBaseFragment {
        return newInstanceByPagingCategory(categoryKey, categoryKeyFacet, facets, orderBy, shouldPlp)
    }


    @JvmStatic
    fun newInstanceBySearchTerm(searchTerm: String): AbstractBaseFragment {
        return newInstanceByPagingSearchTerm(searchTerm)
    }


    @JvmStatic
    fun newInstanceByWhatsNew(content: HashMap<String,List<String>>? = null): AbstractBaseFragment {
        return newInstanceByPagingWhatsNew(content)
    }

    @JvmStatic
    fun newInstanceEipPreview(): AbstractBaseFragment {
        return newInstanceByPagingEipPreview()
    }

    //region Private Methods
    private fun newInstanceByPagingCategory(categoryKey: String,
                                            categoryKeyFacet: String?,
                                            facets: HashMap<String, List<String>> = HashMap(),
                                            orderBy: Int?,
                                            shouldPlp: Boolean = false): ProductListPagingFragment {
        // A null categoryKeyFacet stays null; otherwise it is wrapped by StringResource.fromText.
        // orderBy becomes the sort order and shouldPlp sets whether the category is locked.
        return ProductListPagingFragment.newInstance(CategoryList(categoryKey, categoryKeyFacet?.let(StringResource::fromText), facets, sortOrder = orderBy, isCategoryLocked = shouldPlp))
    }

    private fun newInstanceByPagingSearchTerm(searchTerm: String): ProductListPagingFragment {
        return ProductListPagingFragment.newInstance(SearchList(searchTerm))
    }

    private fun newInstanceByPagingWhatsNew(facets: HashMap<String, List<String>>?): ProductListPagingFragment {
        // A null facet map becomes an empty HashMap, so WhatsNew always receives a map.
        return ProductListPagingFragment.newInstance(WhatsNew(facets ?: HashMap()))
    }

    private fun newInstanceByPagingEipPreview(): ProductListPagingFragment {
        return ProductListPagingFragment.newInstance(EipPreview())
    }

}
