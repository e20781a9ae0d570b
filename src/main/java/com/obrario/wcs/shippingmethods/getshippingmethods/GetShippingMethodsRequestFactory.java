/*
 * Supplies a GetShippingMethodsRequest without arguments, so any request data comes from the
 * implementing factory.
 */
package com.obrario.wcs.shippingmethods.getshippingmethods;

public interface GetShippingMethodsRequestFactory {

    GetShippingMethodsRequest createRequest();
}
