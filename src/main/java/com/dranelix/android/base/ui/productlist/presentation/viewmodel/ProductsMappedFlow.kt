/*
 * Wraps a flow of ProductSummary paging pages and re-emits each page mapped to ProductListItem,
 * with one header in front of the first item. The header arguments come from Ref holders and
 * view-model fields that are read when the separator is computed, not when this flow is built.
 * Values written to them after construction are therefore used.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.dranelix.android.base.ui.productlist.domain.model.ProductListContent
import com.dranelix.android.base.ui.productlist.presentation.viewholder.ProductListItem
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.FeatureToggleUtils
import com.obrario.sdk.product.model.ProductSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ProductsMappedFlow(
    private val upstream: Flow<PagingData<ProductSummary>>,
    private val viewModel: ProductListViewModel,
    private val content: ProductListContent,
    private val category: Ref.ObjectRef<String?>,
    private val lastLevelChildCategory: Ref.ObjectRef<String?>,
    private val categoryKey: Ref.ObjectRef<String?>,
    private val isParentSale: Ref.BooleanRef,
    private val isSaleExclusive: Ref.BooleanRef,
) : Flow<PagingData<ProductListItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ProductListItem>>) {
        // Nothing runs until collected, and each collector starts its own upstream collection.
        upstream.collect { data: PagingData<ProductSummary> ->
            val mapped = data.map {
                viewModel.productFactory.create(it)
            }
                // The header goes in front of the first product only
                .insertSeparators { before: ProductListItem?, _ ->
                    if (before == null) {
                        // The last argument is true only when the Omnibus toggle is on for the
                        // country setting, the brand is not TON, and the category is
                        // sale-exclusive.
                        viewModel.createHeader(
                            content,
                            category.element,
                            viewModel.parentCategory,
                            viewModel.childCategory,
                            lastLevelChildCategory.element,
                            categoryKey.element,
                            isParentSale.element,
                            viewModel.getCurrencyLocale(),
                            FeatureToggleUtils.isOmnibusEnabled(viewModel.countryNewAppSetting.get()) && viewModel.brand != Brand.TON && isSaleExclusive.element,
                        )
                    } else {
                        // Null means no separator between two products or after the last one.
                        null
                    }
                }
            collector.emit(mapped)
        }
    }
}
