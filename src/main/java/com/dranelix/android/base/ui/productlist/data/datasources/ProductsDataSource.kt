/*
 * Pages through product summaries by setting the load size and a 1-based page number on the shared
 * request for each load. Each successful load passes that page's ProductsData to the callback set
 * through metadata(), so a callback set later misses pages already loaded. Refresh keys come from
 * the page nearest the anchor position.
 */
package com.dranelix.android.base.ui.productlist.data.datasources

import androidx.paging.PagingState
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.dranelix.core.Schedulers
import com.dranelix.core.network.RequestManager
import com.dranelix.domain.extensions.toPagingSourceResult
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest

class ProductsDataSource(
    private val request: GetProductSummariesRequest,
    private val schedulers: Schedulers
) : MetadataPagingSource<Int, ProductSummary, ProductsData>() {

    companion object {
        private const val INITIAL_PAGE = 1
        private const val NEXT_PAGE = 1
        private const val PREVIOUS_PAGE = 1
    }

    private var metadataProvider: ((ProductsData) -> Unit)? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductSummary> {
        // A null key marks the first load, which starts at page 1.
        val currentPage = params.key ?: INITIAL_PAGE
        var nextPage: Int? = currentPage
        var totalSize = 0
        return RequestManager
            .executeCall<ProductList>(
                call = request.page(params.loadSize, currentPage),
                dispatcher = schedulers.io
            )
            .map {
                with(it.productSummaries) {
                    totalSize = it.totalSize
                    // An empty page gives a null next key, which stops forward paging; otherwise
                    // page 3 leads to page 4.
                    nextPage = (currentPage + NEXT_PAGE).takeUnless { isEmpty() }
                    metadataProvider?.invoke(ProductsData.from(it))
                    return@map it.productSummaries
                }
            }
            .toPagingSourceResult(totalSize, params.loadSize, currentPage, nextPage)
    }

    override fun metadata(provider: (ProductsData) -> Unit) {
        this.metadataProvider = provider
    }

    override fun getRefreshKey(state: PagingState<Int, ProductSummary>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage: LoadResult.Page<Int, ProductSummary>? =
                state.closestPageToPosition(anchorPosition)
            // Steps back from the next key, or forward from the previous key, to reach the
            // anchored page itself; for example, a nextKey of 5 gives 4.
            closestPage?.nextKey?.minus(NEXT_PAGE)
                ?: closestPage?.prevKey?.plus(PREVIOUS_PAGE)
        }
    }
}
