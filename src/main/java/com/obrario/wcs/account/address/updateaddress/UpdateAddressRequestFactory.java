/*
 * Declares a factory for update-address requests. It takes the address ID plus the same fields
 * used to add one, with extra address lines passed as varargs.
 */
package com.obrario.wcs.account.address.updateaddress;

import com.obrario.sdk.account.address.request.addaddress.AddressType;
import com.obrario.sdk.account.address.request.updateaddress.UpdateAddressRequest;

public interface UpdateAddressRequestFactory {

    UpdateAddressRequest createRequest(String addressId, String firstName, String lastName, String address1, AddressType addressType, String country, String... additionallLines);
}
