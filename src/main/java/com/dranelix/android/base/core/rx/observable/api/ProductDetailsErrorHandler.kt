/*
 * Error callback that ProductDetailsCall passes to executeCall: it throws the exception from
 * observables.handleProductErrors().
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.core.errors.ApiNewException

internal class ProductDetailsErrorHandler(private val observables: ProductObservables) : (ApiNewException) -> Unit {
    override fun invoke(it: ApiNewException) {
        throw observables.handleProductErrors()
    }
}
