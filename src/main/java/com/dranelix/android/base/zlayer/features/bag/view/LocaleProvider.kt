/*
 * Supplies the locale from the fragment's view model each time it is invoked.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import java.util.Locale

internal class LocaleProvider(private val fragment: BagBottomSheetFragment) : () -> Locale {

    override fun invoke(): Locale = fragment.viewModel.getLocale()
}
