package com.dranelix.android.base.ui.livedata.wishlist

import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.wcs.TestSessionStore
import com.obrario.wcs.wishlist.addtoprimary.InternalUpdateWishListErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WishListErrorHandlingTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun updateErrors(status: Int, key: String) = InternalUpdateWishListErrors(
        ApiRawErrorEmitter(ApiRawError(status, """{"errors":[{"errorKey":"$key","errorMessage":"server text"}]}""")),
        TestSessionStore()
    )

    @Test
    fun addToWishListErrorsMapToTheirMessageKindAndPartNumbers() {
        val parts = listOf("1234", "5678")

        val full = updateErrors(400, "ERR_WISH_LIST_MAX_WISH_LIST_ITEMS_REACHED").handleAddToWishListErrors(context, parts)
        assertEquals(context.getString(R.string.wish_list_error_wish_list_max_wish_list_items_reached), full.message)
        assertEquals(ApiError.WISH_LIST_MAX_ITEMS_REACHED, full.errorType)
        assertEquals(parts, full.extraParameters!!["EXTRA_PARAMETER_WISH_LIST_ITEM_ID"])

        val duplicate = updateErrors(400, "ERR_SKU_ALREADY_EXISTS").handleAddToWishListErrors(context, parts)
        assertEquals(context.getString(R.string.wish_list_error_sku_already_exists), duplicate.message)
        assertEquals(ApiError.WISH_LIST_SKU_ALREADY_EXISTS, duplicate.errorType)

        val unknown = updateErrors(500, "ERR_SOMETHING_ELSE").handleAddToWishListErrors(context, parts)
        assertEquals(context.getString(R.string.wish_list_error_unknown), unknown.message)
        assertEquals(ApiError.UNSPECIFIED, unknown.errorType)
    }

    @Test
    fun expiredSessionGivesSessionErrorWithoutItemIds() {
        val expired = updateErrors(401, "_ERR_SESSION").handleUpdateWishListErrors(context)
        assertEquals(context.getString(R.string.session_expired_error), expired.message)
        assertEquals(ApiError.EXPIRED_SESSION, expired.errorType)
        assertNull(expired.extraParameters)
    }
}
