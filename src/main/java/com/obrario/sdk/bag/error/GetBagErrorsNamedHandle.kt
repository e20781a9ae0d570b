package com.obrario.sdk.bag.error

import com.obrario.sdk.core.ApiError

/**
 * The named form of [GetBagErrors.handle] the bag screens call: an error goes to the callback of
 * its error key, an expired session to [onSessionExpiredError], any other error to [onUnknownError].
 */
fun GetBagErrors.handle(
    onOutOfStockError: (ApiError) -> Unit,
    onInsufficientStockError: (ApiError) -> Unit,
    onOrderLinesLimitReachedError: (ApiError) -> Unit,
    onOrderLineQuantityLimitReachedError: (ApiError) -> Unit,
    onOrderQuantityLimitReachedError: (ApiError) -> Unit,
    onEmptyShoppingBagError: (ApiError) -> Unit,
    onSessionExpiredError: (ApiError) -> Unit,
    onUnknownError: (ApiError) -> Unit
) {
    val byKey = mapOf(
        "ERR_OUT_OF_STOCK" to onOutOfStockError,
        "ERR_INSUFFICIENT_STOCK" to onInsufficientStockError,
        "ERR_ORDER_LINES_LIMIT_REACHED" to onOrderLinesLimitReachedError,
        "ERR_ORDER_LINE_QUANTITY_LIMIT_REACHED" to onOrderLineQuantityLimitReachedError,
        "ERR_ORDER_QUANTITY_LIMIT_REACHED" to onOrderQuantityLimitReachedError,
        "ERR_EMPTY_SHOPPING_BAG" to onEmptyShoppingBagError
    )
    handle({ error -> (byKey[error.errorKey] ?: onUnknownError)(error) }, { onSessionExpiredError(it) })
}
