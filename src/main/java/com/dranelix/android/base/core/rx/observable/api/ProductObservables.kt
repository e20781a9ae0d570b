/*
 * Turns product catalogue, search suggestion, designer-category and e-spot lookups into
 * `rx.Observable` streams. Each public method gets an SDK request from an injected factory and
 * runs it through `RequestManager.executeCall` inside `RxUtils.getObservable`. It then maps the
 * response with `isSuccessfulOrElse`, either emitting the payload or throwing the exception that
 * `handleProductErrors` builds. Some overloads build their request when the method is called, and
 * others build it inside the observable block. The only mutable state is the cached designer
 * category key, which `getIsDesignerObservable` fills in on its first successful lookup.
 */
package com.dranelix.android.base.core.rx.observable.api

import javax.inject.Inject
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.category.request.gettopcategories.GetTopCategoriesRequest
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.sdk.product.request.getproductdetails.GetProductDetailsRequest
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.request.getsuggestions.GetSuggestionsCombinedRequest
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory
import com.obrario.wcs.espot.GetESpotByNameFactory
import com.obrario.wcs.product.details.GetProductDetailsFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import com.obrario.wcs.search.getsuggestions.GetSuggestionsFactory

import rx.Observable

/**
 * Wraps the product, suggestion, designer-category and e-spot requests as Observable streams. All
 * failures are reported through handleProductErrors.
 */
