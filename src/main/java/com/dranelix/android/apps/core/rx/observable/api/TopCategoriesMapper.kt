/*
 * Maps a top-categories response to its category list. On success, a CategoryListCallback fills an
 * AtomicReference; on error, TopCategoriesErrorHandler throws.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.base.core.rx.observable.api.ProductObservables
import com.obrario.sdk.category.request.gettopcategories.GetTopCategoriesRequest
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.Category
import java.util.concurrent.atomic.AtomicReference
import rx.functions.Func1

/**
 * observables is public so that TopCategoriesErrorHandler can reach it through its parent
 * reference.
 */
internal class TopCategoriesMapper(val observables: ProductObservables, private val request: GetTopCategoriesRequest) :
        Func1<ApiResponse<List<Category>, GenericErrorEmitter>, List<Category>> {
    override fun call(rawResponse: ApiResponse<List<Category>, GenericErrorEmitter>): List<Category> {
        // Starts as an empty list, which is returned if the success callback never sets it.
        val categoryList = AtomicReference<List<Category>>(ArrayList())
        val errorCallback: (GenericErrorEmitter) -> Unit = TopCategoriesErrorHandler(this)

        rawResponse.isSuccessfulOrElse(CategoryListCallback(categoryList), errorCallback)

        return categoryList.get()
    }
}
