/*
 * Declares a factory for bag-preview requests that takes a fields string.
 */
package com.obrario.wcs.bag.getbagpreview;

public interface GetBagPreviewRequestFactory {

    GetBagPreviewRequest createRequest(String fields);
}
