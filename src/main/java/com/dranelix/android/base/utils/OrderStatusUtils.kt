/*
 * Maps raw order status strings to display labels from string resources and sorts them into
 * resolved and unresolved states. getOrderStatus groups statuses under shared label resources and
 * returns null for any string it does not list. isOrderStatusResolved is false only for the
 * creation, processing and shipping states and true for everything else, unknown strings included.
 * Both functions match against the same private constants, so a new status has to be added to both
 * when-expressions to get a label and a resolved state.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.R

/**
 * Matching is exact and case-sensitive, so "shipped" or "Shipped " falls to else and returns null;
 * callers must handle a missing label. Each branch reads its string from resources at call time.
 */
fun getOrderStatus(orderStatus: String): String? {
    return when (orderStatus) {
        RETURN_FORM_CREATED,
        PARTIALLY_RETURN_FORM_CREATED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_return_requested)

        // RETURN_CANCELLED sits here, not with CANCELLED, so a cancelled return shows the
        // return-received label rather than the cancelled one.
        RETURN_ACCEPTED,
        PARTIALLY_RETURN_ACCEPTED,
        RETURN_CANCELLED,
        ACCEPTED_FOR_EXCHANGE
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_return_received)

        CANCELLED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_cancelled)

        // The partial exchange acceptance gets its own label, while the full ACCEPTED_FOR_EXCHANGE
        // above shows as return received.
        PARTIALLY_ACCEPTED_FOR_EXCHANGE
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_exchange_received)

        RETURN_REFUSED,
        RETURN_RESHIPPED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_return_not_accepted)

        // These partial states share RETURN_REFUSED's label. A partial reship shows as not
        // accepted, as a full reship does.
        PARTIALLY_RETURN_REFUSED,
        PARTIALLY_RETURN_RESHIPPED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_return_not_accepted)

        // Full and partial refunds use different labels: a full refund reads as returned, a
        // partial one as return completed.
        RETURN_REFUNDED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_returned)

        PARTIALLY_RETURN_REFUNDED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_return_completed)

        EXCHANGED,
        PARTIALLY_EXCHANGED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_exchanged)

        CREATED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_ordered)

        // Nine scheduling, backorder, release and procurement states collapse into one processing
        // label; together with CREATED and the two shipped states they are exactly the twelve
        // states isOrderStatusResolved reports as unresolved.
        SCHEDULED,
        UNSCHEDULED,
        BACK_ORDERED,
        AWAITING_PROCUREMENT_TRANSFER_ORDER_CREATION,
        PARTIALLY_AWAITING_PROCUREMENT_TRANSFER_ORDER_CREATION,
        PARTIALLY_SCHEDULED,
        RELEASED,
        PROCUREMENT_TRANSFER_ORDER_CREATED,
        PARTIALLY_PROCUREMENT_TRANSFER_ORDER_CREATED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_processing)

        SHIPPED,
        SHIPPED_AND_INVOICED
        -> ApplicationResourceUtils.getResources().getString(R.string.order_status_dispatched)

        else -> null
    }
}

/**
 * Works by exclusion: any string not listed counts as resolved, including ones getOrderStatus maps
 * to null. For example "Cancelled" and "Return Refunded" give true, "Shipped" gives false.
 */
fun isOrderStatusResolved(orderStatus: String): Boolean = when (orderStatus) {
    CREATED,
    AWAITING_PROCUREMENT_TRANSFER_ORDER_CREATION,
    PARTIALLY_AWAITING_PROCUREMENT_TRANSFER_ORDER_CREATION,
    PARTIALLY_SCHEDULED,
    SCHEDULED,
    UNSCHEDULED,
    BACK_ORDERED,
    RELEASED,
    SHIPPED,
    SHIPPED_AND_INVOICED,
    PROCUREMENT_TRANSFER_ORDER_CREATED,
    PARTIALLY_PROCUREMENT_TRANSFER_ORDER_CREATED
    -> false
    else -> true
}

/**
 * Values are compared verbatim, spacing and capitalisation included ("Backordered" is one word); a
 * mismatch sends a status to getOrderStatus's else branch and makes isOrderStatusResolved return
 * true.
 */
private const val RETURN_FORM_CREATED = "Return Form Created"
private const val RETURN_ACCEPTED = "Return Accepted"
private const val RETURN_REFUSED = "Return Refused"
private const val ACCEPTED_FOR_EXCHANGE = "Accepted for Exchange"
private const val AWAITING_PROCUREMENT_TRANSFER_ORDER_CREATION = "Awaiting Procurement Transfer Order Creation"
private const val EXCHANGED = "Exchanged"
private const val CANCELLED = "Cancelled"
private const val RETURN_CANCELLED = "Return Cancelled"
private const val RETURN_REFUNDED = "Return Refunded"
private const val RETURN_RESHIPPED = "Return Reshipped"
private const val CREATED = "Created"
private const val SCHEDULED = "Scheduled"
private const val UNSCHEDULED = "Unscheduled"
private const val BACK_ORDERED = "Backordered"
private const val SHIPPED = "Shipped"
private const val SHIPPED_AND_INVOICED = "Shipped and Invoiced"
private const val PROCUREMENT_TRANSFER_ORDER_CREATED = "Procurement Transfer Order Created"
private const val RELEASED = "Released"

/**
 * Each partial value is "Partially " plus the full value, but they are separate strings, so each
 * needs its own branch above.
 */
private const val PARTIALLY_ACCEPTED_FOR_EXCHANGE = "Partially Accepted for Exchange"
private const val PARTIALLY_PROCUREMENT_TRANSFER_ORDER_CREATED = "Partially Procurement Transfer Order Created"
private const val PARTIALLY_AWAITING_PROCUREMENT_TRANSFER_ORDER_CREATION = "Partially Awaiting Procurement Transfer Order Creation"
private const val PARTIALLY_SCHEDULED = "Partially Scheduled"
private const val PARTIALLY_RETURN_REFUNDED = "Partially Return Refunded"
private const val PARTIALLY_RETURN_ACCEPTED = "Partially Return Accepted"
private const val PARTIALLY_RETURN_RESHIPPED = "Partially Return Reshipped"
private const val PARTIALLY_RETURN_FORM_CREATED = "Partially Return Form Created"
private const val PARTIALLY_EXCHANGED = "Partially Exchanged"
private const val PARTIALLY_RETURN_REFUSED = "Partially Return Refused"
