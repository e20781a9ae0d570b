/*
 * Declares a factory with no arguments for a request that fetches the top categories.
 */
package com.obrario.wcs.category.gettopcategories;

import com.obrario.sdk.category.request.gettopcategories.GetTopCategoriesRequest;

public interface GetTopCategoriesRequestFactory {

    GetTopCategoriesRequest createRequest();
}
