package com.dranelix.android.base.ui.viewmodel.providers.product_list

import com.dranelix.android.base.ui.livedata.Listing

/**
 * The placeholder rows a list shows while it loads, index rows at a time.
 */
interface ProductListPlaceholderRepository<T : Any> {
    fun products(index: Int): Listing<T>
}
