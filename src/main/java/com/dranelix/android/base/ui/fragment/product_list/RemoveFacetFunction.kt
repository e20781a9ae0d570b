/*
 * Adapts the fragment's removeFacet into a function that takes a FacetEntry and is bound to that
 * fragment.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.obrario.sdk.product.model.facets.entries.FacetEntry


private class RemoveFacetFunction(
    private val fragment: ProductListOldFragment,
) : Function1<FacetEntry, Unit> by fragment::removeFacet
