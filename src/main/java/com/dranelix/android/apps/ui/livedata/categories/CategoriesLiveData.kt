/*
 * Loads the top categories, then fetches one page of product summaries for each category, and
 * publishes the category/product pairs as a Resource. Loading starts when the LiveData gains an
 * active observer, and only when there is no usable data yet. loadData can also be called
 * directly. All work runs in a coroutine and posts its updates, with a loading value first.
 */
package com.dranelix.android.apps.ui.livedata.categories

import android.arch.lifecycle.LiveData
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.core.rx.observable.api.RequestManager
import com.dranelix.android.apps.ui.model.Resource
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductList
import com.obrario.wcs.category.gettopcategories.GetTopCategoriesFactory
import com.obrario.wcs.product.summaries.GetProductSummariesFactory
import java.util.Collections
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.experimental.async

class CategoriesLiveData : LiveData<Resource<List<Pair<Category, ProductList>>>>() {
    @Inject
    lateinit var categoryRequestFactory: GetTopCategoriesFactory
    @Inject
    lateinit var productListRequestFactory: GetProductSummariesFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    override fun onActive() {
        super.onActive()
        loadDataIfNeeded()
    }

    // Reload when nothing is loaded yet, the last load failed (status 2) or it returned no data.
    private fun loadDataIfNeeded() {
        if (value == null || value?.status == 2 || value?.data?.isEmpty() == true) {
            loadData()
        }
    }

    fun loadData() {
        async {
            postValue(Resource.loading())

            val request = categoryRequestFactory.createRequest().depthAndLimit("*")

            // If the request fails or throws, this stays null. The branches below then post
            // nothing, so the error already posted remains the value.
            var categories: List<Category>? = null
            try {
                RequestManager.executeCall(request).isSuccessfulOrElse({
                    categories = it
                }, {
                    postValue(Resource.error(ApiNewException("", 1)))
                })
            } catch (ex: ApiNewException) {
                postValue(Resource.error(ex))
            }
            // Each category with a non-empty urlKeyword gets its own product request, one after
            // another in this coroutine. A category with a blank keyword or a failed product
            // request is dropped from the result.
            if (categories?.isNotEmpty() == true) {
                categories
                        ?.map { category ->
                            if (
                                    category.urlKeyword
                                            .isNotEmpty()
                            ) {
                                val productList = loadProductList(urlKeyword = category.urlKeyword)
                                if (productList != null) {
                                    // A Random seeded with the time gives a different product
                                    // order on each load.
                                    Collections.shuffle(productList.productSummaries, Random(System.nanoTime()))
                                    category to productList
                                }
                                else null
                            } else null
                        }?.filterNotNull()
                        ?.let {
                            postValue(Resource.success(it))
                        } ?: postValue(Resource.success(emptyList()))
            } else if (categories != null) {
                // An empty category list that was fetched successfully is still published as
                // success, with no pairs.
                postValue(Resource.success(emptyList()))
            }
        }
    }

    /**
     * Returns page PAGE of PRODUCTS_PER_CATEGORY summaries, or null when the call fails or throws
     * ApiNewException. Errors are not reported here, so the caller just drops that category.
     */
    fun loadProductList(urlKeyword: String): ProductList? {
        val productRequest = productListRequestFactory.createRequestByCategory(urlKeyword)
                .page(PRODUCTS_PER_CATEGORY, PAGE)

        var productList: ProductList? = null
        try {
            RequestManager.executeCall(productRequest).isSuccessfulOrElse({
                productList = it
            }, {
                productList = null
            })
        } catch (ex: ApiNewException) {
        }

        return productList
    }

    companion object {
        private const val PRODUCTS_PER_CATEGORY = 8
        private const val PAGE = 1
    }
}
