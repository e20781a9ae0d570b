/*
 * Failure callback for EipPreviewMapper: it ignores the error it receives and throws the exception
 * returned by observables.handleProductErrors().
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter

internal class EipPreviewFailureHandler(private val observables: ProductObservables) : (GenericErrorEmitter) -> Unit {
    override fun invoke(it: GenericErrorEmitter) {
        throw observables.handleProductErrors()
    }
}
