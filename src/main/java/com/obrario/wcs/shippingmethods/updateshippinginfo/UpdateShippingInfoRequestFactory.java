/*
 * Supplies an UpdateShippingInfoRequest without arguments, so its data comes from the implementing
 * factory.
 */
package com.obrario.wcs.shippingmethods.updateshippinginfo;

public interface UpdateShippingInfoRequestFactory {

    UpdateShippingInfoRequest createRequest();
}
