package com.dranelix.android.base.ui.productlist.data.repositories

import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.productlist.data.datasources.FiltersDataSource
import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import javax.inject.Inject

/** Fetches what a product list request tells about the list (count, facets), without its products. */
class FiltersRepository @Inject constructor(private val dataSource: FiltersDataSource) {

    suspend operator fun invoke(request: GetProductSummariesRequest): DataSourceResult<ProductsData> = dataSource(request)
}
