/*
 * Interface whose only member is a read-only Int, itemRefreshing, which implementers must provide.
 */
package com.dranelix.android.apps.ui.view.video

interface OnCheckoutMenuItemListener {
    val itemRefreshing: Int
}
