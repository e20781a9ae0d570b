/*
 * Checks two product-detail use cases against FakeRepository. Its recommendations succeed with a
 * single SkuSummary except for one chosen eSpot, and its wish-list call records each id it
 * receives. The product, bag and bag-items calls answer with an error and are not used here. The
 * first test reads the map GetRecommendationsUseCase builds; the second reads wishListIds after
 * three calls through AddItemToWishListUseCase.
 */
package com.dranelix.domain.productdetails

import com.dranelix.android.base.utils.Recommendations
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase
import com.dranelix.domain.productdetails.usecase.GetRecommendationsUseCase
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductDetailsUseCasesTest {

    /**
     * With failingESpot left null, no eSpot string equals it, so every recommendation request
     * succeeds.
     */
    private class FakeRepository(private val failingESpot: String? = null) : ProductDetailsRepository {
        val wishListIds = mutableListOf<Long?>()

        override suspend fun getProductDetails(partNumber: String): RepositoryResult<ProductDetails> = RepositoryResult.ErrorResult()

        override suspend fun getRecommendations(eSpot: String, partNumber: String): RepositoryResult<List<SkuSummary>> =
            if (eSpot == failingESpot) RepositoryResult.ErrorResult() else RepositoryResult.SuccessResult(listOf(SkuSummary()))

        override suspend fun addItemToBag(partNumber: String): RepositoryResult<Bag> = RepositoryResult.ErrorResult()

        override suspend fun addItemsToBag(items: List<BagTransactionItem>, includeFullCart: Boolean): RepositoryResult<Bag> = RepositoryResult.ErrorResult()

        override suspend fun addItemToWishList(partNumber: String, wishListId: Long?): RepositoryResult<List<String>> {
            // Recorded before returning, so the list holds each id exactly as the use case passed
            // it on, null included.
            wishListIds += wishListId
            return RepositoryResult.SuccessResult(listOf(partNumber))
        }
    }

    @Test
    fun `a failed recommendation list is empty and the other is kept`() = runBlocking {
        // Only the WEAR_IT_WITH request fails; YOU_MAY_ALSO_LIKE still gets the one-item list.
        val result = GetRecommendationsUseCase(FakeRepository(failingESpot = Recommendations.WEAR_IT_WITH.eSpot))("123")

        // The cast throws if the use case turned one failed list into an overall error, so
        // reaching the next line shows the result stays a success.
        val lists = (result as UseCaseResult.SuccessResult).value
        // The failed list is present under its key as an empty list; a missing key would make
        // lists[...] give null instead.
        assertEquals(emptyList<SkuSummary>(), lists[Recommendations.WEAR_IT_WITH])
        assertEquals(1, lists[Recommendations.YOU_MAY_ALSO_LIKE]?.size)
    }

    @Test
    fun `only a non-negative wish list id names a list`() = runBlocking {
        val repository = FakeRepository()
        val addItem = AddItemToWishListUseCase(repository)

        // Traced: 0 reaches the repository as 0, -1 as null, and the omitted id as null, giving
        // the list asserted below.
        addItem("123", 0)
        addItem("123", -1)
        addItem("123")

        assertEquals(listOf<Long?>(0, null, null), repository.wishListIds)
    }
}
