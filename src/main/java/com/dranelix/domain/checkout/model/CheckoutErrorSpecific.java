/*
 * Error codes for checkout, each usable where an ApiErrorSpecificType is expected, covering cart
 * and payment failures, address checks, bag fetches, bag transactions, wallet and promotion codes.
 * Codes that share a prefix such as GET_BAG_ or PROMOTION_ERROR_ belong to one kind of operation.
 */
package com.dranelix.domain.checkout.model;

import com.dranelix.common.models.errors.ApiErrorSpecificType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckoutErrorSpecific implements ApiErrorSpecificType {
    /**
     * Declared first, so it has ordinal 0; adding constants anywhere but the end renumbers those
     * after it and changes the entry order.
     */
    UNKNOWN_ERROR,
    EMPTY_CART,
    FAILED_PAYMENT,
    ITEMS_OUT_OF_STOCK,
    ORDER_MODIFIED,
    MISSING_CVV,
    WEB_VIEW_ERROR,
    INVALID_ADDRESS_SHIPPING,
    INVALID_ADDRESS_BILLING,
    GET_BAG_UNKNOWN_ERROR,
    GET_BAG_OUT_OF_STOCK,
    GET_BAG_INSUFFICIENT_STOCK,
    GET_BAG_ORDER_LINES_LIMIT,
    GET_BAG_ORDER_LINE_QUANTITY_LIMIT,
    GET_BAG_ORDER_QUANTITY_LIMIT,
    BAG_TRANSACTION_ERROR_DOES_NOT_EXIST,
    BAG_TRANSACTION_ERROR_PRICE_NOT_RECEIVED,
    BAG_TRANSACTION_ERROR_ORDER_LINES_LIMIT,
    BAG_TRANSACTION_ERROR_INVALID_INPUT,
    BAG_TRANSACTION_ERROR_MISSING_COMMANDS_PARAMETER,
    BAG_TRANSACTION_ERROR_RESERVATION_ALREADY_ADDED,
    BAG_TRANSACTION_ERROR_INVALID_ITEM,
    BAG_TRANSACTION_ERROR_OUT_OF_STOCK,
    BAG_TRANSACTION_ERROR_INSUFFICIENT_STOCK,
    BAG_TRANSACTION_ERROR_ORDER_LINE_QUANTITY_LIMIT,
    BAG_TRANSACTION_ERROR_ORDER_QUANTITY_LIMIT,
    WALLET_UNKNOWN_ERROR,
    PROMOTION_ERROR_UNKNOWN,
    PROMOTION_ERROR_LIMIT_EXCEEDED,
    PROMOTION_ERROR_INVALID,
    PROMOTION_ERROR_NOT_AVAILABLE,
    PROMOTION_ERROR_CODE_DUPLICATED,
    PROMOTION_ERROR_NOT_APPLIED,
    PROMOTION_ERROR_ALREADY_IN_USE,
    PROMOTION_ERROR_EXPIRED,
    PROMOTION_ERROR_OVERALL_LIMIT_EXCEEDED;

    /**
     * Made a single time at enum initialization from values(), so repeated getEntries calls share
     * one list in declaration order instead of copying the array each time.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
