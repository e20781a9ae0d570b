/*
 * Returns a builder block that, when run, passes the facet map to
 * ProductListFiltersBuilder.facets.
 */
package com.dranelix.android.base.ui.productlist.presentation.view

import com.dranelix.android.base.ui.productlist.presentation.request.ProductListFiltersBuilder

fun applyFacets(facets: Map<String, List<String>>): ProductListFiltersBuilder.() -> Unit = {
    this.facets(facets as HashMap<String, List<String>>)
}
