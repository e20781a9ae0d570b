package com.obrario.wcs.search.getsuggestions

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.search.model.Suggestion

/** Suggestions for a search term, in the order the shop ranks them. */
interface GetSuggestionsRequest : ApiCall<List<Suggestion>, GenericErrorEmitter>
