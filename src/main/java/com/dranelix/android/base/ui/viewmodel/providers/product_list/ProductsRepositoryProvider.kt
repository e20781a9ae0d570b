/*
 * Picks the product listing repository that matches the helper's current view type and starts a
 * listing from a list configuration. getRepository runs the configuration lambda and sends real
 * product configurations to the view-type repository and placeholder configurations to a
 * placeholder repository. It then casts the result to the caller's listing type.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import com.dranelix.android.base.ui.fragment.product_list.ProductListHelper
import com.dranelix.android.base.ui.livedata.Listing
import com.dranelix.android.base.utils.ViewType
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductSummary

class ProductsRepositoryProvider(
    val provider: ProductListHelper,
    val productsProvider: ProductsProvider,
    val productsPlaceholderProvider: ProductsPlaceholderProvider
) {

    /**
     * Inline and reified, so the final cast to T is checked at runtime and throws
     * ClassCastException if the listing is another type. The catalog is used only for product
     * configurations. Placeholder configurations pass only their count.
     */
    inline fun <reified T : Listing<ProductSummary>> getRepository(init: () -> ListConfiguration, catalog: Catalog?): T =
            when (val config = init()) {
                is ProductListConfiguration -> getRepository(catalog = catalog).products(
                    category = config.category,
                    facets = config.facets,
                    selectedCategory = config.selectedCategory,
                    selectedCategoryId = config.selectedCategoryId,
                    sortOrder = config.sortOrder,
                    originalCategory = config.originalCategory,
                    addCategoryIds = config.addCategoryIds,
                    minPrice = config.minPrice,
                    maxPrice = config.maxPrice
                )
                is PlaceholderListConfiguration -> getPlaceholdersRepository().products(config.count)
            } as T


    /**
     * Searches also take the helper's key, and the preview and designer repositories get no
     * catalog. Any view type not listed throws IllegalArgumentException.
     */
    fun getRepository(catalog: Catalog?): ProductListRepository<ProductSummary> = when (provider.getViewType()) {
        ViewType.SEARCH_RESULTS -> ProductSearchRepository(productsProvider, provider.key, catalog)
        ViewType.CATEGORY_LIST -> CategoryProductsRepository(productsProvider, catalog)
        ViewType.EIP_PREVIEW -> EipPreviewRepository(productsProvider)
        ViewType.FAVOURITE_DESIGNERS -> DesignersRepository(productsProvider)
        ViewType.WHATS_NEW -> WhatsNewRepository(productsProvider, catalog)
        
        else -> throw IllegalArgumentException("Invalid Provider Type")
    }

    /**
     * Reads the view type fresh on each call, so it tracks changes made to the helper.
     */
    fun getParameterType() = provider.getViewType().toParameterType()

    fun getParameterValue() = provider.getKey()

    /**
     * Makes a new repository instance on every call.
     */
    fun getPlaceholdersRepository(): ProductListPlaceholderRepository<ProductSummary> =
        ProductsPlaceholderRepository(productsPlaceholderProvider)
}
