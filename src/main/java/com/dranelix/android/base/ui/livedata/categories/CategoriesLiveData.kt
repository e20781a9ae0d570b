/*
 * Loads the categories screen data and posts it as a Resource holding category and product-list
 * pairs. Depending on isSalePage, it fetches either a content page of category teasers or the top
 * category tree's sale children. Either source is mapped to CoreMediaCategory objects, then one
 * page of products is fetched for each category. Only the pairs that meet the product minimum are
 * posted. All work runs in a coroutine on Dispatchers.Default and reports through postValue: first
 * loading, then success or error. The hasFailed flag links the fetch step to the final post, so a
 * posted error is not replaced by an empty success.
 */
package com.dranelix.android.base.ui.livedata.categories

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.ScopedLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.coremedia.CoreMediaCategory
import com.dranelix.android.base.utils.coremedia.LayoutVariantCategory
import com.dranelix.android.base.utils.extensions.endsWith
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isSaleCategory
import com.dranelix.android.base.utils.extensions.isVisible
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.session.AppSessionStore
import com.dranelix.persistence.settings.SaleAppSetting
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentByPage
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductList
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoriesLiveData() : ScopedLiveData<Resource<out List<Pair<CoreMediaCategory, ProductList>>>>() {
    /**
     * mapTeaser uses these suffixes to pick the first usable image of a teaser.
     */
    private val IMAGE_SUPPORT_EXTENSIONS = listOf(".jpg", ".png", ".webp", ".bmp", ".gif")
    /**
     * Teasers with these layout variants always pass mapCategories; other variants depend on
     * isPrivateCategoryVisibleToUser.
     */
    private val mainCategories = listOf(
        LayoutVariantCategory.CATEGORY_BLANK,
        LayoutVariantCategory.CATEGORY_DEFAULT,
        LayoutVariantCategory.CATEGORY_CUSTOM_LIST,
        LayoutVariantCategory.CATEGORY_SALE,
        LayoutVariantCategory.CATEGORY_SALE_NO_TITLE,
        LayoutVariantCategory.CATEGORY_WHATS_NEW
    )
    private val PLACEHOLDER_COUNT = 4
    private val PAGE = 1
    /**
     * Each category request asks for page PAGE with this many products.
     */
    private val PRODUCTS_PER_CATEGORY = 60
    /**
     * This minimum is checked twice. mapCategories keeps only advertised counts strictly above it,
     * so 9 passes and 8 is dropped. loadData keeps fetched lists of at least this size, so 8
     * passes.
     */
    private val MIN_PRODUCTS_PER_CATEGORY = 8
    private val CORE_MEDIA_CATEGORIES_PAGE_KEY = "categories-native"

    @Inject
    lateinit var contentByPageFactory: GetContentByPageFactory

    @Inject
    lateinit var productListRequestFactory: GetProductSummariesFactory

    @Inject
    lateinit var categoryRequestFactory: GetTopCategoriesFactory

    @Inject
    lateinit var appSessionStore: AppSessionStore

    @Inject
    lateinit var saleAppSetting: SaleAppSetting

    /**
     * loadData reads this flag only when it starts, so it must be set before the first activation
     * to choose the sale source.
     */
    var isSalePage = false

    init {
        // Fills the lateinit request factories and stores before onActive can trigger a load that
        // uses them.
        NapApplication.getComponent().inject(this)
    }

    override fun onActive() {
        super.onActive()

        loadDataIfNeeded()
    }

    /**
     * Reloads when there is no value yet, when the current status field equals 2, or when the last
     * data was an empty list. A non-empty success or an error with no data is left alone.
     */
    fun loadDataIfNeeded() {
        val isStillLoading = value?.status == 2
        val isAlreadyLoadedEmptyList = value?.data?.isEmpty() == true

        if ((value == null) or isStillLoading or isAlreadyLoadedEmptyList) {
            loadData()
        }
    }

    fun loadData() {
        launch(Dispatchers.Default) {
            postValue(Resource.loading())

            var coreMediaCategories = listOf<CoreMediaCategory>()
            var hasFailed = false

            try {
                if (!isSalePage) {
                    // Non-sale path: fetches the content page stored under
                    // CORE_MEDIA_CATEGORIES_PAGE_KEY. Both the trailing block and the second
                    // branch record failure and post the default error.
                    RequestManager.executeCall(contentByPageFactory.createRequest(CORE_MEDIA_CATEGORIES_PAGE_KEY)) {
                        hasFailed = true
                        postValue(Resource.error(getDefaultError()))
                    }?.isSuccessfulOrElse({
                        // The page is rebuilt with its items as mainItems, because mapCategories
                        // reads only mainItems.
                        coreMediaCategories = mapCategories(ContentByPage(title = it.title, layoutVariant = it.layoutVariant, mainItems = it.items))
                        // Stores whether any kept category is a sale category; only this path
                        // writes the setting.
                        saleAppSetting.save(coreMediaCategories.any { it.isSaleCategory() })
                    }, {
                        hasFailed = true
                        postValue(Resource.error(getDefaultError()))
                    })
                } else {
                    // Sale path: requests the top category tree with the wildcard depth-and-limit
                    // and with sale children included.
                    RequestManager.executeCall(
                        categoryRequestFactory.createRequest()
                            .depthAndLimit(DEPTH_AND_LIMIT_DEFAULT)
                            .returnSaleChildren(true)
                    ) {
                        hasFailed = true
                        postValue(Resource.error(getDefaultError()))
                    }?.isSuccessfulOrElse({
                        // Only the first top category flagged as sale is used. If none exists, the
                        // list stays empty and, without a failure, an empty success is posted.
                        coreMediaCategories = mapSaleCategories(it.firstOrNull { it.isSaleCategory }?.children ?: listOf())
                    }, {
                        hasFailed = true
                        postValue(Resource.error(getDefaultError()))
                    })
                }
            } catch (error: ApiNewException) {
                hasFailed = true
                postValue(Resource.error(error))
            }

            // Every failure path leaves this list empty and keeps its posted error; an empty
            // success list makes loadDataIfNeeded fetch again on the next activation.
            if (coreMediaCategories.isNotEmpty()) {
                // The sequence fetches product lists one category at a time, in source order, so
                // the posted list keeps the category order.
                val categoriesWithProducts = coreMediaCategories.asSequence()
                    .mapNotNull {
                        // Categories with a null or empty seoSegment are dropped without a product
                        // request.
                        val pair = if (it.seoSegment.orEmpty().isNotNullOrEmpty()) {
                            val productList = loadProductList(it.seoSegment.orEmpty())

                            // A category whose fetched list has 7 products is dropped; one with 8
                            // is kept.
                            if (productList.productSummaries.size >= MIN_PRODUCTS_PER_CATEGORY) {
                                val newProducts = productList.productSummaries.toMutableList()

                                productList.copy(productSummaries = newProducts)
                            } else null
                        } else null

                        if (pair != null) it to pair
                        else null
                    }.toList()

                postValue(Resource.success(categoriesWithProducts))
            } else if (!hasFailed) {
                postValue(Resource.success(listOf()))
            }
        }
    }

    private fun mapSaleCategories(categories: List<Category>): List<CoreMediaCategory> {
        return categories.map {
            CoreMediaCategory(
                id = it.identifier,
                name = it.label,
                url = it.urlKeyword,
                seoSegment = it.urlKeyword
            )
        }
    }

    /**
     * A failed request leaves the empty ProductList. That list fails the minimum check, so only
     * that category is dropped and the whole load goes on.
     */
    private fun loadProductList(seoSegment: String): ProductList {
        val request = productListRequestFactory.createRequestByCategory(seoSegment).page(PRODUCTS_PER_CATEGORY, PAGE)

        var productList = ProductList()
        RequestManager.executeCall(request)?.isSuccessfulOrElse({
            productList = it
        }, { })
        return productList
    }

    private fun mapCategories(page: ContentByPage): List<CoreMediaCategory> {
        // Only the first CollectionItem on the page supplies teasers; if there is none, the result
        // is empty.
        val collection = page.mainItems.filterIsInstance(CollectionItem::class.java).firstOrNull()
        val collectionItems = collection?.items ?: arrayListOf()
        return collectionItems
            .asSequence()
            .filterIsInstance(YNAPTeaser::class.java)
            .filter { isVisible(it) }
            .map { mapTeaser(it) }
            .filter { isMainCategory(it) || isPrivateCategoryVisibleToUser(it) }
            .filterIsInstance(CoreMediaCategory::class.java)
            .filter { it.seoSegment.isNotNullOrEmpty() }
            .filter { (it.numberOfVisibleProducts.orZero()) > MIN_PRODUCTS_PER_CATEGORY }
            .toList()
    }

    /**
     * Only a teaser's first target decides visibility; a teaser with no targets is hidden.
     */
    private fun isVisible(ynapTeaser: YNAPTeaser): Boolean {
        val categoryTarget = ynapTeaser.targets.firstOrNull()
        return categoryTarget?.isVisible() == true
    }

    private fun isMainCategory(category: CoreMediaCategory): Boolean {
        return mainCategories.any { it.layoutVariant == category.layoutVariant }
    }

    /**
     * The four private layout variants each require their own session flag. Any other variant that
     * is not a main category is rejected.
     */
    private fun isPrivateCategoryVisibleToUser(category: CoreMediaCategory): Boolean {
        return when (category.layoutVariant) {
            LayoutVariantCategory.CATEGORY_EIP_PREVIEW.layoutVariant -> appSessionStore.isEip()
            LayoutVariantCategory.CATEGORY_PRIVATE_EIP_SALE.layoutVariant -> appSessionStore.isSaleEIP
            LayoutVariantCategory.CATEGORY_PRIVATE_TOP_SPENDER_SALE.layoutVariant -> appSessionStore.isSaleTopSpender
            LayoutVariantCategory.CATEGORY_PRIVATE_SUBSCRIBER_SALE.layoutVariant -> appSessionStore.isSaleSubscriber
            else -> false
        }
    }

    /**
     * If the first target is not a CategoryTarget, the id, name, url, seoSegment, count and layout
     * variant keep their CoreMediaCategory defaults. The image and text colour are still copied.
     */
    private fun mapTeaser(ynapTeaser: YNAPTeaser): CoreMediaCategory {
        val category = CoreMediaCategory()

        val target = ynapTeaser.targets.firstOrNull()
        if (target is CategoryTarget) {
            category.apply {
                id = target.externalId
                name = target.name
                url = target.seoSegment
                numberOfVisibleProducts = target.numberOfVisibleProducts
                seoSegment = target.seoSegment
                layoutVariant = ynapTeaser.layoutVariant
            }
        }

        // The first image whose URL ends in a listed suffix is used. For example, an image ending
        // in ".svg" is skipped and a later ".png" is chosen.
        ynapTeaser.picturesAndMedia.filterIsInstance(ImageItem::class.java)
            .firstOrNull { it.imageUrl.endsWith(IMAGE_SUPPORT_EXTENSIONS) }
            ?.apply {
                category.imageUrl = this.imageUrl
            }

        category.textColor = ynapTeaser.textColor

        return category
    }

    private fun getCategoryItem(rootCategoryChildren: List<Category>, categoryName: String) = rootCategoryChildren.firstOrNull { it.urlKeyword == categoryName }

    /**
     * Builds PLACEHOLDER_COUNT entries, each a category marked isFake paired with an empty
     * ProductList.
     */
    fun getPlaceholders(): MutableList<Pair<CoreMediaCategory, ProductList>> {
        val placeHolders = ArrayList<Pair<CoreMediaCategory, ProductList>>(PLACEHOLDER_COUNT)
        for (i in 0 until PLACEHOLDER_COUNT) {
            placeHolders.add(CoreMediaCategory(isFake = true) to ProductList())
        }
        return placeHolders
    }

    /**
     * Every request failure without its own exception posts this empty-message error with
     * ApiError.UNSPECIFIED.
     */
    internal fun getDefaultError(): ApiNewException {
        return ApiNewException("", ApiError.UNSPECIFIED)
    }

    companion object {
        /**
         * Passed to depthAndLimit on the sale-path category request.
         */
        const val DEPTH_AND_LIMIT_DEFAULT = "*"
    }
}
