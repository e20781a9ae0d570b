/*
 * Observer for nullable Ints that ignores every value it receives.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.Observer

internal object IntegerObserver : Observer<Int?> {
    override fun onChanged(int: Int?) {}
}
