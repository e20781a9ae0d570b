/*
 * Success callback that stores the received ProductList in the holder that
 * SearchTermResponseMapper returns afterwards.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.ProductList
import kotlin.jvm.internal.Ref

class SearchTermResultSetter(
    private val productList: Ref.ObjectRef<ProductList>
) : (ProductList) -> Unit {
    override fun invoke(it: ProductList) {
        productList.element = it
    }
}
