package com.dranelix.android.base.ui.productlist.domain.usecases

import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.productlist.data.applyCatalog
import com.dranelix.android.base.ui.productlist.data.applyCategoryIds
import com.dranelix.android.base.ui.productlist.data.applyFacets
import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.dranelix.android.base.ui.productlist.data.repositories.FiltersRepository
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersParametersResolver
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.persistence.settings.CatalogAppSetting
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import javax.inject.Inject

/**
 * The facets (and count) of a product list: the same product list request the list itself makes,
 * by search term when there is one, else by the category's URL keyword, narrowed by the selected
 * filters and the user's catalogue.
 */
class GetFiltersUseCase @Inject constructor(
    private val repository: FiltersRepository,
    private val requestFactory: GetProductSummariesFactory,
    private val resolver: ListFiltersParametersResolver,
    private val catalogAppSetting: CatalogAppSetting,
) {

    suspend operator fun invoke(category: String?, filters: List<ListFilter>, searchTerm: String = ""): UseCaseResult<ProductsData> {
        val request = (if (searchTerm.isNotEmpty()) requestFactory.createRequestBySearchTerm(searchTerm) else requestFactory.createRequestByCategory(category.orEmpty()))
            .applyFacets(selectedFacets(filters))
            .applyCategoryIds(resolver.categoryIds(filters))
            .applyCatalog(catalogAppSetting.get())

        return when (val result = repository(request)) {
            is DataSourceResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is DataSourceResult.ErrorResult -> UseCaseResult.ErrorResult()
        }
    }

    // Categories go as category ids; the other facets as their identifier and the selected values.
    private fun selectedFacets(filters: List<ListFilter>): Map<String, List<String>> =
        filters.filterIsInstance<ListFilterFacets>().flatMap { it.facets }
            .filter { it !is Facet.CategoryFacet }
            .associate { facet -> facet.identifier to facet.entries.filter { it.isSelected }.map { it.value } }
            .filterValues { it.isNotEmpty() }
}
