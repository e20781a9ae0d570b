/*
 * Observer for nullable Strings whose handler is empty, ignoring every value.
 */
package com.dranelix.android.base.ui.fragment.product_list

import androidx.lifecycle.Observer

internal object StringObserver : Observer<String?> {
    override fun onChanged(string: String?) {

    }
}
