/*
 * Checks handleDeleteFromWishListErrors against DeleteFromWishListErrors objects whose
 * seven-listener handle calls one chosen listener, or none. Each listener's outcome becomes an
 * UNSPECIFIED app error carrying its own message, with the removed item id in extraParameters
 * under EXTRA_PARAMETER_WISH_LIST_ITEM_ID. An expired session instead gives EXPIRED_SESSION and no
 * extras. When no listener is called, the result is still the unknown-error message and still
 * carries the id.
 */
package com.dranelix.android.base.ui.livedata.wishlist

import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.wishlist.error.DeleteFromWishListErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.obrario.sdk.core.ApiError as SdkApiError

/** Removing from a wish list: each server error becomes its message; an expired session loses the item extra. */
@RunWith(RobolectricTestRunner::class)
class WishListErrorHandlingTest {

    private val context = RuntimeEnvironment.getApplication()

    /** Errors that answer through the listener at [index] (0-6, in the order handle takes them), or through none. */
    private fun deleteErrors(index: Int?) = object : DeleteFromWishListErrors {
        // Only indices 0, 2, 5 and 6 call a listener. Indices 1, 3, 4 and null call none. The
        // two-listener overload below ignores both of its listeners.
        override fun handle(
            giftlistItemNotFound: (SdkApiError) -> Unit, wishListItemIdEmpty: (SdkApiError) -> Unit,
            primaryWishListCannotBeRemoved: (SdkApiError) -> Unit, wishListPrimaryNotExists: (SdkApiError) -> Unit,
            invalidIncludeDetails: (SdkApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit, unknown: (SdkApiError) -> Unit
        ) {
            // Every listener gets the same status and text, so the messages checked can only come
            // from which listener was called.
            val error = SdkApiError(400, "error")
            when (index) {
                0 -> giftlistItemNotFound(error)
                2 -> primaryWishListCannotBeRemoved(error)
                5 -> sessionExpired(SessionExpiredError(401, "expired"))
                6 -> unknown(error)
            }
        }

        override fun handle(listener: (SdkApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) = Unit
    }

    @Test
    fun eachErrorKeepsItsMessageAndTheItemIdExceptAnExpiredSession() {
        val notFound = deleteErrors(0).handleDeleteFromWishListErrors(context, "item-1")
        assertEquals(context.getString(R.string.wish_list_error_giftlist_item_not_found), notFound.message)
        assertEquals(ApiError.UNSPECIFIED, notFound.errorType)
        // The item id passed in is expected back under the extra key.
        assertEquals("item-1", notFound.extraParameters?.get("EXTRA_PARAMETER_WISH_LIST_ITEM_ID"))

        val primary = deleteErrors(2).handleDeleteFromWishListErrors(context, "item-1")
        assertEquals(context.getString(R.string.wish_list_error_primary_wish_list_cannot_be_removed), primary.message)

        val expired = deleteErrors(5).handleDeleteFromWishListErrors(context, "item-1")
        assertEquals(ApiError.EXPIRED_SESSION, expired.errorType)
        // An expired session drops the extras entirely, so the item id is lost.
        assertNull(expired.extraParameters)
    }

    @Test
    fun anErrorNoListenerAnswersIsTheUnknownOne() {
        // No listener runs here, yet the result is expected to hold the unknown-error message and
        // the item id.
        val unanswered = deleteErrors(null).handleDeleteFromWishListErrors(context, "item-2")
        assertEquals(context.getString(R.string.wish_list_error_unknown), unanswered.message)
        assertEquals("item-2", unanswered.extraParameters?.get("EXTRA_PARAMETER_WISH_LIST_ITEM_ID"))
    }
}
