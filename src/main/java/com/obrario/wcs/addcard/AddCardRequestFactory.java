/*
 * Declares a factory for add-card requests from card details and a default-card flag.
 */
package com.obrario.wcs.addcard;

public interface AddCardRequestFactory {

    AddCardRequest createRequest(String number, String cardType, int month, int year, String cvv, boolean isDefault);
}
