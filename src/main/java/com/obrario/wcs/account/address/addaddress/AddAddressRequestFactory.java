/*
 * Declares two ways to build an add-address request. One takes only a nickname. The other takes a
 * name, first address line, address type, country, and any number of extra lines as varargs.
 */
package com.obrario.wcs.account.address.addaddress;

import com.obrario.sdk.account.address.request.addaddress.AddAddressRequest;
import com.obrario.sdk.account.address.request.addaddress.AddressType;

public interface AddAddressRequestFactory {

    AddAddressRequest createRequest(String addressNickName);

    AddAddressRequest createRequest(String firstName, String lastName, String address1, AddressType addressType, String country, String... additionallLines);
}
