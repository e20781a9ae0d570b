package com.obrario.wcs.account.address.removeaddress;

/**
 * Creates a request removing the address identified by addressId.
 */
public interface RemoveAddressRequestFactory {

    RemoveAddressRequest createRequest(String addressId);
}
