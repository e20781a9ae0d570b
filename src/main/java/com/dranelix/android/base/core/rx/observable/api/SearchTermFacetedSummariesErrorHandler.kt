/*
 * Failure callback for SearchTermFacetedSummariesCall's executeCall; it discards the
 * ApiNewException and throws handleProductErrors() instead.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.dranelix.core.errors.ApiNewException

internal class SearchTermFacetedSummariesErrorHandler(private val call: SearchTermFacetedSummariesCall) : Function1<ApiNewException, Unit> {

    override fun invoke(exception: ApiNewException) {
        throw call.observables.handleProductErrors()
    }
}
