/*
 * Declares a factory that builds a remove-address request for a given address ID.
 */
package com.obrario.wcs.account.address.removeaddress;

import com.obrario.sdk.account.address.request.removeaddress.RemoveAddressRequest;

public interface RemoveAddressRequestFactory {

    RemoveAddressRequest createRequest(String addressId);
}
