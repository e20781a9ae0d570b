/*
 * Observer for nullable ProductList values that does nothing with any value it receives.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.Observer
import com.obrario.sdk.product.model.ProductList

internal object ProductListObserver : Observer<ProductList?> {
    override fun onChanged(productList: ProductList?) {}
}
