/*
 * Runs the suggestions request for a query on the IO dispatcher and wraps the outcome in a
 * UseCaseResult: success with the list, or a bare error.
 */
package com.dranelix.domain.search.usecase

import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.search.model.Suggestion
import com.obrario.wcs.search.getsuggestions.GetSuggestionsRequestFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The back end's text suggestions for a query; a failed call is an error result. */
class GetSearchSuggestionsUseCase @Inject constructor(
        private val requestFactory: GetSuggestionsRequestFactory
) {

    suspend operator fun invoke(query: String): UseCaseResult<List<Suggestion>> = withContext(Dispatchers.IO) {
        // Starts as an error, so a failed call, whose handler does nothing, leaves it that way.
        var result: UseCaseResult<List<Suggestion>> = UseCaseResult.ErrorResult()
        requestFactory.createRequest(query).execute()
                .isSuccessfulOrElse({ result = UseCaseResult.SuccessResult(it) }, { })
        result
    }
}
