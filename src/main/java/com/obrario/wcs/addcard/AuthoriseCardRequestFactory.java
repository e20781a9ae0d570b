/*
 * Declares a factory for card-authorisation requests from a credit card ID and a cv value.
 */
package com.obrario.wcs.addcard;

public interface AuthoriseCardRequestFactory {

    AuthoriseCardRequest createRequest(String creaditCardId, String cv);
}
