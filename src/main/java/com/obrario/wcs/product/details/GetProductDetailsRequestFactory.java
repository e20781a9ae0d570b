package com.obrario.wcs.product.details;

public interface GetProductDetailsRequestFactory {

    /**
     * Builds a product details request keyed by a productCode string.
     */
    GetProductDetailsRequest createRequest(String productCode);
}
