/*
 * A favourite-designers list that matches every segment, never needs login and has no date window.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.presentation.request.ProductListParameters
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.resources.StringResource

class FavouriteDesigners: ProductListHelper() {
    /**
     * Matches even an empty required list.
     */
    override fun matchesSegments(requiredSegments: List<String>) = true

    override fun getKey(): String = ""
    override fun getParameters(): ProductListParameters = TODO("Not yet implemented")
    override fun getTitle(): StringResource = StringResource.fromId(R.string.designer_favourites_title)
    override fun getViewType(): ViewType = ViewType.FAVOURITE_DESIGNERS

    override fun requiresLogin(): Boolean = false

    /**
     * Dates are ignored here, and isActive keeps the base default of true.
     */
    override fun isBeforeDate() = false

    override fun isAfterDate(): Boolean = false
}
