/*
 * Declares the call for the bag's shipping methods, failing with shipping-info errors.
 */
package com.obrario.wcs.shippingmethods.getshippingmethods

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.shippingdetails.error.GetShippingInfoErrors
import com.obrario.sdk.shippingdetails.model.ShippingMethods

interface GetShippingMethodsRequest : ApiCall<ShippingMethods, GetShippingInfoErrors>
