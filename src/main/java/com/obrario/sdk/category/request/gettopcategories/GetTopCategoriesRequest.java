/*
 * Describes a configurable call that returns a list of categories and sends errors to
 * GenericErrorEmitter. Each option setter returns the request type, so options can be chained
 * before the call runs.
 */
package com.obrario.sdk.category.request.gettopcategories;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;
import com.obrario.sdk.product.model.Category;

import java.util.List;

public interface GetTopCategoriesRequest extends ApiCall<List<? extends Category>, GenericErrorEmitter> {
    GetTopCategoriesRequest catalogId(String catalogId);

    GetTopCategoriesRequest requestFormat(String requestFormat);

    /**
     * Takes a primitive boolean, so this setter can only pass true or false, never null.
     */
    GetTopCategoriesRequest requestNumberOfVisibleProductCount(boolean requestNumberOfVisibleProductCount);

    GetTopCategoriesRequest returnSaleChildren(boolean returnSaleChildren);

    GetTopCategoriesRequest depthAndLimit(String depthAndLimit);
}
