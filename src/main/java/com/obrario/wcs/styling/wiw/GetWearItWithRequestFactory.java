/*
 * Creates a wear-it-with styling request for a single product id.
 */
package com.obrario.wcs.styling.wiw;

public interface GetWearItWithRequestFactory {

    GetWearItWithRequest createRequest(String productId);
}
