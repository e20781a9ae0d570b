/*
 * Turns the wish-list SDK's error objects into ApiNewException values, each with a localized
 * message read through the Context and an ApiError code. Each function keeps a nullable result and
 * passes the error's handle one lambda per error case. A lambda that runs stores its exception in
 * that variable. Whatever is stored when handle returns becomes the result; if nothing was stored,
 * a generic unknown wish-list error is built instead. The update handler reuses the add handler
 * with no part numbers.
 */
package com.dranelix.android.base.ui.livedata.wishlist

import android.content.Context
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.wishlist.error.CreateWishListErrors
import com.obrario.sdk.wishlist.error.DeleteFromWishListErrors
import com.obrario.sdk.wishlist.error.UpdateWishListErrors

/**
 * Delegates with an empty part-number list, so the extra parameter still exists but maps the
 * item-id key to an empty list.
 */
fun UpdateWishListErrors.handleUpdateWishListErrors(context: Context): ApiNewException {
    return handleAddToWishListErrors(context, emptyList())
}

/**
 * Lambdas are matched to handle's parameters purely by position, so inserting, removing or
 * reordering one shifts every later case onto the wrong message. Only the max-items and
 * SKU-already-exists cases get their own ApiError codes. The session-expired case alone carries no
 * extra parameters.
 */
fun UpdateWishListErrors.handleAddToWishListErrors(
    context: Context,
    partNumbers: List<String>
): ApiNewException {
    // Captured and assigned from inside the lambdas, so it must be a var; it stays null if handle
    // runs none of them.
    var returnedError: ApiNewException? = null

    // Despite the key's name, the value is the whole list of part numbers, for example ["A1",
    // "B2"], attached to every error except session expiry.
    val extraParameters = hashMapOf("EXTRA_PARAMETER_WISH_LIST_ITEM_ID" to partNumbers)

    this.handle(
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_name_already_exists), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_name_empty), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_sku_not_valid), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_access_specifier_empty), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_max_wish_list_items_reached), ApiError.WISH_LIST_MAX_ITEMS_REACHED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_sku_already_exists), ApiError.WISH_LIST_SKU_ALREADY_EXISTS, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_invalid_last_item_flag_value), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_empty_wish_list_item_id), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_giftlist_item_not_found), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_invalid_parameter_include_details), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_items_empty), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED, extraParameters) }
    )

    // No handler matched: report an unknown error
    return returnedError ?: ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED, extraParameters)
}

/**
 * Same pattern with four positional cases and no extra parameters; only the session case maps to
 * EXPIRED_SESSION.
 */
fun CreateWishListErrors.handleCreateWishListErrors(context: Context): ApiNewException {
    var returnedError: ApiNewException? = null

    this.handle(
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_max_wish_lists_reached), ApiError.UNSPECIFIED) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_create_name_already_exists), ApiError.UNSPECIFIED) },
        { returnedError = ApiNewException(context.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED) }
    )

    return returnedError ?: ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED)
}

fun DeleteFromWishListErrors.handleDeleteFromWishListErrors(
    context: Context,
    itemId: String
): ApiNewException {
    var returnedError: ApiNewException? = null

    // Here the item-id key maps to a single String rather than the list used when adding, so the
    // value's type depends on which handler built the exception.
    val extraParameters = hashMapOf("EXTRA_PARAMETER_WISH_LIST_ITEM_ID" to itemId)

    this.handle(
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_giftlist_item_not_found), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_item_id_empty), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_primary_wish_list_cannot_be_removed), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_wish_list_primary_not_exists), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_invalid_parameter_include_details), ApiError.UNSPECIFIED, extraParameters) },
        { returnedError = ApiNewException(context.getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION) },
        { returnedError = ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED, extraParameters) }
    )

    // The fallback builds the same exception as the last lambda, so an unmatched error and the
    // explicit unknown case look identical to callers.
    return returnedError ?: ApiNewException(context.getString(R.string.wish_list_error_unknown), ApiError.UNSPECIFIED, extraParameters)
}
