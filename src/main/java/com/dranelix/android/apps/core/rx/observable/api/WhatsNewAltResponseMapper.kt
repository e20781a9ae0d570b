/*
 * Unwraps a ProductList API response in an RxJava map step. One callback stores the received list
 * in a shared holder, and the other throws. The holder's value is then returned with no filtering.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.ProductObservables
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductList
import kotlin.jvm.internal.Ref
import rx.functions.Func1

class WhatsNewAltResponseMapper(
    val productObservables: ProductObservables
) : Func1<ApiResponse<ProductList, GenericErrorEmitter>, ProductList> {
    override fun call(rawResponse: ApiResponse<ProductList, GenericErrorEmitter>): ProductList {
        val productList = Ref.ObjectRef<ProductList>()
        // If neither callback replaces this default, the result is an empty ProductList.
        productList.element = ProductList()
        rawResponse.isSuccessfulOrElse(
            WhatsNewAltResultSetter(productList),
            WhatsNewAltErrorThrower(this)
        )
        // Only reached if WhatsNewAltErrorThrower did not throw.
        return productList.element
    }
}
