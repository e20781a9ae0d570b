/*
 * Declares a factory with no arguments for a get-bag request.
 */
package com.obrario.wcs.bag.getbag;

public interface GetBagRequestFactory {

    GetBagRequest createRequest();
}
