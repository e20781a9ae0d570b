package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment

/**
 * The product list entry points the shell, events and suggestions open; each builds the paging
 * product list through ProductListFragmentNewFactory. The search term and fromHandle of a
 * suggestion are taken for the caller's tracking form only: the list is keyed by its category.
 */
object ProductListFragmentFactory {

    @JvmStatic
    @JvmOverloads
    fun fromCategoryKey(categoryKey: String,
                        title: String?,
                        searchTerm: String? = null,
                        fromHandle: Boolean = false): AbstractBaseFragment =
            ProductListFragmentNewFactory.newInstanceByCategoryKey(categoryKey, title)

    @JvmStatic
    @JvmOverloads
    fun fromSearchTerm(searchTerm: String, fromHandle: Boolean = false): AbstractBaseFragment =
            ProductListFragmentNewFactory.newInstanceBySearchTerm(searchTerm)

    @JvmStatic
    fun fromEipPreview(): AbstractBaseFragment = ProductListFragmentNewFactory.newInstanceEipPreview()
}
