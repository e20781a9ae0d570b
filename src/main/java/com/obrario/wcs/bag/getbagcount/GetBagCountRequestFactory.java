/*
 * Declares a factory with no arguments for a bag-count request.
 */
package com.obrario.wcs.bag.getbagcount;

public interface GetBagCountRequestFactory {

    GetBagCountRequest createRequest();
}
