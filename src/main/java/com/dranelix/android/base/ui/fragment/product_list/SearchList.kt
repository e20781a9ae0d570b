/*
 * Describes a search-results product list whose title and key both come from the search term. It
 * needs no login and matches any segment list. Its date checks read the inherited startDate and
 * endDate.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.productlist.presentation.request.ProductListParameters
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isAfter
import com.dranelix.android.base.utils.extensions.isBefore
import com.dranelix.core.resources.StringResource

class SearchList(private val term: String) : ProductListHelper() {
        override fun getTitle() = StringResource.fromText(term)
        override fun getParameters(): ProductListParameters = TODO("Not yet implemented")
        override fun requiresLogin() = false
        override fun matchesSegments(requiredSegments: List<String>) = true
        override fun getViewType() = ViewType.SEARCH_RESULTS
        override fun getKey() = term
        /**
         * True only when endDate is set and its isBefore() check holds. A null endDate yields
         * false.
         */
        override fun isAfterDate() = endDate?.let { it.isBefore() } ?: false
        /**
         * Mirrors isAfterDate with startDate and isAfter(). A null startDate yields false.
         */
        override fun isBeforeDate() = startDate?.let { it.isAfter() } ?: false
    }
