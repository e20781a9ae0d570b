/*
 * Callback that takes a ProductsData response and records list metadata for the screen. It writes
 * the item count, title and category labels into the view model. It also writes category and sale
 * values into Ref holders, which keep them after this call so whoever shares those holders, such
 * as the header code in ProductsMappedFlow, reads the latest values. Last, it maps the response
 * into a product list, stores it and passes it to navigation, active-filter and speed-dial
 * handling.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.view.ProductListType
import com.dranelix.android.base.utils.extensions.isSaleCategory
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import kotlin.jvm.internal.Ref

internal class ProductMetadataProvider(
    private val viewModel: ProductListViewModel,
    private val filters: List<ListFilter>,
    private val category: Ref.ObjectRef<String?>,
    private val listType: ProductListType,
    private val isParentSale: Ref.BooleanRef,
    private val lastLevelChildCategory: Ref.ObjectRef<String?>,
    private val isSaleExclusive: Ref.BooleanRef,
) : (ProductsData) -> Unit {
    override fun invoke(productsData: ProductsData) {
        viewModel.itemsCount = productsData.count

        // Only the first CategoryFacet is used. The safe cast gives null when its entries are not
        // a List, and then no label lookup happens.
        val facets = productsData.facets.find { it is Facet.CategoryFacet }?.entries as? List<FacetEntry>
        val categoryId = viewModel.parametersResolver.categoryIds(filters).firstOrNull()
        val categoryName = categoryId?.let { id -> facets?.let { viewModel.getCategoryLabelById(id, it) } }

        // The label for the first filtered category id wins. If there is no id, no facet list or
        // an empty label, the response title is used instead.
        category.element = when {
            categoryName.isNotNullOrEmpty() -> categoryName
            else -> productsData.title
        }

        viewModel.parentCategory = when (listType) {
            is ProductListType.SearchList -> viewModel.getListTypeKey(listType)
            else -> productsData.selectedCategory?.label
        }
        val currentCategory = productsData.selectedCategory
        isParentSale.element = currentCategory?.isSaleCategory().orFalse()
        viewModel.childCategory = currentCategory?.children?.firstOrNull()?.label

        // Follows only the first child at each level. It prefers the label three levels below the
        // selected category and falls back to two levels, so for selected > A > B with B
        // childless, B's label is kept; with only A, the result is null.
        lastLevelChildCategory.element = currentCategory?.children?.firstOrNull()?.children?.firstOrNull()?.children?.firstOrNull()?.label
            ?: currentCategory?.children?.firstOrNull()?.children?.firstOrNull()?.label

        isSaleExclusive.element = currentCategory?.saleExclusive.orFalse()

        viewModel.listTitle = StringResource.fromText(productsData.title)
        // The same mapped list is stored in the request handler and then handed to navigation and
        // active-filter handling.
        val productList = viewModel.dataFactory.products(productsData)
        viewModel.requestHandler.storeListData(productList)
        viewModel.handleNavigation(listType, productList)
        viewModel.handleActiveFilters(listType, productList)

        viewModel.handleSpeedDialOptions()
    }
}
