/*
 * Checks two rules of the wish list item details. RemoveItemFromWishListUseCase picks the
 * repository call from the list id and passes the repository's result or error through.
 * WishListDetailsSectionFactory turns an item, its recommendations, a list name and a list type
 * into an ordered list of sections.
 */
package com.dranelix.android.base.ui.wishlist.details

import com.dranelix.android.base.ui.wishlist.details.domain.factories.ButtonsFactory
import com.dranelix.android.base.ui.wishlist.details.domain.factories.WishListDetailsSectionFactory
import com.dranelix.android.base.ui.wishlist.details.domain.usecase.RemoveItemFromWishListUseCase
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsAdditionalActions
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsButtons
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsDivider
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsInformation
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsProductSummary
import com.dranelix.android.base.ui.wishlist.details.presentation.models.WishListDetailsRecommendations
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import com.dranelix.persistence.models.WishListType
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListAlerts
import com.obrario.sdk.wishlist.model.WishListItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wish list item details: which list a removal goes to, and the sections a list type gets. */
class WishListDetailsRulesTest {

    /**
     * Records each removal as "list:item", writing "primary" for removeItem. Methods a removal
     * should not use throw, so any stray call fails the test.
     */
    private class FakeRepository(private val failing: ApiError? = null) : WishListMultipleRepository {
        val calls = mutableListOf<String>()
        override suspend fun getWishLists(): RepositoryResult<List<WishList>> = throw UnsupportedOperationException()
        override suspend fun getWishListAlerts(): RepositoryResult<WishListAlerts> = throw UnsupportedOperationException()
        override suspend fun setWishListAlertsAsSeen(partNumbers: List<String>): RepositoryResult<WishListAlerts> =
            throw UnsupportedOperationException()
        override suspend fun removeItem(itemId: String): RepositoryResult<String> = result("primary:$itemId", itemId)
        override suspend fun removeItemById(wishListId: Long, itemId: String): RepositoryResult<String> =
            result("$wishListId:$itemId", itemId)
        private fun result(call: String, itemId: String): RepositoryResult<String> {
            calls += call
            // With an error given, every removal still records its call but returns ErrorResult
            // carrying that same error.
            return failing?.let { RepositoryResult.ErrorResult(it) } ?: RepositoryResult.SuccessResult(itemId)
        }
    }

    @Test
    fun removalGoesToThePrimaryListWithoutASelectionAndCarriesTheRepositoryError() = runBlocking {
        val repository = FakeRepository()
        val useCase = RemoveItemFromWishListUseCase(repository)

        // An id of -1 means no list is selected, so item1 goes through removeItem; 42 goes through
        // removeItemById.
        assertEquals(UseCaseResult.SuccessResult("item1"), useCase("item1", -1L))
        assertEquals(UseCaseResult.SuccessResult("item2"), useCase("item2", 42L))
        assertEquals(listOf("primary:item1", "42:item2"), repository.calls)

        val error = ApiError(StringResource.fromText("gone"), ApiErrorType.UNSPECIFIED)
        val failed = RemoveItemFromWishListUseCase(FakeRepository(error))("item3", 7L)
        // assertSame requires the very error object the repository returned, not an equal one.
        assertSame(error, (failed as UseCaseResult.ErrorResult).apiError)
    }

    @Test
    fun sectionsFollowTheItemTheListTypeAndTheRecommendationsFound() {
        val factory = WishListDetailsSectionFactory(ButtonsFactory())
        val item = WishListItem("id1", "P1", "2026-01-02", SkuSummary(partNumber = "P1"))
        val recommendations = hashMapOf(
            Recommendations.WEAR_IT_WITH to emptyList(),
            Recommendations.YOU_MAY_ALSO_LIKE to listOf(SkuSummary(partNumber = "R1"))
        )

        // The list name and type passed here decide the remove state and the name shown in the
        // actions section.
        val sections = factory(item, recommendations, "Holiday", WishListType.STANDARD)

        assertEquals(
            listOf(
                WishListDetailsProductSummary::class, WishListDetailsButtons::class, WishListDetailsDivider::class,
                WishListDetailsAdditionalActions::class, WishListDetailsDivider::class,
                WishListDetailsInformation::class, WishListDetailsRecommendations::class
            ),
            sections.map { it::class }
        )
        val actions = sections.filterIsInstance<WishListDetailsAdditionalActions>().single()
        // The actions section carries the list name it was given.
        assertEquals("Holiday", actions.wishListName)
        assertFalse(actions.isRemoveDisabled)
        // The list with no products is left out.
        assertEquals(listOf("R1"), sections.filterIsInstance<WishListDetailsRecommendations>().single().products.map { it.partNumber })

        // A shared list keeps its items: no removal; an item without its size has no product section.
        val shared = factory(item.copy(skuSummary = null), hashMapOf(), "Theirs", WishListType.SHARED)
        // Only the list type differs from the case above, and it turns removal off.
        assertTrue(shared.filterIsInstance<WishListDetailsAdditionalActions>().single().isRemoveDisabled)
        assertTrue(shared.none { it is WishListDetailsProductSummary || it is WishListDetailsRecommendations })
    }
}
