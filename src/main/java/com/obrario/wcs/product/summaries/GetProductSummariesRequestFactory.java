/*
 * Declares three ways to build a product-summaries request: by AttributeCategoryType, by category
 * ID string, or by search term.
 */
package com.obrario.wcs.product.summaries;

import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest;
import com.obrario.wcs.model.AttributeCategoryType;

public interface GetProductSummariesRequestFactory {

    GetProductSummariesRequest createRequestByType(AttributeCategoryType type);

    GetProductSummariesRequest createRequestByCategory(String categoryId);

    GetProductSummariesRequest createRequestBySearchTerm(String searchTerm);
}
