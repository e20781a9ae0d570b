/*
 * Builds paging data source factories for product lists, one for each kind of listing: category,
 * search term, designers, what's new and the preview type. Each public builder fills a
 * ProductsPageDataSourceFactory with its own ParameterType and blanks for values that kind does
 * not use. That inner factory reaches the provider's injected summaries factory, category key
 * factory and tracker through the outer instance. The paging library calls create() to get a fresh
 * keyed data source, and each new source is also posted to sourceLiveData.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory

/**
 * The two lookup factories are public mutable JVM fields and can be swapped after injection; any
 * source created after a swap uses the new values.
 */
class ProductsProvider @Inject constructor(
    @JvmField var productSummariesFactory: GetProductSummariesFactory,
    @JvmField var categoryKeyForTypeFactory: GetCategoryKeyForTypeFactory,
    private val appTracker: TrackerFacade
) {

    /**
     * Category listings send an empty selectedCategoryId and only pass a catalog here; all other
     * values go through unchanged.
     */
    fun categoryDataSourceFactory(
        category: String = "",
        facets: Map<String, List<String>>,
        selectedCategory: String,
        sortOrder: Int?,
        originalCategory: String,
        addCategoryIds: List<String>,
        minPrice: Int?,
        maxPrice: Int?,
        catalog: Catalog?

    ) = ProductsPageDataSourceFactory(
        ParameterType.CATEGORY_KEY,
        category,
        facets,
        selectedCategory,
        "",
        sortOption = sortOrder,
        originalCategory = originalCategory,
        addCategoryIds = addCategoryIds,
        minPrice = minPrice,
        maxPrice = maxPrice,
        catalog = catalog
    )

    /**
     * Search is the only builder that forwards a selectedCategoryId, and the only one that sets
     * searchTerm. Its arguments are positional, so they must keep the constructor's parameter
     * order.
     */
    fun searchTermDataSourceFactory(
        searchTerm: String,
        category: String = "",
        facets: Map<String, List<String>>,
        selectedCategory: String,
        selectedCategoryId: String,
        sortOrder: Int?,
        originalCategory: String,
        addCategoryIds: List<String>,
        minPrice: Int?,
        maxPrice: Int?,
        catalog: Catalog?
    ) = ProductsPageDataSourceFactory(
        ParameterType.SEARCH_TERM,
        category,
        facets,
        selectedCategory,
        selectedCategoryId,
        sortOrder,
        originalCategory,
        addCategoryIds,
        minPrice,
        maxPrice,
        searchTerm,
        catalog
    )

    /**
     * No catalog is passed here, so the factory's catalog stays null.
     */
    fun designersDataSourceFactory(
        category: String = "",
        facets: Map<String, List<String>>,
        selectedCategory: String,
        sortOrder: Int?,
        originalCategory: String,
        addCategoryIds: List<String>,
        minPrice: Int?,
        maxPrice: Int?
    ) = ProductsPageDataSourceFactory(
        ParameterType.DESIGNER,
        category,
        facets,
        selectedCategory,
        "",
        sortOption = sortOrder,
        originalCategory = originalCategory,
        addCategoryIds = addCategoryIds,
        minPrice = minPrice,
        maxPrice = maxPrice
    )

    /**
     * Matches categoryDataSourceFactory in every value except the WHATS_NEW type.
     */
    fun whatsNewDataSourceFactory(
        category: String = "",
        facets: Map<String, List<String>>,
        selectedCategory: String,
        sortOrder: Int?,
        originalCategory: String,
        addCategoryIds: List<String>,
        minPrice: Int?,
        maxPrice: Int?,
        catalog: Catalog?
    ) = ProductsPageDataSourceFactory(
        ParameterType.WHATS_NEW,
        category,
        facets,
        selectedCategory,
        "",
        sortOption = sortOrder,
        originalCategory = originalCategory,
        addCategoryIds = addCategoryIds,
        minPrice = minPrice,
        maxPrice = maxPrice,
        catalog = catalog
    )

    /**
     * Like designersDataSourceFactory, this leaves catalog null and selectedCategoryId empty.
     */
    fun eipPreviewDataSourceFactory(
        category: String = "",
        facets: Map<String, List<String>>,
        selectedCategory: String,
        sortOrder: Int?,
        originalCategory: String,
        addCategoryIds: List<String>,
        minPrice: Int?,
        maxPrice: Int?
    ) = ProductsPageDataSourceFactory(
        ParameterType.EIP_PREVIEW,
        category,
        facets,
        selectedCategory,
        "",
        sortOption = sortOrder,
        originalCategory = originalCategory,
        addCategoryIds = addCategoryIds,
        minPrice = minPrice,
        maxPrice = maxPrice
    )

    /**
     * Inner class, so every source it creates shares the enclosing provider's factories and
     * tracker. All filter values are read-only, so changing a filter means building a new factory.
     */
    inner class ProductsPageDataSourceFactory(
        val type: ParameterType,
        val category: String,
        val facets: Map<String, List<String>>,
        val selectedCategory: String,
        val selectedCategoryId: String,
        val sortOption: Int?,
        val originalCategory: String,
        val addCategoryIds: List<String>,
        val minPrice: Int?,
        val maxPrice: Int?,
        val searchTerm: String? = null,
        val catalog: Catalog? = null
    ) : DataSource.Factory<Int, ProductSummary>() {
        // postValue hands the source to the main thread later, so observers see it only after
        // create() has returned.
        val sourceLiveData = MutableLiveData<ProductsPageKeyedDataSource<ProductSummary>>()
        // Called again after each invalidation, so one factory can yield many sources. Only the
        // latest one stays in sourceLiveData.
        override fun create(): DataSource<Int, ProductSummary> {
            // Search lookups are keyed by the search term, all others by the category
            val categoryName = if (type == ParameterType.SEARCH_TERM) searchTerm ?: "" else category
            val source = object :
                ProductsPageKeyedDataSource<ProductSummary>(
                    productSummariesFactory,
                    categoryKeyForTypeFactory,
                    type,
                    categoryName, facets,
                    selectedCategory,
                    selectedCategoryId,
                    sortOption,
                    addCategoryIds,
                    minPrice = minPrice,
                    maxPrice = maxPrice,
                    originalCategory = originalCategory,
                    appTracker = appTracker,
                    catalog = catalog
                ) {
                // Copies the first count summaries in order, so count must not exceed
                // productSummaries' size. For example, count 3 with five summaries returns the
                // first three.
                override fun convertToItems(items: ProductList, count: Int) =
                    ArrayList<ProductSummary>(count).apply {
                        repeat(count) {
                            add(items.productSummaries[it])
                        }
                    }.toList()
            }

            // Publishes the source before returning it, so anything observing sourceLiveData can
            // reach the source the pager is using.
            sourceLiveData.postValue(source)
            return source
        }
    }
}
