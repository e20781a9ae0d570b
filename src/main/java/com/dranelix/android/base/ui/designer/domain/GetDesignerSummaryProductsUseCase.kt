package com.dranelix.android.base.ui.designer.domain

import com.dranelix.android.base.ui.designer.model.DesignerSummaryProductsCategories
import com.dranelix.android.base.ui.productlist.data.applyCatalog
import com.dranelix.core.Schedulers
import com.dranelix.core.network.RequestManager
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.CatalogAppSetting
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import javax.inject.Inject

/**
 * The first products of a designer's list (found by the designer's URL keyword, in the user's
 * catalogue) and the categories the list's category facet offers, as the summary sheet shows them.
 * The categories list is mutable, so the caller can put the designer's own category first.
 */
class GetDesignerSummaryProductsUseCase @Inject constructor(
    private val requestFactory: GetProductSummariesFactory,
    private val catalogAppSetting: CatalogAppSetting,
    private val schedulers: Schedulers,
) {

    suspend operator fun invoke(urlKeyword: String): UseCaseResult<DesignerSummaryProductsCategories> {
        val request = requestFactory.createRequestByCategory(urlKeyword)
            .applyCatalog(catalogAppSetting.get())
            .page(PAGE_SIZE, FIRST_PAGE)
        return RequestManager.executeCall<ProductList>(request, schedulers.io).fold(
            onSuccess = { list ->
                UseCaseResult.SuccessResult(DesignerSummaryProductsCategories(list.productSummaries, categories(list)))
            },
            onFailure = { UseCaseResult.ErrorResult() },
        )
    }

    private fun categories(list: ProductList): MutableList<Category> =
        list.facets.filterIsInstance<Facet.CategoryFacet>()
            .flatMap { it.entries }
            .map { Category(categoryId = it.categoryId, identifier = it.identifier, label = it.label, urlKeyword = it.urlKeyword, count = it.count) }
            .toMutableList()

    private companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 10
    }
}
