/*
 * Asks AccountDebugLocaleMapper for the debug locale row, passing the current debug flag and the
 * brand; the result may be null.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountDebugLocale
import com.dranelix.api.client.core.env.Brand
import com.dranelix.core.utils.ApplicationUtils

class AccountDebugLocaleFactory @Inject constructor(private val modelMapper: AccountDebugLocaleMapper, private val brand: Brand) {

    fun create(): AccountDebugLocale? {
        return modelMapper.getLocales(ApplicationUtils.isDebug, brand)
    }
}