class ProductObservables @Inject constructor(
    val productDetailsFactory: ProductDetailsRequestBuilder.Factory,
    val productListFactory: ProductListRequestBuilder.Factory,
    internal val suggestionFactory: SuggestionsRequestBuilder.Factory,
    private val categoryKeyForTypeFactory: GetCategoryKeyForTypeFactory,
    private val getESpotByNameFactory: GetESpotByNameFactory
) {

    /**
     * Holds the `urlKeyword` of the DESIGNER category once a lookup succeeds. It stays null after
     * a failed or unsuccessful lookup, so the next call to `getIsDesignerObservable` asks again.
     */
    private var designerCategoryKey: String? = null

    /**
     * Only builds the exception and never throws it; callers throw it. Every failure gets the same
     * localized generic message and `ApiError.UNSPECIFIED`, whatever actually went wrong.
     */
    fun handleProductErrors(): ApiNewException {
        val message =
            ApplicationResourceUtils.getResources().getString(com.dranelix.android.base.R.string.product_list_error_unknown)
        val error = ApiError.UNSPECIFIED
        return ApiNewException(message, error)
    }

    fun getProductListObservableByCategoryKey(
        categoryKey: String,
        page: Int,
        pageSize: Int
    ): Observable<ProductList> {
        // Here the request is created inside the getObservable block, not when this method is
        // called.
        return RxUtils.getObservable {
            // `page()` takes the size first and the page number second, so page 2 of 20 items
            // becomes `page(20, 2)`.
            val request = productListFactory.createByCategoryKey(categoryKey).page(pageSize, page)
            RequestManager.executeCall(request)
        }.map {
            // If the response is null, `it?.` skips the check, and this map emits null rather than
            // an error.
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                // An exception thrown inside an RxJava `map` reaches subscribers through
                // `onError`, not as a crash in the caller.
                throw handleProductErrors()
            })
            productList
        }
    }

    fun getProductListObservableByCategoryKey(
        categoryKey: String,
        page: Int,
        pageSize: Int,
        orderBy: Int?
    ): Observable<ProductList> {
        // A null `orderBy` leaves out the ordering parameter. Otherwise the Int is sent as text,
        // so 3 becomes "3".
        val request = when (orderBy != null) {
            // This request is built when the method is called, so the factory runs even if nobody
            // subscribes.
            true -> productListFactory.createByCategoryKey(categoryKey).page(pageSize, page).orderBy(orderBy.toString())
            else -> productListFactory.createByCategoryKey(categoryKey).page(pageSize, page)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    fun getProductListObservableByCategoryKey(
        categoryKey: String,
        page: Int,
        pageSize: Int,
        facets: Map<String, List<String>>,
        orderBy: Int?
    ): Observable<ProductList> {
        val request = when (orderBy != null) {
            // Facets are applied after paging and before ordering. Each key maps to the list of
            // values to filter on.
            true -> productListFactory.createByCategoryKey(categoryKey).page(pageSize, page).facets(facets).orderBy(orderBy.toString())
            else -> productListFactory.createByCategoryKey(categoryKey).page(pageSize, page).facets(facets)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    /**
     * Same flow as the category overloads, but the product set comes from a free-text search term.
     */
    fun getProductListObservableBySearchTerm(
        searchTerm: String,
        page: Int,
        pageSize: Int,
        orderBy: Int?
    ): Observable<ProductList> {

        val request = when (orderBy != null) {
            // The search term goes to the SDK factory unchanged, with no trimming or emptiness
            // check here.
            true -> productListFactory.createBySearchTerm(searchTerm).page(pageSize, page).orderBy(orderBy.toString())
            else -> productListFactory.createBySearchTerm(searchTerm).page(pageSize, page)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    fun getProductListObservableBySearchTerm(
        searchTerm: String,
        page: Int,
        pageSize: Int,
        facets: Map<String, List<String>>,
        orderBy: Int?
    ): Observable<ProductList> {

        val request = when (orderBy != null) {
            true -> productListFactory.createBySearchTerm(searchTerm).page(pageSize, page).facets(facets).orderBy(orderBy.toString())
            else -> productListFactory.createBySearchTerm(searchTerm).page(pageSize, page).facets(facets)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    /**
     * Lists the "just in" page type. The request is built inside the observable block, as in the
     * first category overload.
     */
    fun getProductListObservableByWhatsNew(
        page: Int,
        pageSize: Int,
        orderBy: Int?
    ): Observable<ProductList> {
        return RxUtils.getObservable {
            val request = when (orderBy != null) {
                // `createByWhatsNew` sends `PAGE_TYPE_JUST_IN` as the page type.
                true -> productListFactory.createByWhatsNew().page(pageSize, page).orderBy(orderBy.toString())
                else -> productListFactory.createByWhatsNew().page(pageSize, page)
            }

            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    fun getProductListObservableByWhatsNew(
        page: Int,
        pageSize: Int,
        facets: Map<String, List<String>>,
        orderBy: Int?
    ): Observable<ProductList> {
        val request = when (orderBy != null) {
            true -> productListFactory.createByWhatsNew().page(pageSize, page).facets(facets).orderBy(orderBy.toString())
            else -> productListFactory.createByWhatsNew().page(pageSize, page).facets(facets)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    /**
     * Same as the what's-new listing, but uses the `EIP_PREVIEW` page type.
     */
    fun getProductListObservableEipPreview(
        page: Int,
        pageSize: Int,
        orderBy: Int?
    ): Observable<ProductList> {
        return RxUtils.getObservable {
            val request = when (orderBy != null) {
                true -> productListFactory.createEipPreview().page(pageSize, page).orderBy(orderBy.toString())
                else -> productListFactory.createEipPreview().page(pageSize, page)
            }

            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    fun getProductListObservableEipPreview(
        page: Int,
        pageSize: Int,
        facets: Map<String, List<String>>,
        orderBy: Int?
    ): Observable<ProductList> {
        // Like the facet-less overload, except this request is built at call time rather than
        // inside the block.
        val request = when (orderBy != null) {
            true -> productListFactory.createEipPreview().page(pageSize, page).facets(facets).orderBy(orderBy.toString())
            else -> productListFactory.createEipPreview().page(pageSize, page).facets(facets)
        }

        return RxUtils.getObservable {
            RequestManager.executeCall(request)
        }.map {
            var productList: ProductList? = null
            it?.isSuccessfulOrElse({
                productList = it
            }, {
                throw handleProductErrors()
            })
            productList
        }
    }

    /**
     * Fetches full details for a single part number.
     */
    fun getProductObservable(partNumber: String): Observable<ProductDetails> {
        return RxUtils.getObservable {
            // A null or empty part number makes `createByPartNumber` throw `NullPointerException`.
            // This happens inside the getObservable block, not when `getProductObservable` is
            // called.
            val request = productDetailsFactory.createByPartNumber(partNumber)
            RequestManager.executeCall(request)
        }.map {
            var productDetails: ProductDetails? = null
            it?.isSuccessfulOrElse({
                productDetails = it
            }, {
                throw handleProductErrors()
            })
            productDetails
        }
    }

    /**
     * Makes no request; it only wraps the given object so it can be combined with the other
     * streams.
     */
    fun getProductObservable(productDetails: FilteredProductDetails): Observable<FilteredProductDetails> {
        return RxUtils.getObservable { productDetails }
    }

    fun getSuggestions(searchTerm: String): Observable<List<Suggestion>> {
        return RxUtils.getObservable {
            val request = suggestionFactory.createBySuggestions(searchTerm)
            RequestManager.executeCall(request)
        }.map {
            // Starts as an empty list, so a null response emits an empty list instead of null.
            var suggestionList: List<Suggestion> = listOf()
            it?.isSuccessfulOrElse({
                suggestionList = it
            }, {
                throw handleProductErrors()
            })
            suggestionList
        }
    }

    /**
     * Emits true only when `categoryKey` matches the designer key, ignoring case; for example,
     * "Designers" matches "designers". If the key could not be resolved, it emits false.
     */
    fun getIsDesignerObservable(categoryKey: String): Observable<Boolean> {
        return RxUtils.getObservable {
            if (designerCategoryKey == null) {
                // Runs only while the key is still uncached, so after one success every later call
                // skips the network.
                val request = categoryKeyForTypeFactory.createRequest("DESIGNER")
                RequestManager.executeCall(request) {
                    // This trailing block, given to `executeCall`, throws the generic product
                    // error.
                    throw handleProductErrors()
                }?.isSuccessfulOrElse({
                    designerCategoryKey = it.urlKeyword
                }, {})
            }

            // The `?: ""` only satisfies the nullable type. The null check on its left already
            // decides the result when the key is missing.
            designerCategoryKey != null && categoryKey.equals(designerCategoryKey ?: "", ignoreCase = true)
        }
    }

    /**
     * Returns the SKU summaries from the named e-spot for a product. The user id is optional.
     */
    fun getESpotByNameObservable(name: String, partNumber: String, userId: String?): Observable<List<SkuSummary>> {
        var request = getESpotByNameFactory.createRequest(name, partNumber)
        if (userId != null) {
            // The result of `userId()` is assigned back, so the rest of the method sends the
            // request that carries the user id.
            request = request.userId(userId)
        }

        return RxUtils.getObservable {
            // This path can fail in two ways: the trailing block passed to `executeCall` throws
            // the generic error, and an unsuccessful response throws it in the map below.
            RequestManager.executeCall(request) {
                throw handleProductErrors()
            }
        }.map {
            // A null response yields an empty SKU list.
            var products: List<SkuSummary> = listOf()
            it?.isSuccessfulOrElse({ espots ->
                products = espots
            }, {
                throw handleProductErrors()
            })

            products
        }
    }

    /**
     * SearchTerm should never be nullable
     */
    class ProductListRequestBuilder {
        /**
         * Thin wrappers over `GetProductSummariesFactory`. Two build a request from a caller value
         * (a category key or a search term), and two use a fixed page type from the companion
         * constants.
         */
        class Factory @Inject constructor(private var getProductSummaries: GetProductSummariesFactory) {

            internal fun createByCategoryKey(categoryKey: String): GetProductSummariesRequest {
                return getProductSummaries.createRequestByCategory(categoryKey)
            }

            internal fun createBySearchTerm(searchTerm: String): GetProductSummariesRequest {
                return getProductSummaries.createRequestBySearchTerm(searchTerm)
            }

            internal fun createByWhatsNew(): GetProductSummariesRequest {
                return getProductSummaries.createRequestByPageType(PAGE_TYPE_JUST_IN)
            }

            internal fun createEipPreview(): GetProductSummariesRequest {
                return getProductSummaries.createRequestByPageType(PAGE_TYPE_EIP_PREVIEW)
            }
        }
    }

    class SuggestionsRequestBuilder {
        class Factory @Inject constructor(private var getSuggestions: GetSuggestionsFactory) {

            internal fun createBySuggestions(searchTerm: String): GetSuggestionsCombinedRequest {
                return getSuggestions.createCombinedRequest(searchTerm)
            }
        }
    }

    class ProductDetailsRequestBuilder {
        class Factory @Inject constructor(private var getProductDetails: GetProductDetailsFactory) {

            /**
             * Rejects only null and "". A blank string such as " " still reaches the SDK factory.
             */
            fun createByPartNumber(partNumber: String?): GetProductDetailsRequest {
                return when (partNumber) {
                    null, "" -> throw NullPointerException("PartNumber is null or empty")
                    else -> getProductDetails.createRequest(partNumber)
                }
            }
        }
    }

    class CategoriesRequestBuilder {
        class Factory(private var getTopCategoriesFactory: GetTopCategoriesFactory) {
            internal fun createByTop(): GetTopCategoriesRequest {
                // Always requests the top categories with `depthAndLimit` set to "*".
                return getTopCategoriesFactory.createRequest().depthAndLimit("*")
            }
        }
    }

    companion object {

        /**
         * Page number exposed for callers that start paging; the listing methods take page numbers
         * as given.
         */
        const val INITIAL_PAGE_REQUEST = 1

        /**
         * Page-type strings passed to `createRequestByPageType` by `createByWhatsNew` and
         * `createEipPreview`.
         */
        const val PAGE_TYPE_JUST_IN = "JUST_IN"
        const val PAGE_TYPE_EIP_PREVIEW = "EIP_PREVIEW"
    }
}
