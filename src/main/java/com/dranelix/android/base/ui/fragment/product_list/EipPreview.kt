/*
 * A preview list that needs login and has a fixed title and view type. Its segment and date checks
 * match CategoryList and depend on state set by ProductListHelper.update.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.presentation.request.ProductListParameters
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.isAfter
import com.dranelix.android.base.utils.extensions.isBefore
import com.dranelix.core.resources.StringResource

class EipPreview(val facets: HashMap<String, List<String>> = hashMapOf(),
                 val categoryFacets: List<String> = emptyList(),
                 val sortOrder: Int? = null): ProductListHelper() {
    /**
     * Any overlap with segments matches, and an empty required list does not.
     */
    override fun matchesSegments(requiredSegments: List<String>): Boolean = requiredSegments.any { segments.contains(it) }

    override fun getKey(): String = ""
    override fun getParameters(): ProductListParameters = TODO("Not yet implemented")
    override fun getTitle(): StringResource = StringResource.fromId(R.string.shopping_eip_preview, listOf(R.string.eip_accent))
    override fun getViewType(): ViewType = ViewType.EIP_PREVIEW

    /**
     * Always true, whatever forceLogin value update stored.
     */
    override fun requiresLogin(): Boolean = true
    override fun isBeforeDate(): Boolean = startDate?.isAfter() ?: false
    override val isActive: Boolean
        get() = startDate?.isBefore() ?: true && endDate?.isAfter() ?: true
    override fun isAfterDate(): Boolean = endDate?.isBefore() ?: false
}
