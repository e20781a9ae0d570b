package com.dranelix.android.base.ui.livedata.wishlist

import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.obrario.sdk.core.ApiRawError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.wishlist.addtoprimary.InternalUpdateWishListErrors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Adding items to a wish list: the commerce API's error keys become the messages and kinds the
 * wish list screens act on, each carrying the part numbers that were being added.
 */
@RunWith(RobolectricTestRunner::class)
class WishListErrorHandlingTest {

    private val context = RuntimeEnvironment.getApplication()

    private val sessionStore = object : SessionStore {
        val values = HashMap<String, String?>()
        override fun getBoolean(key: String): Boolean? = values[key]?.toBoolean()
        override fun getString(key: String): String? = values[key]
        override fun putBoolean(key: String, value: Boolean?) { values[key] = value?.toString() }
        override fun putString(key: String, value: String?) { values[key] = value }
        override fun remove(key: String) { values.remove(key) }
        override fun reset() = values.clear()
    }

    private fun addError(status: Int, errorKey: String) = InternalUpdateWishListErrors(
        ApiRawErrorEmitter(ApiRawError(status, """{"errors":[{"errorKey":"$errorKey","errorMessage":"refused","errorCode":"1"}]}""")),
        sessionStore
    ).handleAddToWishListErrors(context, listOf("1234567", "7654321"))

    @Test
    fun knownKeysGiveTheirMessageAndKindWithThePartNumbers() {
        val alreadyThere = addError(400, "ERR_SKU_ALREADY_EXISTS")
        assertEquals(ApiError.WISH_LIST_SKU_ALREADY_EXISTS, alreadyThere.errorType)
        assertEquals(context.getString(R.string.wish_list_error_sku_already_exists), alreadyThere.message)
        assertEquals(listOf("1234567", "7654321"), alreadyThere.extraParameters?.get("EXTRA_PARAMETER_WISH_LIST_ITEM_ID"))

        val full = addError(400, "ERR_WISH_LIST_MAX_WISH_LIST_ITEMS_REACHED")
        assertEquals(ApiError.WISH_LIST_MAX_ITEMS_REACHED, full.errorType)
        assertEquals(context.getString(R.string.wish_list_error_wish_list_max_wish_list_items_reached), full.message)
    }

    @Test
    fun unknownKeysAreUnknownErrorsAndAnExpiredSessionIsReportedAsSuch() {
        val unknown = addError(400, "ERR_SOMETHING_NEW")
        assertEquals(ApiError.UNSPECIFIED, unknown.errorType)
        assertEquals(context.getString(R.string.wish_list_error_unknown), unknown.message)

        val expired = addError(401, "ERR_SOMETHING_NEW")
        assertEquals(ApiError.EXPIRED_SESSION, expired.errorType)
        assertEquals(context.getString(R.string.session_expired_error), expired.message)
    }
}
