/*
 * An error callback that throws whatever exception the parent mapper's handleProductErrors
 * returns, regardless of the emitter's contents.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.GenericErrorEmitter

internal class TopCategoriesErrorHandler(private val parent: TopCategoriesMapper) : (GenericErrorEmitter) -> Unit {
    override fun invoke(it: GenericErrorEmitter) {
        throw parent.observables.handleProductErrors()
    }
}
