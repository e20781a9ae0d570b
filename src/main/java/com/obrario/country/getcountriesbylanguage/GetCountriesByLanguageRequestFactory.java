/*
 * Builds a GetCountriesByLanguageRequest from a single identifier string, with no separate
 * language argument.
 */
package com.obrario.country.getcountriesbylanguage;

import com.obrario.sdk.country.request.getcountriesbylanguage.GetCountriesByLanguageRequest;

public interface GetCountriesByLanguageRequestFactory {
    GetCountriesByLanguageRequest createRequest(String identifier);
}
