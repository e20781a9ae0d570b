package com.obrario.wcs.account.address.updateaddress;

import com.obrario.wcs.account.address.addaddress.AddressType;

/**
 * Takes addressId plus the add-address fields, with optional extra lines.
 */
public interface UpdateAddressRequestFactory {

    UpdateAddressRequest createRequest(String addressId, String firstName, String lastName, String address1, AddressType addressType, String country, String... additionallLines);
}
