package com.obrario.country.getcountry;

/**
 * Builds a country request from an identifier and a language.
 */
public interface GetCountryRequestFactory {
    GetCountryRequest createRequest(String identifier,String language);
}
