package com.dranelix.android.base.ui.deeplink

import com.dranelix.android.base.core.viewfactory.ViewFactory
import com.dranelix.android.base.ui.deeplink.interpreters.UrlPatternResult
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListFragmentNewFactory
import javax.inject.Inject

/**
 * Builds the list (or product) screen a product-list deep link opens; null for a pattern that is
 * not a list.
 */
class ProductListDeeplinkManager @Inject constructor() {

    fun get(urlPatternResult: UrlPatternResult, arguments: ProductListArguments): AbstractBaseFragment? =
        when (urlPatternResult) {
            UrlPatternResult.PRODUCT_DETAILS -> ViewFactory.newProductDetailsInstance(arguments.key)
            UrlPatternResult.SEARCH_TERM_LIST -> ProductListFragmentNewFactory.newInstanceBySearchTerm(arguments.key)
            UrlPatternResult.EIP_PREVIEW -> ProductListFragmentNewFactory.newInstanceEipPreview()
            UrlPatternResult.CATEGORY_LIST_BY_KEY,
            UrlPatternResult.DESIGNER_LIST,
            UrlPatternResult.DESIGNERS_SALE,
            UrlPatternResult.SALE ->
                // The factory's second value is the list's title: the name the link gives its list.
                ProductListFragmentNewFactory.newInstanceByCategoryKey(
                    arguments.key,
                    arguments.eventName,
                    null,
                    HashMap(arguments.facets),
                    arguments.orderBy?.toIntOrNull()
                )
            else -> null
        }
}
