/*
 * Builds a GetVisualSearchRequest from an image URL, filters, a result limit and flags.
 */
package com.obrario.retina.request;

public interface GetVisualSearchRequestFactory {
    GetVisualSearchRequest createRequest(String imageUrl, String brand, String country, int limit, String language, boolean includeOutOfStock, boolean debug, String segment);
}
