/*
 * Paging error callback that ignores the throwable and the collector, emits nothing downstream,
 * does not rethrow, and instead pushes the single ListResult.Error value into the view model's
 * state.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import androidx.paging.PagingData
import com.dranelix.android.base.ui.productlist.presentation.lists.ListResult
import com.dranelix.android.base.ui.productlist.presentation.viewholder.ProductListItem
import kotlinx.coroutines.flow.FlowCollector

internal class ProductListErrorHandler(
    private val viewModel: ProductListViewModel,
) : suspend (FlowCollector<PagingData<ProductListItem>>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<PagingData<ProductListItem>>, e: Throwable) {
        viewModel.state.emit(ListResult.Error)
    }
}
