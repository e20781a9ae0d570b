/*
 * Sealed base for product details events, so when expressions can cover every case.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

sealed class ProductDetailsEvent
