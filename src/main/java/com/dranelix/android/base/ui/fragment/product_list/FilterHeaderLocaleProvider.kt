/*
 * Returns the fragment view model's current locale each time it is invoked, rather than a value
 * captured earlier.
 */
package com.dranelix.android.base.ui.fragment.product_list

import java.util.Locale

import kotlin.jvm.functions.Function0

private class FilterHeaderLocaleProvider(
    private val fragment: ProductListOldFragment,
) : Function0<Locale> {
    override fun invoke(): Locale = fragment.viewModel.locale
}
