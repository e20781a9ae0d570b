/*
 * Success callback that stores the received ProductList in the shared ref, replacing the empty
 * default the faceted mapper would otherwise return.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.ProductList
import kotlin.Unit
import kotlin.Function1
import kotlin.jvm.internal.Ref

@PublishedApi
internal class ByCategoryKeyFacetedSuccess(private val productList: Ref.ObjectRef<ProductList>) : Function1<ProductList, Unit> {
    override fun invoke(it: ProductList) {
        productList.element = it
    }
}
