/*
 * A no-op callback that accepts any nullable Int, null included.
 */
package com.dranelix.android.base.ui.fragment.product_list

import kotlin.jvm.functions.Function1

private object IgnoreInteger : Function1<Int?, Unit> {
    override fun invoke(value: Int?) = Unit
}
