/*
 * Wraps the app's product, product-list, category, suggestion and e-spot requests in RxJava 1
 * Observables. Most calls build a request through one of the nested request factories, run it with
 * RequestManager.executeCall inside RxUtils.getObservable, and map the result. The three list
 * sources (category key, what's new and search term) each have variants that optionally add a sort
 * order and facets. getProductListForTopCategoriesObservable chains the top categories into one
 * blocking list fetch per category. filterSoldOutSkus separately rebuilds a ProductDetails with
 * only in-stock SKUs.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.ui.model.pojo.FilteredProductDetails
import com.dranelix.android.apps.utils.BadgeUtils
import com.dranelix.android.apps.utils.ProductUtils
import com.dranelix.core.RxUtils
import com.dranelix.android.apps.utils.StringUtils
import com.obrario.sdk.category.request.gettopcategories.GetTopCategoriesRequest
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.Sku
import com.obrario.sdk.product.request.getespotbyname.GetESpotByNameRequest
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

import java.util.Collections
import java.util.Random

import javax.inject.Inject

import rx.Observable

/**
 * Every dependency comes through the injected constructor: the first four are the nested builder
 * Factory classes declared below, and the last two are SDK factories.
 */
class ProductObservables @Inject constructor(private val productDetailsFactory: ProductDetailsRequestBuilder.Factory,
											 private val productListFactory: ProductListRequestBuilder.Factory,
											 private val categoryFactory: CategoriesRequestBuilder.Factory,
											 private val suggestionFactory: SuggestionsRequestBuilder.Factory,
                                             internal val categoryKeyForTypeFactory: GetCategoryKeyForTypeFactory,
											 private val getESpotByNameFactory: GetESpotByNameFactory) {

	companion object {
		/**
		 * Page numbering starts at 1, and this is the page requested for each top-category
		 * preview.
		 */
		val initialPageRequest: Int = 1
		/**
		 * Each top-category preview asks for at most 8 summaries on page 1.
		 */
		private val categoryRequestPageSize: Int = 8
	}

	internal var designerCategoryKey: String? = null

	/**
	 * A null or empty part number makes createByPartNumber throw NullPointerException instead of
	 * building a request.
	 */
	fun getProductObservable(partNumber: String): Observable<ProductDetails> {
		return RxUtils.getObservable {
			RequestManager.executeCall(productDetailsFactory.createByPartNumber(partNumber))
		}
				.map(productDetailsMapper(this))
	}

	/**
	 * Returns a new ProductDetails in which only the colours' SKU lists differ from the input,
	 * since the models are rebuilt rather than edited.
	 */
	internal fun filterSoldOutSkus(productDetails: ProductDetails): ProductDetails {
		val filteredColours = ArrayList<Colour>()
		// Every colour is kept, even one whose SKUs are all out of stock; such a colour ends up
		// with an empty SKU list.
		for (colour in productDetails.colours) {

			// Filtering out all Skus which aren't "in stock".
			var filteredSkus: List<Sku> = colour.skus
					.filterTo(ArrayList(), { source -> !BadgeUtils.isOutOfStock(source.badges) })

			// When the Skus are hidden and only one is left in stock,
			// the remaining Sku is rebuilt with its flag set.
			if (ProductUtils.shouldHideSkus(colour.skus) && filteredSkus.size == 1) {
				// shouldHideSkus is checked against the unfiltered colour.skus. For example, with
				// sizes S, M and L where only M is in stock, M alone is rebuilt; with two in
				// stock, both stay as they were.
				val sku = filteredSkus[0]
				// Sku is rebuilt through its full positional constructor, so the argument order
				// must match the SDK model; only the value after sku.size changes, to true.
				filteredSkus = listOf(Sku(
						sku.partNumber, sku.availableInPhysicalStore,
						sku.price, sku.images, sku.videos,
						sku.badges, sku.attributes, sku.measurements,
						sku.fitDetails, sku.size, true,
						sku.isBuyable, sku.isDisplayable, sku.isForceLogIn,
						sku.preOrderExpectedDate, sku.isFinalSale))
			}

			// The colour is copied field for field, with only the SKU list swapped for
			// filteredSkus.
			filteredColours.add(Colour(
					colour.label, colour.editorialDescription,
					colour.detailsAndCare, colour.technicalDescription,
					colour.identifier, colour.partNumber,
					colour.price, colour.images,
					colour.videos, colour.badges,
					filteredSkus, colour.attributes,
					colour.filterColour, colour.isSelected,
					colour.isDisplayable, colour.isForceLogIn,
					colour.isFinalSale))
		}

		// Every argument except the final colours list is passed through unchanged and in the
		// constructor's order.
		return ProductDetails(
				productDetails.partNumber, productDetails.productId,
				productDetails.name, productDetails.designerName,
				productDetails.designerId, productDetails.designerKey,
				productDetails.productDescription, productDetails.sizeAndFit,
				productDetails.isBuyable, productDetails.isForceLogIn,
				productDetails.isDisplayable, productDetails.price,
				productDetails.attributes, productDetails.promotions,
				productDetails.badges, productDetails.images,
				productDetails.videos, productDetails.categories,
				filteredColours)
	}

	/**
	 * Builds no request of its own; the Observable comes from the supplier made from the given
	 * details.
	 */
	fun getProductObservable(productDetails: FilteredProductDetails): Observable<FilteredProductDetails> {
		return RxUtils.getObservable(productDetailsSupplier(productDetails))
	}

	/**
	 * Note that page() takes the page size first and the page number second, the reverse of this
	 * method's parameters.
	 */
	fun getProductListObservableByCategoryKey(categoryKey: String, page: Int, pageSize: Int): Observable<ProductList> {
		return RxUtils.getObservable {
			RequestManager.executeCall(productListFactory.createByCategoryKey(categoryKey).page(pageSize, page))
		}
				.map(categoryKeyListMapper(this))
	}

	/**
	 * The request is built when this method is called; a null orderBy leaves the sort out, and a
	 * non-null one is sent as its decimal string.
	 */
	fun getProductListObservableByCategoryKey(categoryKey: String, page: Int, pageSize: Int, orderBy: Int?): Observable<ProductList> {
		val request = if (orderBy != null)
			productListFactory.createByCategoryKey(categoryKey).page(pageSize, page).orderBy(orderBy.toString())
		else productListFactory.createByCategoryKey(categoryKey).page(pageSize, page)

		return RxUtils.getObservable(categoryKeyListRequestCall(request))
				.map(categoryKeyOrderedListMapper(this))
	}

	/**
	 * The facets map is applied as given and before orderBy, and the request is built when this
	 * method is called.
	 */
	fun getProductListObservableByCategoryKey(categoryKey: String, page: Int, pageSize: Int, facets: Map<String, List<String>>, orderBy: Int?): Observable<ProductList> {
		val request = if (orderBy != null)
			productListFactory.createByCategoryKey(categoryKey).page(pageSize, page).facets(facets).orderBy(orderBy.toString())
		else productListFactory.createByCategoryKey(categoryKey).page(pageSize, page).facets(facets)

		return RxUtils.getObservable(categoryKeyFacetedRequestCall(request))
				.map(categoryKeyFacetedListMapper(this))
	}

	/**
	 * Unlike the other variants, the request here is built inside the lambda passed to
	 * RxUtils.getObservable.
	 */
	fun getProductListObservableByWhatsNew(page: Int, pageSize: Int, orderBy: Int?): Observable<ProductList> {
		return RxUtils.getObservable {
			if (orderBy != null)
				RequestManager.executeCall(productListFactory.createByWhatsNew().page(pageSize, page).orderBy(orderBy.toString()))
			else RequestManager.executeCall(productListFactory.createByWhatsNew().page(pageSize, page))
		}.map(whatsNewListMapper(this))
	}

	/**
	 * Same shape as the faceted category-key variant, but it uses the what's-new request source.
	 */
	fun getProductListObservableByWhatsNew(page: Int, pageSize: Int, facets: Map<String, List<String>>, orderBy: Int?): Observable<ProductList> {
		val request = if (orderBy != null)
			productListFactory.createByWhatsNew().page(pageSize, page).facets(facets).orderBy(orderBy.toString())
		else productListFactory.createByWhatsNew().page(pageSize, page).facets(facets)

		return RxUtils.getObservable(whatsNewFacetedRequestCall(request))
				.map(whatsNewFacetedListMapper(this))
	}

	/**
	 * Same shape as the sorted category-key variant, but it builds a search-term request.
	 */
	fun getProductListObservableBySearchTerm(searchTerm: String, page: Int, pageSize: Int, orderBy: Int?): Observable<ProductList> {
		val request = if (orderBy != null)
			productListFactory.createBySearchTerm(searchTerm).page(pageSize, page).orderBy(orderBy.toString())
		else productListFactory.createBySearchTerm(searchTerm).page(pageSize, page)

		return RxUtils.getObservable(searchTermRequestCall(request))
				.map(searchTermListMapper(this))
	}

	/**
	 * Search-term request with facets and an optional sort, built when this method is called.
	 */
	fun getProductListObservableBySearchTerm(searchTerm: String, page: Int, pageSize: Int, facets: Map<String, List<String>>, orderBy: Int?): Observable<ProductList> {
		val request = if (orderBy != null)
			productListFactory.createBySearchTerm(searchTerm).page(pageSize, page).facets(facets).orderBy(orderBy.toString())
		else productListFactory.createBySearchTerm(searchTerm).page(pageSize, page).facets(facets)

		return RxUtils.getObservable(searchTermFacetedRequestCall(request))
				.map(searchTermFacetedListMapper(this))
	}

	/**
	 * createByTop is declared nullable; on null, topCategoriesNullCall supplies the Observable and
	 * no request is executed.
	 */
	fun getTopCategories(): Observable<List<Category>> {
		val request = categoryFactory.createByTop()

		if(request != null){
			// The mapper is given the request as well as this instance.
			return RxUtils.getObservable({ RequestManager.executeCall(request) })
					.map(topCategoriesMapper(this, request))
		}

		return RxUtils.getObservable(topCategoriesNullCall)
	}

	/**
	 * Passes this instance and the category key to designerCheckCall, which produces the Boolean.
	 */
	fun getIsDesignerObservable(categoryKey: String): Observable<Boolean> {
		return RxUtils.getObservable(designerCheckCall(this, categoryKey))
	}

	fun getSuggestions(searchTerm: String): Observable<List<Suggestion>> {
		return RxUtils.getObservable {
			RequestManager.executeCall(suggestionFactory.createBySuggestions(searchTerm))
		}.map(suggestionsMapper(this))
	}

	/**
	 * Narrows the top categories to the given identifiers through filteredCategoriesMapper.
	 */
	@Deprecated(message = "This might not be useful in the future")
	fun getCategoriesFilteredObservable(categoryIdentifiers: List<String>): Observable<List<Category>> {
		return getTopCategories().map(filteredCategoriesMapper(categoryIdentifiers))
	}

	/**
	 * Top categories are split by topCategoryFlatMapper, each category with a non-empty urlKeyword
	 * gets one list, and toList gathers every pair into a single emission.
	 */
	fun getProductListForTopCategoriesObservable(): Observable<List<Pair<Category, ProductList>>> {
		return getTopCategories()
				.flatMap(topCategoryFlatMapper)
				.flatMap { category ->
					if (!StringUtils.isNullOrEmpty(category.urlKeyword)) {
						// Blocks the current thread until the list arrives; single() fails unless
						// exactly one ProductList is emitted.
						val list = getProductListObservableByCategoryKey(category.urlKeyword, initialPageRequest, categoryRequestPageSize)
								.toBlocking().single()

						// Seeding from nanoTime gives each call a different order.
						val seed = System.nanoTime()

						// Shuffles the list's productSummaries in place, so the emitted
						// ProductList carries the reordered summaries.
						Collections.shuffle(list.productSummaries, Random(seed))

						Observable.just(Pair(category, list))
					} else {
						// Categories with a null or empty urlKeyword are dropped, not emitted as
						// empty pairs.
						Observable.empty()
					}
				}
				.toList()
	}

	fun getESpotByNameObservable(name: String, productId: String, userId: String?): Observable<List<ProductSummary>> {
		// The request is reassigned because userId() returns the request that is used from then
		// on; a null userId leaves it out.
		var request: GetESpotByNameRequest = getESpotByNameFactory.createRequest(name, productId)
		if (userId != null) {
			request = request.userId(userId)
		}

		return RxUtils.getObservable(espotRequestCall(request))
				.map(espotListMapper(this))
	}

	/**
	 * Resolves the unknown-error string through the application instance and pairs it with code 1.
	 */
	internal fun handleProductErrors(): ApiNewException {
		return ApiNewException(NapApplication.getInstance().getString(R.string.product_list_error_unknown), 1)
	}

	class ProductDetailsRequestBuilder {

		class Factory @Inject constructor(
				internal var getProductDetails: GetProductDetailsFactory) {

			/**
			 * After isNullOrEmpty returns false, Kotlin smart-casts partNumber to non-null String,
			 * which lets it be passed to createRequest.
			 */
			fun createByPartNumber(partNumber: String?): GetProductDetailsRequest {
				if (partNumber.isNullOrEmpty()) {
					throw NullPointerException("PartNumber is null or empty")
				}
				return getProductDetails.createRequest(partNumber)
			}
		}
	}

	class ProductListRequestBuilder {

		class Factory @Inject constructor(
				internal var getProductSummaries: GetProductSummariesFactory) {

			internal fun createByCategoryKey(categoryKey: String): GetProductSummariesRequest {
				return getProductSummaries.createRequestByCategory(categoryKey)
			}

			internal fun createBySearchTerm(searchTerm: String): GetProductSummariesRequest {
				return getProductSummaries.createRequestBySearchTerm(searchTerm)
			}

			/**
			 * What's new maps to the SDK's just-in request.
			 */
			internal fun createByWhatsNew(): GetProductSummariesRequest {
				return getProductSummaries.createRequestByJustIn()
			}
		}
	}

	class SuggestionsRequestBuilder {

		class Factory @Inject constructor(
				internal var getSuggestions: GetSuggestionsFactory) {

			internal fun createBySuggestions(searchTerm: String): GetSuggestionsCombinedRequest {
				return getSuggestions.createCombinedRequest(searchTerm)
			}
		}

	}

	class CategoriesRequestBuilder {

		class Factory @Inject constructor(
				internal var getTopCategoriesFactory: GetTopCategoriesFactory) {

			/**
			 * The nullable return type is what getTopCategories checks before executing the
			 * request.
			 */
			internal fun createByTop(): GetTopCategoriesRequest? {
				return getTopCategoriesFactory.createRequest().depthAndLimit("*")
			}
		}

	}

}
