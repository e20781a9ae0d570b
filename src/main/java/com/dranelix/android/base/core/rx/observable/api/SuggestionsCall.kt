/*
 * Func0 that builds a suggestions request for the search term and runs it with
 * SuggestionsErrorHandler. If executeCall returns null, the !! throws a NullPointerException.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import rx.functions.Func0

internal class SuggestionsCall(private val observables: ProductObservables,
                               private val searchTerm: String
) : Func0<ApiResponse<*, *>> {
    override fun call(): ApiResponse<*, *> {
        return RequestManager.executeCall(observables.suggestionFactory.createBySuggestions(searchTerm), SuggestionsErrorHandler(observables))!!
    }
}
