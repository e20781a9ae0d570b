/*
 * Creates a you-may-also-like styling request for a single product id.
 */
package com.obrario.wcs.styling.ymal;

public interface GetYouMayAlsoLikeRequestFactory {

    GetYouMayAlsoLikeRequest createRequest(String productId);
}
