package com.dranelix.android.base.ui.account.landing.item

import com.dranelix.android.base.ui.account.landing.model.AccountDefault

class AccountCPRAFactory(private val mapper: AccountDefaultModelMapper) {

    /**
     * Only forwards the country ISO; the mapper builds the item.
     */
    fun create(countryIso: String): AccountDefault? {
        return mapper.getCPRA(countryIso)
    }
}
