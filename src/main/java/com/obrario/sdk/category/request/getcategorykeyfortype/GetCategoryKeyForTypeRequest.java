/*
 * An API call that yields a single Category and reports failures through GenericErrorEmitter; it
 * adds no setters of its own.
 */
package com.obrario.sdk.category.request.getcategorykeyfortype;

import com.obrario.sdk.core.ApiCall;
import com.obrario.sdk.core.GenericErrorEmitter;
import com.obrario.sdk.product.model.Category;

public interface GetCategoryKeyForTypeRequest extends ApiCall<Category, GenericErrorEmitter> {
}
