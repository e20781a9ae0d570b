/*
 * Declares a factory that builds a request to look up the category key for a given
 * AttributeCategoryType.
 */
package com.obrario.wcs.category.getcategorykeyfortype;

import com.obrario.sdk.category.request.getcategorykeyfortype.GetCategoryKeyForTypeRequest;

import com.obrario.wcs.model.AttributeCategoryType;

public interface GetCategoryKeyForTypeRequestFactory {

    GetCategoryKeyForTypeRequest createRequest(AttributeCategoryType type);
}
