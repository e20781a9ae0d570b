/*
 * Body of a paging load that picks the use case for the list type and passes on the metadata
 * callback so each response can update header state. It then turns the use-case result into
 * PagingData or a thrown error.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import androidx.paging.PagingData
import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.view.ProductListType
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.product.model.ProductSummary

internal class ProductsLoader(
    private val listType: ProductListType,
    private val viewModel: ProductListViewModel,
    private val term: String,
    private val filters: List<ListFilter>,
    private val metadataProvider: (ProductsData) -> Unit,
    private val requestCategoryKey: String,
) : () -> PagingData<ProductSummary> {
    override fun invoke(): PagingData<ProductSummary> {
        // Only FavouriteDesigners uses the search term, and every other type passes the category
        // key. Any type not matched explicitly falls through to the generic products use case.
        val result = when (listType) {
            is ProductListType.FavouriteDesigners -> viewModel.getFavouriteDesignersUseCase(term, filters, metadataProvider)
            is ProductListType.SearchList -> viewModel.getSearchUseCase(requestCategoryKey, filters, metadataProvider)
            is ProductListType.EipPreview -> viewModel.getEipPreviewUseCase(requestCategoryKey, filters, metadataProvider)
            else -> viewModel.getProductsUseCase(requestCategoryKey, filters, metadataProvider)
        }
        // Failures leave as exceptions rather than empty data. A null apiError is replaced by an
        // ApiError of type UNSPECIFIED with empty text.
        return when (result) {
            is UseCaseResult.SuccessResult -> result.value
            is UseCaseResult.ErrorResult -> throw result.apiError ?: ApiError(
                StringResource.EMPTY,
                ApiErrorType.UNSPECIFIED,
            )
        }
    }
}
