/*
 * Sealed base for product details navigation, so when expressions can cover every case.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

sealed class ProductDetailsNavigation
