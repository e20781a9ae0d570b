/*
 * Singleton ProductDetailsNavigation case for opening the category, carrying no data.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

object OpenCategory : ProductDetailsNavigation()
