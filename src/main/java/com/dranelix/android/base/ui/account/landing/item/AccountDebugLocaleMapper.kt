/*
 * Returns a debug locale row for the given brand when isDebug is true, and null otherwise.
 */
package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountDebugLocale
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.api.client.core.env.Brand
import javax.inject.Inject

class AccountDebugLocaleMapper @Inject constructor() : ModelMapper {

    fun getLocales(isDebug: Boolean, brand: Brand) = if (isDebug) {
        AccountDebugLocale(brand)
    } else {
        null
    }
}
