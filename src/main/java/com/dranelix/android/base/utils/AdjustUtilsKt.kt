/*
 * Shared constants for Adjust tracking: event ids read from string resources, parameter keys, and
 * event names. The resource-backed ids are initialized the first time any of them is read.
 * Resources must therefore be reachable through ApplicationResourceUtils before the first
 * AdjustUtils tracking call.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.R

/*Adjust Event Ids*/
internal val EVENT_ID_VIEWED_CONTENT = ApplicationResourceUtils.getResources().getString(R.string.adjust_product_view_event_id)
internal val EVENT_ID_SEARCHED = ApplicationResourceUtils.getResources().getString(R.string.adjust_search_event_id)
internal val EVENT_ID_ADDED_TO_CART = ApplicationResourceUtils.getResources().getString(R.string.adjust_add_to_bag_event_id)
internal val EVENT_ID_ADDED_TO_WISH_LIST = ApplicationResourceUtils.getResources().getString(R.string.adjust_add_to_wish_list_event_id)
internal val EVENT_ID_INITIATED_CHECKOUT = ApplicationResourceUtils.getResources().getString(R.string.adjust_initiated_checkout_event_id)
internal val EVENT_ID_PURCHASED = ApplicationResourceUtils.getResources().getString(R.string.adjust_purchase_event_id)
/**
 * Sent as the content type by the checkout and purchase events.
 */
internal const val PRODUCT_GROUP = "product_group"
/*FB Parameter Keys*/
internal const val EVENT_PARAM_CONTENT = "fb_content"
internal const val EVENT_PARAM_CONTENT_ID = "fb_content_id"
internal const val EVENT_PARAM_CONTENT_TYPE = "fb_content_type"
internal const val EVENT_PARAM_CURRENCY = "fb_currency"
internal const val EVENT_PARAM_DESCRIPTION = "fb_description"
internal const val EVENT_PARAM_NUM_ITEMS = "fb_num_items"
internal const val EVENT_PARAM_SEARCH_STRING = "fb_search_string"

/*Event Names*/
internal const val EVENT_NAME_VIEWED_CONTENT = "VIEWED_CONTENT"
/**
 * AdjustUtils uses these names only in its debug log messages; they are not passed to Adjust.
 */
internal const val EVENT_NAME_SEARCHED = "SEARCHED"
internal const val EVENT_NAME_ADDED_TO_CART = "ADDED_TO_CART"
internal const val EVENT_NAME_ADDED_TO_WISH_LIST = "ADDED_TO_WISH_LIST"
internal const val EVENT_NAME_INITIATED_CHECKOUT = "INITIATED_CHECKOUT"
internal const val EVENT_NAME_PURCHASED = "PURCHASED"
