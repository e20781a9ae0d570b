/*
 * Builds search-suggestion requests for a search term, either as the SDK's combined request type
 * or as the local single request type.
 */
package com.obrario.wcs.search.getsuggestions;

import com.obrario.sdk.search.request.getsuggestions.GetSuggestionsCombinedRequest;

public interface GetSuggestionsRequestFactory {

    GetSuggestionsCombinedRequest createCombinedRequest(String searchTerm);

    GetSuggestionsRequest createRequest(String searchTerm);
}
