/*
 * Func0 that builds a paged category-key request and runs it through RequestManager, with
 * CategoryKeyPageErrorHandler handling failures.
 */
package com.dranelix.android.base.core.rx.observable.api

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductList

import rx.functions.Func0

internal class CategoryKeyPageCall(
    internal val observables: ProductObservables,
    private val categoryKey: String,
    private val pageSize: Int,
    private val page: Int,
) : Func0<ApiResponse<ProductList, GenericErrorEmitter>?> {

    /**
     * The request is rebuilt on each call(), and because there is no !!, a null from executeCall
     * is returned unchanged.
     */
    override fun call(): ApiResponse<ProductList, GenericErrorEmitter>? = RequestManager.executeCall(
        observables.productListFactory.createByCategoryKey(categoryKey).page(pageSize, page),
        CategoryKeyPageErrorHandler(this)
    )
}
