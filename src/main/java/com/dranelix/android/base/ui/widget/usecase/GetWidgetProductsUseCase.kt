/*
 * Makes one request for the JUST_IN page, narrowed to the catalogue and limited to pageSize items
 * from page one, on Dispatchers.IO. The result is returned as a UseCaseResult.
 */
package com.dranelix.android.base.ui.widget.usecase

import com.dranelix.android.base.ui.productlist.data.applyCatalog
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductList
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The first page of the new arrivals (the widget's "what's new"), in the user's catalogue. */
class GetWidgetProductsUseCase @Inject constructor(private val requestFactory: GetProductSummariesFactory) {

    suspend operator fun invoke(catalog: Catalog?, pageSize: Int): UseCaseResult<ProductList> =
        withContext(Dispatchers.IO) {
            // Starts as an error and is replaced only when the response succeeds with a non-null
            // list.
            var result: UseCaseResult<ProductList> = UseCaseResult.ErrorResult()
            // An exception while building or executing the request gives null here, so the
            // ErrorResult stays.
            runCatching {
                requestFactory.createRequestByPageType(PAGE_TYPE_JUST_IN)
                    .applyCatalog(catalog)
                    .page(pageSize, FIRST_PAGE)
                    .execute()
            }.getOrNull()?.isSuccessfulOrElse(
                onSuccess = { list -> if (list != null) result = UseCaseResult.SuccessResult(list) },
                onError = { }
            )
            result
        }

    private companion object {
        /**
         * Pages are counted from 1.
         */
        const val FIRST_PAGE = 1
        const val PAGE_TYPE_JUST_IN = "JUST_IN"
    }
}
