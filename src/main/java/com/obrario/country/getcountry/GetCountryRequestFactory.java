/*
 * Builds a GetCountryRequest from an identifier and a language string.
 */
package com.obrario.country.getcountry;

import com.obrario.sdk.country.request.getcountry.GetCountryRequest;

public interface GetCountryRequestFactory {
    GetCountryRequest createRequest(String identifier,String language);
}
