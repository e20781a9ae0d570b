package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.productlist.presentation.request.ProductListParameters
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.resources.StringResource

/**
 * Describes the wish list: an empty title, no date limits and any segment accepted.
 */
class WishList : ProductListHelper() {
        override fun getTitle() = StringResource.EMPTY
        override fun getParameters(): ProductListParameters = TODO("Not yet implemented")
        /**
         * This is the only one of these three lists that reports a login requirement.
         */
        override fun requiresLogin() = true
        override fun matchesSegments(requiredSegments: List<String>) = true
        override fun getViewType() = ViewType.WISH_LIST
        override fun getKey() = ""
        override fun isAfterDate() = false
        override fun isBeforeDate() = false
    }
