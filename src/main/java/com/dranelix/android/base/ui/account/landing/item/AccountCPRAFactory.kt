/*
 * Passes a country ISO code to AccountDefaultModelMapper.getCPRA and returns its row, which may be
 * null.
 */
package com.dranelix.android.base.ui.account.landing.item

import javax.inject.Inject
import com.dranelix.android.base.ui.account.landing.model.AccountDefault

class AccountCPRAFactory @Inject constructor(private val mapper: AccountDefaultModelMapper) {

    fun create(countryIso: String): AccountDefault? {
        return mapper.getCPRA(countryIso)
    }
}
