/*
 * Turns a wish-list update error from the wishlist SDK into an ApiNewException with a localized
 * message, read through the application instance, and an ApiError code that callers can branch on.
 * Only three cases get a specific code: max items reached, SKU already exists and expired session.
 * Every other case, including the fallback, uses ApiError.UNSPECIFIED. The JvmName annotation
 * gives Java callers a fixed class name for this top-level function.
 */
@file:JvmName("UpdateWishListErrorsExtensions")

package com.dranelix.android.base.zlayer.features.bag.extensions

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.wishlist.error.UpdateWishListErrors

/**
 * Always returns a non-null exception, even for a null receiver, so callers can throw or emit the
 * result without a null check.
 */
fun UpdateWishListErrors?.handleAddToWishListErrors(): ApiNewException  {
        // Kept as a var because the callbacks passed to handle return nothing; each one stores its
        // exception here, and the value is read only after handle returns.
        var returnedException: ApiNewException? = null
        // The safe call skips handle entirely when the receiver is null, which leaves
        // returnedException null. Each named callback pairs an error case with a string resource
        // and code; for example, sKUsAlreadyExists produces the sku-already-exists message with
        // ApiError.WISH_LIST_SKU_ALREADY_EXISTS.
        this?.handle(
                 wishListNameExists =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_name_already_exists),ApiError.UNSPECIFIED)
                 },
                 wishListNameEmpty =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_name_empty),ApiError.UNSPECIFIED)
                 },
                 invalidSKUs =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_sku_not_valid),ApiError.UNSPECIFIED)
                 },
                 accessSpecifierEmtpy =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_access_specifier_empty),ApiError.UNSPECIFIED)
                 },
                 maxWishListItemsReached =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_max_wish_list_items_reached),ApiError.WISH_LIST_MAX_ITEMS_REACHED)
                 },
                 sKUsAlreadyExists =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_sku_already_exists),ApiError.WISH_LIST_SKU_ALREADY_EXISTS)
                 },
                 invalidLastItemFlagValue =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_invalid_last_item_flag_value),ApiError.UNSPECIFIED)
                 },
                 emptyWishListItemId =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_empty_wish_list_item_id),ApiError.UNSPECIFIED)
                 },
                 giftlistItemNotFound =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_giftlist_item_not_found),ApiError.UNSPECIFIED)
                 },
                 invalidIncludeDetails =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_invalid_parameter_include_details),ApiError.UNSPECIFIED)
                 },
                 wishListItemsEmpty =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_wish_list_items_empty),ApiError.UNSPECIFIED)
                 },
                 sessionExpired =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error),ApiError.EXPIRED_SESSION)
                 },
                 unknown =  {
                     returnedException = ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown),ApiError.UNSPECIFIED)
                 })
        // Falls back to the same unknown-error message and UNSPECIFIED code as the unknown
        // callback when the receiver was null or handle ran none of the callbacks.
        return returnedException ?: ApiNewException(NapApplication.getInstance().getString(R.string.wish_list_error_unknown),ApiError.UNSPECIFIED)

}
