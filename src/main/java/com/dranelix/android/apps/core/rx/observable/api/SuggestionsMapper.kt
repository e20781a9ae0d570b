/*
 * Turns a raw search-suggestion response into a plain list and throws on error responses. Each
 * category suggestion is checked against the designer observable, blocking for every answer. Those
 * flagged as designers are rebuilt as SuggestionDesigner with the same fields, and all other
 * suggestions pass through in their original order.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import rx.functions.Func1

internal class SuggestionsMapper(private val observables: ProductObservables) : Func1<ApiResponse<List<Suggestion>, GenericErrorEmitter>, List<Suggestion>> {
    override fun call(rawResponse: ApiResponse<List<Suggestion>, GenericErrorEmitter>): List<Suggestion> {

        var suggestions = listOf<Suggestion>()

        // Captures the success list into the local var so the loop below can read it; the list
        // stays empty if this callback never runs.
        val successCallback: (List<Suggestion>) -> Unit = { suggestions = it }
        val errorCallback: (GenericErrorEmitter) -> Unit = {
            when (it.httpCode) {
                // HTTP 400 surfaces the developer message as IllegalArgumentException; every other
                // error throws a generic Exception.
                400 -> throw IllegalArgumentException(it.developerMessage)
                else -> when (it.errorCode) {
                    else -> throw Exception("Unknown exception")
                }
            }
        }

        rawResponse.isSuccessfulOrElse(successCallback, errorCallback)

        var finalSuggestionList = listOf<Suggestion>()

        suggestions.forEach { suggestion ->
            if (suggestion is SuggestionCategory) {
                // Blocks the calling thread once per category suggestion; single() fails if the
                // observable emits no value or more than one.
                val isDesigner = observables.getIsDesignerObservable(suggestion.seoURLKeyword).toBlocking().single()

                if (isDesigner) {
                    val suggestionDesigner = SuggestionDesigner(suggestion.name,
                            suggestion.identifier,
                            suggestion.searchTerm,
                            suggestion.categoryID,
                            suggestion.seoURLKeyword,
                            suggestion.groupPosition)

                    finalSuggestionList += suggestionDesigner
                } else {
                    finalSuggestionList += suggestion
                }
            } else {
                finalSuggestionList += suggestion
            }
        }

        return finalSuggestionList
    }
}
