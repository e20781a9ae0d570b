package com.obrario.country.getcountriesbylanguage;

/**
 * Builds a countries request from a single identifier argument.
 */
public interface GetCountriesByLanguageRequestFactory {
    GetCountriesByLanguageRequest createRequest(String identifier);
}
