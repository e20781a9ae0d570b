package com.obrario.sdk.search.request.getsuggestions

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.search.model.Suggestion

/** Suggestions for a search term: designers, then categories, then products. */
interface GetSuggestionsCombinedRequest : ApiCall<List<Suggestion>, GenericErrorEmitter>
