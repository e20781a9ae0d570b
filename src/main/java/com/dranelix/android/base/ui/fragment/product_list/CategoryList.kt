/*
 * A product list entry keyed by a category, whose key, title and view type come from constructor
 * values. Its login, segment and date checks read state that ProductListHelper.update fills in.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.productlist.presentation.request.ProductListParameters
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isAfter
import com.dranelix.android.base.utils.extensions.isBefore
import com.dranelix.core.resources.StringResource

class CategoryList(
        val categoryKey: String,
        val label: StringResource?,
        val facets: HashMap<String, List<String>> = hashMapOf(),
        val categoryFacets: List<String> = emptyList(),
        val sortOrder: Int? = null,
        val isCategoryLocked: Boolean = false) : ProductListHelper() {
    /**
     * True when any required segment is in segments, so an empty required list never matches.
     */
    override fun matchesSegments(requiredSegments: List<String>): Boolean = requiredSegments.any { segments.contains(it) }

    override fun getKey(): String = categoryKey
    override fun getParameters(): ProductListParameters = TODO("Not yet implemented")

    override fun getTitle(): StringResource? = label
    override fun getViewType(): ViewType = ViewType.CATEGORY_LIST
    override val isActive: Boolean
        get() = startDate?.isBefore() ?: true && endDate?.isAfter() ?: true
    override fun isAfterDate() = endDate?.isBefore() ?: false
    /**
     * Both date checks treat a missing date as false, unlike isActive.
     */
    override fun isBeforeDate() = startDate?.isAfter() ?: false
    override fun requiresLogin() = getRequiresLogin()
}
