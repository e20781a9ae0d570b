/*
 * Success callback that replaces the mapper's empty default with the received product summary
 * list, which the mapper then returns.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.product.model.ProductSummary
import kotlin.Unit
import kotlin.Function1
import kotlin.jvm.internal.Ref

@PublishedApi
internal class ESpotByNameProductsSuccess(private val productList: Ref.ObjectRef<List<ProductSummary>>) : Function1<List<ProductSummary>, Unit> {
    override fun invoke(it: List<ProductSummary>) {
        productList.element = it
    }
}
