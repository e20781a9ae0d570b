/*
 * Runs a product summaries request once on the IO dispatcher and maps the returned ProductList
 * into ProductsData. It then wraps the outcome as a data source result.
 */
package com.dranelix.android.base.ui.productlist.data.datasources

import javax.inject.Inject
import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.dranelix.core.Schedulers
import com.dranelix.core.network.RequestManager
import com.dranelix.domain.common.toDataSourceResult
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest

class FiltersDataSource @Inject constructor(private val schedulers: Schedulers) {

    suspend operator fun invoke(request: GetProductSummariesRequest) = RequestManager
        .executeCall<ProductList>(request, schedulers.io)
        .map { ProductsData.from(it) }
        .toDataSourceResult()
}
