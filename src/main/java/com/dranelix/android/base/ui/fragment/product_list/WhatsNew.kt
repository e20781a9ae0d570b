/*
 * Describes the "what's new" product list. It is titled from a string resource, needs no login and
 * matches any segment list. It ignores dates and carries facet and sort settings in its
 * properties.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.presentation.request.ProductListParameters
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.resources.StringResource

/**
 * The three properties default to empty or null, so a bare WhatsNew() has no facet filters and no
 * sort order.
 */
class WhatsNew(
    val facets: HashMap<String, List<String>> = HashMap(),
    val categoryFacets: List<String> = emptyList(),
    val sortOrder: Int? = null
) : ProductListHelper() {

    override fun getTitle() = StringResource.fromId(R.string.fragment_name_whats_new)
    override fun getParameters(): ProductListParameters = TODO("Not yet implemented")
    override fun requiresLogin() = false
    override fun matchesSegments(requiredSegments: List<String>) = true
    override fun getViewType() = ViewType.WHATS_NEW
    /**
     * The key does not depend on facets or sortOrder, so every instance reports the same key.
     */
    override fun getKey() = ""
    override fun isAfterDate() = false
    override fun isBeforeDate() = false
}
