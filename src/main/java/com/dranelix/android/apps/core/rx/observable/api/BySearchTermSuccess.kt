/*
 * Success callback that overwrites the ref's current ProductList with the received one, so whoever
 * holds the ref reads the new list.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.ProductList
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

@PublishedApi
internal class BySearchTermSuccess(private val productList: Ref.ObjectRef<ProductList>) : Function1<ProductList, Unit> {
    override fun invoke(it: ProductList) {
        productList.element = it
    }
}
