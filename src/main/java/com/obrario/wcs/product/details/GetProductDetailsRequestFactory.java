/*
 * Declares a factory for product-details requests looked up by product code.
 */
package com.obrario.wcs.product.details;

import com.obrario.sdk.product.request.getproductdetails.GetProductDetailsRequest;

public interface GetProductDetailsRequestFactory {

    GetProductDetailsRequest createRequest(String productCode);
}
