/*
 * A no-op callback that discards any nullable String, null included.
 */
package com.dranelix.android.base.ui.fragment.product_list

import kotlin.jvm.functions.Function1

private object IgnoreString : Function1<String?, Unit> {
    override fun invoke(value: String?) = Unit
}
