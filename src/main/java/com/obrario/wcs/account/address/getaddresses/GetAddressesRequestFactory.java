/*
 * Declares a factory that builds a get-addresses request with no arguments.
 */
package com.obrario.wcs.account.address.getaddresses;

public interface GetAddressesRequestFactory {

    GetAddressesRequest createRequest();
}
