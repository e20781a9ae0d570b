/*
 * Creates suggestion requests that call the search client directly, without the session call
 * factory. Each wire suggestion is mapped to a typed Suggestion by its type string, and raw errors
 * are wrapped in the generic error emitter.
 */
package com.obrario.wcs.search.getsuggestions

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.SuggestionDesigner
import com.obrario.sdk.search.model.SuggestionProduct
import com.obrario.sdk.search.request.getsuggestions.GetSuggestionsCombinedRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.search.InternalSearchClient
import com.obrario.wcs.search.pojo.InternalSuggestion

class GetSuggestionsFactory(
    private val internalSearchClient: InternalSearchClient,
    private val storeInfo: StoreInfo
) : GetSuggestionsRequestFactory {

    /**
     * The store id is captured by let when the request is created, so later store changes do not
     * reach this request.
     */
    override fun createRequest(searchTerm: String): GetSuggestionsRequest = storeInfo.storeId.let { storeId ->
        object : GetSuggestionsRequest {
            // A null suggestions list gives an empty result.
            override fun execute(): ApiResponse<List<Suggestion>, GenericErrorEmitter> =
                internalSearchClient.getSuggestions(storeId, searchTerm).execute()
                    .mapBody { it.suggestions.orEmpty().map(::suggestion) }
                    .mapError { GenericApiErrorEmitter(it) }

            // Returning this is enough, because the request holds only fixed values and builds a
            // new call on each execute.
            override fun copy(): GetSuggestionsRequest = this
        }
    }

    /** Designers first, then categories, then products. */
    override fun createCombinedRequest(searchTerm: String): GetSuggestionsCombinedRequest = storeInfo.storeId.let { storeId ->
        object : GetSuggestionsCombinedRequest {
            // Any group that is null counts as empty.
            override fun execute(): ApiResponse<List<Suggestion>, GenericErrorEmitter> =
                internalSearchClient.getSuggestionsCombined(storeId, searchTerm).execute()
                    .mapBody { (it.designers.orEmpty() + it.categories.orEmpty() + it.products.orEmpty()).map(::suggestion) }
                    .mapError { GenericApiErrorEmitter(it) }

            override fun copy(): GetSuggestionsCombinedRequest = this
        }
    }

    /**
     * A null name or identifier becomes an empty string. searchTerm, imageUrl and groupPosition
     * pass through as sent.
     */
    private fun suggestion(item: InternalSuggestion): Suggestion {
        val name = item.name.orEmpty()
        val identifier = item.identifier.orEmpty()
        // Types are matched exactly. A product's part number falls back to its identifier.
        // Designers and categories get their identifier again, plus the SEO keyword or an empty
        // string. Any other type, null included, gives a SuggestionDefault.
        return when (item.type) {
            "PRODUCT" -> SuggestionProduct(name, identifier, item.searchTerm, item.partNumber ?: identifier, item.imageUrl, item.groupPosition,
                item.imageTemplate, item.imageViews.orEmpty())
            "DESIGNER" -> SuggestionDesigner(name, identifier, item.searchTerm, identifier, item.seoURLKeyword.orEmpty(), item.groupPosition, null)
            "CATEGORY" -> SuggestionCategory(name, identifier, item.searchTerm, identifier, item.seoURLKeyword.orEmpty(), item.groupPosition, null)
            else -> SuggestionDefault(name, identifier, item.searchTerm, item.groupPosition)
        }
    }
}
